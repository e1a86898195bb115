/*
 * Uses double-checked locking on a volatile field. creator runs at most once, unless it throws, in
 * which case the next call tries again.
 */
package app.core

/** Holds one lazily created instance, made by the creator on first access. */
open class SingletonHolder(private val creator: () -> Any) {
    @Volatile
    private var instance: Any? = null

    fun getInstance(): Any = instance ?: synchronized(this) {
        instance ?: creator().also { instance = it }
    }
}
