/*
 * Whether a list allows no selection, exactly one item, or several at once.
 */
package app.core

enum class SelectionMode { NONE, SINGLE, MULTIPLE }
