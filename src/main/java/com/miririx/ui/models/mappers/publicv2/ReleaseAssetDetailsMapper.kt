/*
 * Copies filename and format between the API and UI release-asset detail models, both ways; null
 * in gives null out.
 */
package com.miririx.ui.models.mappers.publicv2

import com.miririx.ui.models.ReleaseAssetDetails

object ReleaseAssetDetailsMapper {
    @JvmStatic
    fun from(source: com.miririx.api.publicv2.models.ReleaseAssetDetails?): ReleaseAssetDetails? {
        if (source == null) return null
        // The UI model takes filename then format through its constructor, while the API model is
        // filled by setters.
        return ReleaseAssetDetails(source.filename, source.format)
    }

    @JvmStatic
    fun from(source: ReleaseAssetDetails?): com.miririx.api.publicv2.models.ReleaseAssetDetails? {
        if (source == null) return null
        val item = com.miririx.api.publicv2.models.ReleaseAssetDetails()
        item.filename = source.filename
        item.format = source.format
        return item
    }
}
