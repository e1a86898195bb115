/*
 * Non-instantiable holder of five int constants with consecutive values; the fields are static but
 * not final, so they can be reassigned.
 */
package app.core;

public final class CommonStringIds {
   public static int common_image_acquisition_num_images_failed = 2131886086;
   public static int common_num_images_selected = 2131886087;
   public static int common_num_selected = 2131886088;
   public static int common_time_interval_num_hours = 2131886089;
   public static int common_time_interval_num_minutes = 2131886090;

   private CommonStringIds() {
   }
}
