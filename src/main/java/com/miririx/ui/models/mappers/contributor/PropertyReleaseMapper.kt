/*
 * Converts property releases either way by creating an empty target of the right subtype and
 * letting ReleaseMapper copy the shared release fields into it. Null input gives null.
 */
package com.miririx.ui.models.mappers.contributor

import com.miririx.api.contributor.models.PropertyRelease as ApiPropertyRelease
import com.miririx.ui.models.PropertyRelease

object PropertyReleaseMapper {

    fun from(source: ApiPropertyRelease?): PropertyRelease? = source?.run { ReleaseMapper.from(this, PropertyRelease()) }

    fun from(source: PropertyRelease?): ApiPropertyRelease? = source?.run { ReleaseMapper.from(this, ApiPropertyRelease()) }

}
