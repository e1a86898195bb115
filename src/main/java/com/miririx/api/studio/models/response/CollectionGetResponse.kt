/*
 * Gson model whose items are the non-null Video entries read from "included".
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.Video

class CollectionGetResponse : IncludedMediaListResponse<Video>()
