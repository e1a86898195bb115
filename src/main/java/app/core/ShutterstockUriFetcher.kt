/*
 * Coil fetcher for image addresses in the app's scheme. It turns the address into a public API
 * files URL and fetches that with a signed-in OkHttp client to learn the real image URL. It then
 * hands that URL to whichever fetcher the image loader has registered for it. The Factory builds
 * one authorized client on first use and shares it across every fetcher it creates.
 */
package app.core

import android.net.Uri
import coil.ImageLoader
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.request.Options
import com.google.gson.Gson
import com.miririx.contributor.ContributorShutterstockApplication
import com.miririx.api.publicv2.constants.ApiEndPoints
import com.miririx.api.publicv2.models.Url
import coil.network.HttpException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Loads an image of the app's own scheme: asks the public API, signed in, for the file's address
 * ([upload/]{type}/{id}/{size} -> {type}s/[uploads/]{id}/files/{size}.jpg, release/{id}/{size} ->
 * releases/{id}/files/{size}.jpg, answered with {"url": ...}) and loads the image from there.
 */
class ShutterstockUriFetcher(
    private val data: ShutterstockUri,
    private val options: Options,
    private val imageLoader: ImageLoader,
    private val client: OkHttpClient
) : Fetcher {

    override suspend fun fetch(): FetchResult? {
        val url = Uri.parse(imageUrl(httpUrl(data, ApiConfiguration.getInstance().getPublicApiHost())))
        // newFetcher gives null when no registered fetcher handles the resolved URL, and then this
        // fetch returns null too.
        val fetcher = imageLoader.components.newFetcher(url, options, imageLoader)?.first ?: return null
        return fetcher.fetch()
    }

    private fun imageUrl(filesUrl: String): String {
        // A reply outside the 2xx range throws HttpException, so the image request fails instead
        // of parsing an error body.
        client.newCall(Request.Builder().url(filesUrl).build()).execute().use { response ->
            if (!response.isSuccessful) throw HttpException(response)
            return Gson().fromJson(response.body!!.charStream(), Url::class.java).url!!
        }
    }

    class Factory : Fetcher.Factory<ShutterstockUri> {
        private var client: OkHttpClient? = null

        override fun create(data: ShutterstockUri, options: Options, imageLoader: ImageLoader): Fetcher =
            ShutterstockUriFetcher(data, options, imageLoader, client ?: authorizedClient((options.context.applicationContext as ContributorShutterstockApplication).userManager).also { client = it })

        /**
         * The interceptor receives a lambda rather than a token value, so no token is captured
         * when the shared client is built.
         */
        private fun authorizedClient(userManager: UserManager) =
            OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor({ userManager.getCurrentUser()?.accessToken }, { null })).build()
    }

    companion object {
        fun httpUrl(data: ShutterstockUri, host: String): String {
            // Example: upload/video/42/small splits into upload, video, 42 and small. The upload
            // marker is dropped, which gives type video, id 42 and size small. The endpoint then
            // has videos/uploads in place of images. For type release the upload marker changes
            // nothing. Fewer than three remaining parts make the destructuring throw, and any
            // extra parts are ignored.
            val parts = data.path.split('/')
            val upload = parts.first() == "upload"
            val (type, id, size) = if (upload) parts.drop(1) else parts
            val path = if (type == "release") "/v2/contributor/releases/$id/files/$size.jpg"
            else ApiEndPoints.URL_CONTRIBUTOR_IMAGES_ID_FILES_SIZE.replace("images", type + "s" + if (upload) "/uploads" else "").format(id, size)
            // trimEnd keeps a host that ends in a slash from doubling the slash before the path.
            return host.trimEnd('/') + path
        }
    }
}
