/*
 * Declares one suspending fetch of an item's earnings by id and media type, with the outcome
 * returned as an ApiResult.
 */
package app.core

import com.miririx.contributor.models.MediaEarnings
import com.miririx.ui.enums.MediaTypeEnum

/** Loads the earnings of one image or video. */
interface MediaEarningsRepositoryContract {
    suspend fun fetchEarnings(id: String, mediaType: MediaTypeEnum): ApiResult<MediaEarnings>
}
