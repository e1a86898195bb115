/*
 * Builds a light and a dark color scheme only when first requested, through Kotlin lazy values,
 * and keeps a shared spacing constant. The instance getters read those lazy values and cast them
 * to ColorScheme. Each scheme passes five colors and a null last argument to the ColorScheme
 * constructor.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppColors {

   public static final AppColors instance = new AppColors();
   /**
    * Each lazy value runs its factory once, on the first getValue call, and returns that same
    * scheme on every later call.
    */
   public static final Lazy darkScheme = LazyKt.lazy(AppColors::createDarkScheme);
   public static final Lazy lightScheme = LazyKt.lazy(AppColors::createLightScheme);
   public static final int defaultSpacing = 8;

   private AppColors() {}

   public static ColorScheme createLightScheme() {
      // Values above Integer.MAX_VALUE go through fromLong; the one smaller value goes through
      // fromInt.
      return new ColorScheme(
              ColorFactory.fromLong(4294967295L),
              ColorFactory.fromLong(4280889144L),
              ColorFactory.fromLong(4282628563L),
              ColorFactory.fromInt(536870911),
              ColorFactory.fromLong(4294178037L),
              null);
   }

   public static ColorScheme createDarkScheme() {
      return new ColorScheme(
              ColorFactory.fromLong(4279309597L),
              ColorFactory.fromLong(4294967295L),
              ColorFactory.fromLong(4279205048L),
              ColorFactory.fromLong(4294178037L),
              ColorFactory.fromLong(4286941327L),
              null);
   }

   public final ColorScheme getLightColors() {
      return (ColorScheme) lightScheme.getValue();
   }

   public final ColorScheme getDarkColors() {
      return (ColorScheme) darkScheme.getValue();
   }
}
