package app.core

import android.net.Uri
import coil.ImageLoader
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.request.Options
import com.miririx.api.publicv2.constants.ApiEndPoints

/**
 * Loads an image of the app's own scheme from the public API:
 * [upload/]{type}/{id}/{size} -> {type}s/[uploads/]{id}/files/{size}.jpg, release/{id}/{size} -> releases/{id}/files/{size}.jpg.
 */
class ShutterstockUriFetcher(
    private val data: ShutterstockUri,
    private val options: Options,
    private val imageLoader: ImageLoader
) : Fetcher {

    override suspend fun fetch(): FetchResult? {
        val url = Uri.parse(httpUrl(data, ApiConfiguration.getInstance().getPublicApiHost()))
        val fetcher = imageLoader.components.newFetcher(url, options, imageLoader)?.first ?: return null
        return fetcher.fetch()
    }

    class Factory : Fetcher.Factory<ShutterstockUri> {
        override fun create(data: ShutterstockUri, options: Options, imageLoader: ImageLoader): Fetcher =
            ShutterstockUriFetcher(data, options, imageLoader)
    }

    companion object {
        fun httpUrl(data: ShutterstockUri, host: String): String {
            val parts = data.path.split('/')
            val upload = parts.first() == "upload"
            val (type, id, size) = if (upload) parts.drop(1) else parts
            val path = if (type == "release") "/v2/contributor/releases/$id/files/$size.jpg"
            else ApiEndPoints.URL_CONTRIBUTOR_IMAGES_ID_FILES_SIZE.replace("images", type + "s" + if (upload) "/uploads" else "").format(id, size)
            return host.trimEnd('/') + path
        }
    }
}
