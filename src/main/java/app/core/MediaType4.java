/*
 * Three media kinds whose Gson names are the lowercase strings in @SerializedName. getEntries
 * returns an EnumEntries that is built once from values() when the enum is initialized.
 */
package app.core;

import com.google.gson.annotations.SerializedName;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MediaType4 {
   @SerializedName("photo")
   PHOTO,
   @SerializedName("release")
   RELEASE,
   @SerializedName("video")
   VIDEO;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
