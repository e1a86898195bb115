/*
 * Describes an image rendition; by default it has no CDN asset name and both sizes are zero.
 */
package app.core

interface ImageSource : DisplayNamed {
    val cdnAssetName: String?
        get() = null
    val largeSidePx: Int
        get() = 0
    val annotationPx: Int
        get() = 0
}
