/*
 * A state tagged with its type, and categories is the only type.
 */
package app.core

enum class StateType { CATEGORIES }

data class State(val type: StateType)
