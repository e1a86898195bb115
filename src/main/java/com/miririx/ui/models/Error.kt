package com.miririx.ui.models

/**
 * An error entry with an optional id, status, title and detail.
 */
data class Error(
        val id: String? = null,
        val status: String? = null,
        val title: String? = null,
        val detail: String? = null
)
