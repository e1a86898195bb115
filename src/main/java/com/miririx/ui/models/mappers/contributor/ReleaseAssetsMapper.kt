/*
 * Wraps a release's filename and extension details, built by ReleaseAssetDetailsMapper, into an
 * assets object. A null release gives null.
 */
package com.miririx.ui.models.mappers.contributor

import com.miririx.api.contributor.models.Release
import com.miririx.api.publicv2.models.ReleaseAssets

object ReleaseAssetsMapper {

    fun from(source: Release?): ReleaseAssets? = source?.let {
        ReleaseAssets(ReleaseAssetDetailsMapper.from(it))
    }

}
