/*
 * Where a picked image comes from: the gallery or the camera.
 */
package app.core

enum class ImageSource2 { IMAGE_SOURCE_GALLERY, IMAGE_SOURCE_CAMERA }
