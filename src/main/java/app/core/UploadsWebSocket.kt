/*
 * Adapts the upload socket client to one listener. Failed ingestion messages and ingested media
 * are forwarded, while errors, joins and upload notices are dropped. Connection calls pass
 * straight through to the client.
 */
package app.core

import com.miririx.api.mediaupload.models.UploadIngestionMessage

/** The ingestion events of the upload socket, as the upload manager listens to them. */
class UploadsWebSocket(private val client: UploadSocketClient) {
    interface Listener {
        fun onIngestionMessage(message: UploadIngestionMessage)
        fun onIngestedMedia(message: UploadIngestionMessage)
    }

    val isConnected: Boolean get() = client.isConnected

    fun setListener(listener: Listener) {
        // Replaces the client's current listener, so only the last listener set hears events.
        client.onUploadListener = object : UploadSocketClient.UploadListener {
            override fun onError(t: Throwable) = Unit
            override fun onFailed(message: UploadIngestionMessage) = listener.onIngestionMessage(message)
            override fun onIngested(message: UploadIngestionMessage) = listener.onIngestedMedia(message)
            override fun onJoined() = Unit
            override fun onUploaded(message: UploadIngestionMessage) = Unit
        }
    }

    fun connect() = client.reconnectSocket()

    fun disconnect() = client.disconnectSocket()

    /**
     * Has the same effect as disconnect; both close the client's socket.
     */
    fun stop() = client.disconnectSocket()
}
