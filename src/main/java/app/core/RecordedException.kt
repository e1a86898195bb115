/*
 * An Exception subclass carrying a message and an optional cause.
 */
package app.core

class RecordedException(message: String, cause: Throwable?) : Exception(message, cause)
