/*
 * Gson model for a "data" list of Image results plus pagination metadata under "meta", which may
 * be null.
 */
package com.miririx.api.studio.models.response

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.models.Image
import com.miririx.api.studio.models.ImagePaginationMeta

class ImageSearchResponse(@SerializedName("meta") val meta: ImagePaginationMeta?) :
    IncludedListRelationResponse<Image>(Image::class.java)
