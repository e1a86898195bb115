/*
 * Maps upload error codes to string resource ids for the messages shown to users. Each constant
 * holds one resource id. fromCode finds a constant by comparing its name case-insensitively with
 * the incoming code, so "error_empty_file" and "ERROR_EMPTY_FILE" both give ERROR_EMPTY_FILE. A
 * code that matches no constant name gives null.
 */
package com.miririx.ui.enums

import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.ResourceIds3 as UploadStringResources
import app.core.StringResources

@Instrumented
enum class UploadsErrorEnum(val resId: Int) {
    ERROR_NO_FILE_NAME(UploadStringResources.upload_error_no_file_name),
    ERROR_EMPTY_FILE(UploadStringResources.upload_error_empty_file),
    ERROR_UNSUPPORTED_TYPE(UploadStringResources.upload_error_unsupported_type),
    ERROR_UNSUPPORTED_EXTENSION(UploadStringResources.upload_error_unsupported_extension),
    ERROR_INVALID_FILE(UploadStringResources.upload_error_invalid_file),
    ERROR_SMALL_IMAGE(UploadStringResources.upload_error_small_image),
    ERROR_EXCEEDS_MAX_SIZE(UploadStringResources.upload_error_exceeds_max_size),
    ERROR_EXCEEDS_MAX_MEGAPIXELS(UploadStringResources.upload_error_exceeds_max_megapixels),
    ERROR_EXCEEDS_MAX_ROWS(UploadStringResources.upload_error_exceeds_max_rows),
    ERROR_INVALID_ASPECT_RATIO(UploadStringResources.upload_error_invalid_aspect_ratio),
    ERROR_INVALID_ASPECT_RATIO_IMAGE(UploadStringResources.upload_error_invalid_aspect_ratio_image),
    ERROR_INVALID_ASPECT_RATIO_VIDEO(UploadStringResources.upload_error_invalid_aspect_ratio_video),
    ERROR_INVALID_INTEGRITY(UploadStringResources.upload_error_invalid_integrity),
    ERROR_INVALID_DIMENSIONS(UploadStringResources.upload_error_invalid_dimensions),
    ERROR_INVALID_CODEC(UploadStringResources.upload_error_invalid_codec),
    /**
     * Connection errors use the general disconnected message instead of an upload-specific string.
     */
    ERROR_CONNECTION(StringResources.common_disconnected_message);

    companion object {
        fun fromCode(errorCode: String): UploadsErrorEnum? {
            // Both sides are lowercased on each call. An empty or unknown code returns null. The
            // code must spell out the whole constant name, including the ERROR_ prefix, so
            // "empty_file" alone does not match.
            return entries.firstOrNull { it.name.lowercase() == errorCode.lowercase() }
        }
    }
}
