package com.miririx.api.publicv2.models

/**
 * Wrapper class for the response of an update image operation.
 */
data class ImageUploadListUpdateResponse(
    // Successfully updated uploads list
    public var successfulUploads: List<com.miririx.api.publicv2.models.ImageUpload> = ArrayList(),

    // Failed uploads from the original list
    public var failedUploads: List<com.miririx.api.publicv2.models.ImageUpload> = ArrayList(),

    // Failure reasons as a map to map a throwable to an image upload
    public var failureReasons: Map<String, Throwable> = HashMap()
)
