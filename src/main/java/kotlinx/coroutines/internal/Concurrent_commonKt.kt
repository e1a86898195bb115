package kotlinx.coroutines.internal

import java.util.concurrent.atomic.AtomicReference

/**
 * Each read or write is an AtomicReference get() or set(), with volatile semantics.
 */
internal var <T> AtomicReference<T>.value: T
  get() = get()
  set(value) = set(value)

/**
 * Calls [action] with the current value over and over; it is left only by a return or a throw.
 */
internal inline fun <T> AtomicReference<T>.loop(action: AtomicReference<T>.(T) -> Unit) {
  while (true) {
    action(this.value)
  }
}
