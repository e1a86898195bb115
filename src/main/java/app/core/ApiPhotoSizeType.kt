/*
 * Photo sizes; getName lower-cases the constant's name, so HUGE gives "huge".
 */
package app.core

enum class ApiPhotoSizeType {
    SMALL,
    MEDIUM,
    HUGE,
    VECTOR;

    fun getName(): String = name.lowercase()
}
