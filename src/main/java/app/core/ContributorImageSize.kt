/*
 * Lists contributor image sizes; only a thumbnail size exists.
 */
package app.core

enum class ContributorImageSize {
    THUMB
}
