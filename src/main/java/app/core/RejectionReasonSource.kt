/*
 * Fetches the rejection reasons for the given ids in one suspending call.
 */
package app.core

import com.miririx.api.contributor.models.RejectionReason

interface RejectionReasonSource {
    suspend fun getRejectionReasons(ids: List<String>): List<RejectionReason>
}
