/*
 * Lets Coil get its image loader from the application; newImageLoader returns whatever
 * createImagePipelineConfig builds.
 */
package app.core

import coil.ImageLoader
import coil.ImageLoaderFactory

/** An application that builds the image pipeline Coil loads every image through. */
interface ImagePipelineProvider : ImageLoaderFactory {
    fun createImagePipelineConfig(): ImageLoader

    override fun newImageLoader(): ImageLoader = createImagePipelineConfig()
}
