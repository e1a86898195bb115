/*
 * Builds format strings for thumbnail URLs under a host's media path.
 */
package app.core

object UrlTemplates {
    /**
     * Uses positional arguments, so String.format(t, "a", "b") gives host/media/b/a.jpg, with the
     * second argument as the folder.
     */
    fun cdnTemplate(host: String): String = "$host/media/%2\$s/%1\$s.jpg"

    fun videoTemplate(host: String): String = "$host/media/%s/thumb.jpg"
}
