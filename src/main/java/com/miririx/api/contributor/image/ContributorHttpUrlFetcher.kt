package com.miririx.api.contributor.image

import app.core.PublicV2UrlImageLoader
import app.core.Priority
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.InputStream
import java.net.URL
import kotlin.reflect.full.functions
import kotlin.reflect.jvm.isAccessible

@Instrumented
open class ContributorHttpUrlFetcher (private val glideUrl: GlideUrl, timeout: Int) : HttpUrlFetcher(glideUrl, timeout) {

    /**
     * If the url is a public v2 url, resolve it through PublicV2UrlImageLoader
     * and return the url from the response,
     * else return the original url
     * @return real URL
     */
    private fun getImageUrl() : URL {
        // Public v2 URLs need a blocking call to learn the real image URL; this runs on the
        // fetcher's load thread.
        if (PublicV2UrlImageLoader.isPublicV2Url(glideUrl.toStringUrl())) {
            val call = PublicV2UrlImageLoader.instance().fetchUrl(glideUrl.toStringUrl())
            // A null call, response body or url ends in the Throwable below, which loadData turns
            // into a load failure.
            return call?.execute()?.body()?.url?.let {
                URL(it)
            } ?: throw Throwable("error on fetch url from PublicV2UrlImageLoader")
        } else {
            return glideUrl.toURL()
        }
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        // Throwable is caught, not just Exception, so reflection and resolution errors all reach
        // onLoadFailed instead of escaping Glide.
        try {
            callDefaultLoading(getImageUrl(), callback)
        } catch (t: Throwable) {
            callback.onLoadFailed(Exception(t))
        }
    }

    /**
     * call the default loading data method using reflection
     * because the super version of this method is private
     */
    open fun callDefaultLoading(imageUrl: URL, callback: DataFetcher.DataCallback<in InputStream>) {
        //use reflection to obtain access to the iternal library method
        val res = loadDataWithRedirectsMethod(imageUrl)
        // The cast fails with ClassCastException if reflection returns null or another type;
        // loadData reports it as a failure.
        callback.onDataReady(res as InputStream)
    }

    open fun loadDataWithRedirectsMethod(imageUrl: URL): Any? {
        // Matches by name only, so a renamed or overloaded loadDataWithRedirects in HttpUrlFetcher
        // would break or pick the wrong one.
        val function = HttpUrlFetcher::class.functions
            .first { it.name == "loadDataWithRedirects" }
        function.isAccessible = true
        // Arguments are the URL, a redirect count starting at 0, no previous URL, and the original
        // request headers.
        return function.call(this, imageUrl, 0, null as URL?, glideUrl.headers)
    }
}
