package app.core

/** The app's background uploads as the user session sees them. */
interface UploadManager {
    /** Picks up the uploads that were cut off, for the signed-in user. */
    fun restore()

    /** Starts the uploads that wait. */
    fun start()

    /** Cancels every upload and forgets them, as the user signs out. */
    fun reset()
}
