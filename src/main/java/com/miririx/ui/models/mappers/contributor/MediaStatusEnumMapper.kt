/*
 * Translates review statuses both ways between the API MediaStatus and the UI MediaStatusEnum,
 * name for name, except that the API's DELETED_BY_USER corresponds to the UI's DELETED.
 */
package com.miririx.ui.models.mappers.contributor

import app.core.MediaStatus as ApiMediaStatus
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaStatusEnum

@Instrumented
object MediaStatusEnumMapper {
    /**
     * Null, or an API status with no branch here, returns null. HadronStatusInfo.toUiModel forces
     * this result to be non-null, so it throws on such input.
     */
    @JvmStatic
    fun from(source: ApiMediaStatus?): MediaStatusEnum? = when (source) {
        ApiMediaStatus.APPROVED -> MediaStatusEnum.APPROVED
        ApiMediaStatus.REJECTED -> MediaStatusEnum.REJECTED
        ApiMediaStatus.PENDING -> MediaStatusEnum.PENDING
        ApiMediaStatus.RETURNED -> MediaStatusEnum.RETURNED
        ApiMediaStatus.REVIEWED -> MediaStatusEnum.REVIEWED
        ApiMediaStatus.DELETED_BY_USER -> MediaStatusEnum.DELETED
        else -> null
    }

    @JvmStatic
    fun from(source: MediaStatusEnum?): ApiMediaStatus? = when (source) {
        MediaStatusEnum.APPROVED -> ApiMediaStatus.APPROVED
        MediaStatusEnum.REJECTED -> ApiMediaStatus.REJECTED
        MediaStatusEnum.PENDING -> ApiMediaStatus.PENDING
        MediaStatusEnum.RETURNED -> ApiMediaStatus.RETURNED
        MediaStatusEnum.REVIEWED -> ApiMediaStatus.REVIEWED
        // DELETED goes back as DELETED_BY_USER, so a round trip through both overloads keeps the
        // value.
        MediaStatusEnum.DELETED -> ApiMediaStatus.DELETED_BY_USER
        else -> null
    }
}
