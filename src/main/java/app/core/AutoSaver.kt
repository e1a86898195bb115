/*
 * Wraps a pair of save and restore lambdas in a Compose Saver; autoSaver hands out one shared
 * pass-through saver.
 */
package app.core

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

private val AutoSaver = createSaver<Any?, Any>(
    save = { it },
    restore = { it }
)

fun <Original, Saveable : Any> createSaver(
    save: SaverScope.(value: Original) -> Saveable?,
    restore: (value: Saveable) -> Original?
) = object : Saver<Original, Saveable> {
    override fun SaverScope.save(value: Original) = save.invoke(this, value)
    override fun restore(value: Saveable) = restore.invoke(value)
}

/**
 * Every T gets the same instance, which stores and restores values unchanged.
 */
fun <T> autoSaver(): Saver<T, Any> =
    @Suppress("UNCHECKED_CAST")
    (AutoSaver as Saver<T, Any>)
