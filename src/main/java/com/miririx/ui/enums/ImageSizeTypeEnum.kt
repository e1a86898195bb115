/*
 * Lists the image size variants, each with an ordering id, a display name, an optional CDN asset
 * name, a label string resource, a large-side pixel length and an annotation pixel value, and Gson
 * maps each constant by its @SerializedName key. compare orders sizes by id, and fromCdnName finds
 * a constant by its CDN asset name.
 */
package com.miririx.ui.enums

import app.core.ImageSource
import app.core.SizeOrdered
import app.core.StringResources
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ImageSizeTypeEnum(
    val id: Int,
    override val displayName: String,
    override val cdnAssetName: String?,
    val displayNameResourceId: Int,
    override val largeSidePx: Int,
    override val annotationPx: Int
): ImageSource, SizeOrdered, app.core.SizeType {
  @SerializedName("thumb_small")
  THUMB_SMALL(0, "thumb_small", "100nw", StringResources.common_image_size_thumb_small, 100, 13),
  @SerializedName("thumb_large")
  THUMB_LARGE(1, "thumb_large", "150nw", StringResources.common_image_size_thumb_large, 150, 17),
  /**
   * Shares id 1 and its display name with THUMB_LARGE but has no CDN asset name, so compare treats
   * the two as equal and fromCdnName never returns it.
   */
  @SerializedName("thumb_large_480")
  THUMB_LARGE_480(1, "thumb_large", null, StringResources.common_image_size_thumb_large, 480, 0),
  @SerializedName("mosaic_250")
  MOSAIC_250(2, "mosaic_250", "250nw", StringResources.common_image_size_mosaic, 250, 0),
  @SerializedName("small")
  SMALL(3, "small", null, StringResources.common_image_size_small, 500, 0),
  @SerializedName("medium")
  MEDIUM(4, "medium", null, StringResources.common_image_size_medium, 1000, 0),
  @SerializedName("huge")
  LARGE(5, "huge", null, StringResources.common_image_size_large, 0, 0),
  @SerializedName("preview")
  PREVIEW_450(6, "preview", "450w", StringResources.common_image_size_preview, 450, 20),
  @SerializedName("original")
  ORIGINAL(7, "original", null, StringResources.common_image_size_original, 0,  0),
  @SerializedName("vector")
  VECTOR(8, "vector", null, StringResources.common_image_size_vector, 0,  0),
  @SerializedName("supersize")
  SUPERSIZE(9, "supersize", null, StringResources.common_image_size_supersize, 0,  0),
  @SerializedName("preview_1000")
  PREVIEW_1000(10, "preview_1000", null, StringResources.common_image_size_preview, 1000,  0),
  @SerializedName("mosaic_260")
  MOSAIC_260(11, "mosaic_260", "260nw", StringResources.common_image_size_mosaic, 260, 20),
  @SerializedName("preview_600")
  PREVIEW_600(12, "preview_600", "600w", StringResources.common_image_size_preview, 600, 20);

  /**
   * Ranks by id rather than by largeSidePx, so PREVIEW_450 (id 6) sorts after MEDIUM (id 4) even
   * though 450 is less than 1000. Any other SizeOrdered type gives -1.
   */
  override fun compare(other: SizeOrdered): Int {
    return if (other is ImageSizeTypeEnum) {
      id.compareTo(other.id) // id is an order number
    } else {
      -1
    }
  }

  companion object {
    /**
     * Null input returns null; otherwise the first entry whose CDN asset name equals the input
     * wins, so "260nw" gives MOSAIC_260 and an unknown name gives null.
     */
    fun fromCdnName(name: String?): ImageSizeTypeEnum? {
      name ?: return null

      return entries.firstOrNull { it.cdnAssetName == name }
    }
  }

}
