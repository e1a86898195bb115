/*
 * Earnings for one media item, identified by a hash of its string id and convertible to an image
 * or video collection item by its type.
 */
package com.miririx.contributor.models

import app.core.Identifiable
import app.core.CollectionMedia
import com.miririx.api.publicv2.models.CollectionImage
import com.miririx.api.publicv2.models.CollectionVideo
import com.miririx.ui.enums.MediaTypeEnum
import java.util.Date

data class EarningsPerMedia (
    var id: String = "",
    var type: MediaTypeEnum? = null,
    var earningType: String? = null,
    var date: Date? = null,
    var downloadCount: Int = 0,
    var totalAmount: Double = 0.0,
) : Identifiable {
    /**
     * String hash widened to Long, so equal ids give equal values but distinct ids may collide.
     */
    override val itemId: Long get() {
        return id.hashCode().toLong()
    }
    /**
     * Copies only the id; a null type or any type other than image or video yields null.
     */
    fun toCollectionItem (): CollectionMedia? {
        val item: CollectionMedia? = if(type == MediaTypeEnum.IMAGE){
            CollectionImage().apply {
                this.id = this@EarningsPerMedia.id
            }
        } else if (type == MediaTypeEnum.VIDEO){
            CollectionVideo().apply {
                this.id = this@EarningsPerMedia.id
            }
        } else {
            null
        }
        return item
    }
}
