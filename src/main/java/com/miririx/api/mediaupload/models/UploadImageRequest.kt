/*
 * Holds a local image file path, marked transient so field-based serializers skip it.
 */
package com.miririx.api.mediaupload.models

data class UploadImageRequest(
    @Transient
    val localFilePath: String
)
