/*
 * Wraps a cause and keeps its message, to mark connection failures.
 */
package app.core

class ConnectionErrorThrowable(cause: Throwable) : Throwable(cause.message, cause)
