/*
 * Gson model for one Image under "data", read through the inherited item property.
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.Image

class ImageGetResponse : IncludedRelationResponse<Image>(Image::class.java)
