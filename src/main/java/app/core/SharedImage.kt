package app.core

/** A file copied into the app's storage for upload. */
class SharedImage(val path: String?)
