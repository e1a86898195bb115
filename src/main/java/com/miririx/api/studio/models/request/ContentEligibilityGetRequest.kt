/*
 * Pairs a mutable, nullable media type and media id, both null by default.
 */
package com.miririx.api.studio.models.request

import com.miririx.api.studio.enums.MediaTypeEnum

data class ContentEligibilityGetRequest (
    var mediaType:  MediaTypeEnum ?= null,
    var mediaId:  String ?= null
)
