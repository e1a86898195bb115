/*
 * Helpers for androidx `ScatterSet`: a shared zero-capacity empty set cast to any element type, a
 * fresh empty mutable set, and a set built from two elements.
 */
package app.core

import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet

@Suppress("UNCHECKED_CAST")
fun <E> getEmptySet(): ScatterSet<E> = EMPTY_SET as ScatterSet<E>

private val EMPTY_SET = MutableScatterSet<Any?>(0)
inline fun <T> emptyMutableSet(): MutableScatterSet<T> = MutableScatterSet()
/**
 * If both elements are equal the set ends with size 1, not 2.
 */
fun <T> setOf(element1: T, element2: T): MutableScatterSet<T> =
    MutableScatterSet<T>(2).apply {
      add(element1)
      add(element2)
    }
