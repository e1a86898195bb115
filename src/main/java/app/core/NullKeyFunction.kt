/*
 * Maps every argument to null; the upload list uses it as each row's content type.
 */
package app.core

object NullKeyFunction : Function1<Any, Nothing?> {
    override fun invoke(p1: Any): Nothing? = null
}
