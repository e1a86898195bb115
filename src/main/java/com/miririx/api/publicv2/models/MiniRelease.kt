package com.miririx.api.publicv2.models

import core.JsonField

/**
 * Only the id is mapped from JSON; it stays null when the payload has no "id" field.
 */
data class MiniRelease(

    @JsonField("id")
    var id: String? = null

)
