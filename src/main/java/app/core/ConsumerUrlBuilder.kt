package app.core

import android.net.Uri
import com.miririx.api.web.consumer.http.UrlBuilder

class ConsumerUrlBuilder {
    fun searchUrl(keyword: String): String = UrlBuilder.buildConsumerWebsiteUrl("%s/search/%s", null, Uri.encode(keyword))
}
