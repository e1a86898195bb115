/*
 * Gender values as the API names them.
 */
package app.core

enum class ApiGender {
    FEMALE,
    MALE
}
