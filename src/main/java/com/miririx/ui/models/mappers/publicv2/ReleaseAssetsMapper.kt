/*
 * Maps release assets both ways by converting only the original details through
 * ReleaseAssetDetailsMapper.
 */
package com.miririx.ui.models.mappers.publicv2

import com.miririx.ui.models.ReleaseAssets

object ReleaseAssetsMapper {
    @JvmStatic
    fun from(source: com.miririx.api.publicv2.models.ReleaseAssets?): ReleaseAssets? {
        if (source == null) return null
        // A null original stays null in the result, since the details mapper returns null for
        // null.
        return ReleaseAssets(ReleaseAssetDetailsMapper.from(source.original))
    }

    @JvmStatic
    fun from(source: ReleaseAssets?): com.miririx.api.publicv2.models.ReleaseAssets? {
        if (source == null) return null
        val item = com.miririx.api.publicv2.models.ReleaseAssets()
        item.original = ReleaseAssetDetailsMapper.from(source.original)
        return item
    }
}
