/*
 * Defines media kinds with ids 0 to 3 and lowercase names, and the companion adds an IMAGE/PHOTO
 * equivalence check and maps business units and collection types to media kinds.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import app.core.HasId
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class MediaTypeEnum(override val id: Int,override val displayName: String) : DisplayNamed, HasId {
  @SerializedName("image")
  IMAGE(0, "image"),
  @SerializedName("video")
  VIDEO(1,"video"),
  @SerializedName("audio")
  AUDIO(2, "audio"),

  PHOTO(3, "photo");

  companion object {
    // IMAGE and PHOTO count as the same media type
    fun MediaTypeEnum.compare(other: MediaTypeEnum): Boolean {
      if (this == other) return true
      if (this != IMAGE && this != PHOTO) return false
      if (other != PHOTO && other != IMAGE) return false
      return true
    }

    @JvmStatic
    fun fromBusinessUnit(businessUnit: BusinessUnitEnum?): MediaTypeEnum? {
      return when(businessUnit) {
        BusinessUnitEnum.IMAGE,
        BusinessUnitEnum.EDITORIAL -> IMAGE

        BusinessUnitEnum.VIDEO -> VIDEO
        BusinessUnitEnum.MUSIC -> AUDIO
        else -> null
      }
    }

    @JvmStatic
    fun fromCollectionType(collectionTypeEnum: CollectionTypeEnum?): MediaTypeEnum? {
      return when(collectionTypeEnum) {
        CollectionTypeEnum.LIGHTBOX -> IMAGE
        CollectionTypeEnum.CLIPBIN -> VIDEO
        CollectionTypeEnum.AUDIO_USER -> AUDIO
        else -> null
      }
    }

  }
}
