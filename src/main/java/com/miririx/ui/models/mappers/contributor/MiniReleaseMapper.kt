/*
 * Wraps a release id string in a MiniRelease and unwraps it again, passing null through in both
 * directions.
 */
package com.miririx.ui.models.mappers.contributor

import com.miririx.ui.models.MiniRelease

object MiniReleaseMapper {
    fun from (source: String?): MiniRelease?  = source?.let { MiniRelease(id = it) }
    fun from (source:MiniRelease?): String? = source?.id
}
