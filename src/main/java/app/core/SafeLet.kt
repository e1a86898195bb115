/*
 * Runs block with both values only when neither is null; otherwise returns null.
 */
package app.core

inline fun <T1 : Any, T2 : Any, R> safeLet(first: T1?, second: T2?, block: (T1, T2) -> R): R? =
    if (first != null && second != null) block(first, second) else null
