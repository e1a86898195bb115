/*
 * Opens a socket.io client for the given URI and falls back to default options when none are
 * given. A malformed URI makes URI.create throw.
 */
package app.core

import io.socket.client.IO
import io.socket.client.Socket
import java.net.URI

/** Opens socket.io connections. */
object SocketFactory {
    open class Options : IO.Options()

    @JvmStatic
    fun socket(uri: String, options: Options?): Socket = IO.socket(URI.create(uri), options ?: Options())
}
