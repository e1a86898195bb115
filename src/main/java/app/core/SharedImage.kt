package app.core

/** A picked or shared file: its copy in the app's storage, or no path when the copy failed. */
class SharedImage(val path: String?, val name: String? = null)
