/*
 * Specialises MediaUpload for video by fixing the media type to VIDEO and pairing it with
 * VideoUploadMetadata.
 */
package com.miririx.api.common.models

import app.core.MediaType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class VideoUpload(
    localSourceFileName:String? = null,
    accountId:Long = 0):MediaUpload<VideoUploadMetadata>(localSourceFileName, accountId) {
    override val mediaType: MediaType
        get() = MediaType.VIDEO
    /**
     * Starts as an all-default instance, and as a var it can be replaced later.
     */
    override var metadata: VideoUploadMetadata = VideoUploadMetadata()
}
