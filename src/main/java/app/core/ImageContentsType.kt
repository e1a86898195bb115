/*
 * The kinds of image content; reverse image search is the only one.
 */
package app.core

enum class ImageContentsType {
    REVERSE_IMAGE_SEARCH
}
