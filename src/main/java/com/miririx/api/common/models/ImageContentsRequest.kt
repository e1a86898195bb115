/*
 * Pairs an image content type with the local path of its file.
 */
package com.miririx.api.common.models

import app.core.ImageContentsType as ImageContentType

data class ImageContentsRequest(
	val type: ImageContentType,
	val imageFilePath: String
)
