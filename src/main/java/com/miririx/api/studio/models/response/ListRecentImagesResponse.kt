/*
 * Gson model for a "data" list of recent Image entries, read through the inherited items.
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.Image

class ListRecentImagesResponse : IncludedListRelationResponse<Image>(Image::class.java)
