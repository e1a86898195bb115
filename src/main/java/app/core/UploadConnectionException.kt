package app.core

/** An upload failed while the device was online. */
class UploadConnectionException : Exception()
