/*
 * Holds the ids of deleted media as strings.
 */
package com.miririx.contributor.models

data class DeleteMediaResult (
    val deletedMediaIds: List<String>
)
