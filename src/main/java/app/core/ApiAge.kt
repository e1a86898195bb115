/*
 * Age ranges as the API names them, from infants to older.
 */
package app.core

enum class ApiAge {
    INFANTS,
    CHILDREN,
    TEENAGERS,
    TWENTIES,
    THIRTIES,
    FORTIES,
    FIFTIES,
    SIXTIES,
    OLDER
}
