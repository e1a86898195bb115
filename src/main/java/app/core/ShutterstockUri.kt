package app.core

/** An image address in the app's own scheme, shutterstockcontributor:[upload/]{type}/{id}/{size}. */
open class ShutterstockUri(val uri: String) {
    val path: String get() = uri.substringAfter(':').trimStart('/')
}
