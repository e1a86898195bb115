/*
 * Known upload error codes, with a lookup from the code text the back end sends.
 */
package app.core

/**
 * The media-upload back end's error codes, as its ingestion messages send them
 * (errorDetails.errorCode, e.g. "error_small_image").
 */
enum class UploadsError {
    ERROR_NO_FILE_NAME,
    ERROR_EMPTY_FILE,
    ERROR_UNSUPPORTED_TYPE,
    ERROR_UNSUPPORTED_EXTENSION,
    ERROR_INVALID_FILE,
    ERROR_SMALL_IMAGE,
    ERROR_EXCEEDS_MAX_SIZE,
    ERROR_EXCEEDS_MAX_MEGAPIXELS,
    ERROR_EXCEEDS_MAX_ROWS,
    ERROR_INVALID_ASPECT_RATIO,
    ERROR_INVALID_ASPECT_RATIO_IMAGE,
    ERROR_INVALID_ASPECT_RATIO_VIDEO,
    ERROR_INVALID_INTEGRITY,
    ERROR_INVALID_DIMENSIONS,
    ERROR_INVALID_CODEC;

    /**
     * fromCode matches constant names ignoring case, so renaming a constant stops its code from
     * being recognised.
     */
    companion object {
        /** Null for a code this list does not know. */
        fun fromCode(code: String): UploadsError? = entries.firstOrNull { it.name.equals(code, ignoreCase = true) }
    }
}
