/*
 * A photo upload whose metadata starts empty, while the source file name and account id go to
 * MediaUpload.
 */
package com.miririx.api.common.models

import app.core.MediaType

class ImageUpload(
	localSourceFileName: String? = null,
	accountId: Long = 0
) : MediaUpload<ImageUploadMetadata>(localSourceFileName, accountId) {

	override val mediaType: MediaType get() = MediaType.PHOTO

	override var metadata: ImageUploadMetadata = ImageUploadMetadata()
}
