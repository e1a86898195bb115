/*
 * Extension that builds the UI HadronStatusInfo from the API one, copying the three flags as they
 * are and replacing a null reason list with a new empty mutable list.
 */
package com.miririx.ui.models.mappers.contributor

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.contributor.models.HadronStatusInfo

/**
 * The review status must map to a known MediaStatusEnum, because a null or unmapped status makes
 * the !! throw.
 */
@Instrumented
fun HadronStatusInfo.toUiModel(): com.miririx.ui.models.HadronStatusInfo =
    com.miririx.ui.models.HadronStatusInfo(
        reviewStatus = MediaStatusEnumMapper.from(this.reviewStatus)!!,
        isSuspended = isSuspended,
        isSubmitted = isSubmitted,
        ipReviewed = ipReviewed,
        reviewRejectionReason = reviewRejectionReason?.toMutableList() ?: mutableListOf(),
        reviewDatetime = reviewDatetime ?: "",
    )
