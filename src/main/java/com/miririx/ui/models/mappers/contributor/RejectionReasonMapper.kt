/*
 * Copies id, title and description between API and UI rejection reasons, building a fresh target
 * each time. Single objects map null to null. The list form chooses a direction from the element
 * class, and the extension functions convert typed lists directly.
 */
package com.miririx.ui.models.mappers.contributor

import com.miririx.api.contributor.models.RejectionReason as ApiRejectionReason
import com.miririx.ui.models.RejectionReason

object RejectionReasonMapper {

    @JvmStatic
    fun from(source: ApiRejectionReason?): RejectionReason? = source?.let {
        RejectionReason().apply {
            id = it.id
            title = it.title
            description = it.description
        }
    }

    @JvmStatic
    fun from(source: RejectionReason?): ApiRejectionReason? = source?.let {
        ApiRejectionReason().apply {
            id = it.id
            title = it.title
            description = it.description
        }
    }

    // Converts each element based on inClass; elements that map to null are dropped
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? =
        source?.mapNotNull { rejectionReason ->
            when (inClass) {
                // Elements of any unlisted class map to null and are dropped, so an unrecognized
                // class yields an empty list rather than null.
                ApiRejectionReason::class.java -> from(rejectionReason as ApiRejectionReason)
                RejectionReason::class.java -> from(rejectionReason as RejectionReason)
                else -> null
            } as DestinationType?
        }

    /**
     * The receiver's element type selects the UI-to-API overload. Every non-null element yields an
     * object, so mapNotNull drops nothing here.
     */
    fun List<RejectionReason>.toApiModels(): List<ApiRejectionReason> = mapNotNull(::from)

    fun List<ApiRejectionReason>.toUiModels(): List<RejectionReason> = mapNotNull(::from)

}
