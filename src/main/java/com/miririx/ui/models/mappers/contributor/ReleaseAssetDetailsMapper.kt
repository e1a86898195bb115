/*
 * Builds the asset details of a release from its filename and extension. A null release gives
 * null.
 */
package com.miririx.ui.models.mappers.contributor

import com.miririx.api.contributor.models.Release
import com.miririx.api.publicv2.models.ReleaseAssetDetails

object ReleaseAssetDetailsMapper {

    fun from(source: Release?): ReleaseAssetDetails? = source?.let {
        ReleaseAssetDetails(it.filename, it.ext)
    }

}
