/*
 * Gson model whose items are the non-null Image entries read from "included".
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.Image

class ImageSimilarListResponse : IncludedMediaListResponse<Image>()
