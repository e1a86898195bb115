/*
 * Converts releases between API and UI models. The type-based from functions pick the subtype
 * mapper for model or property releases. Those mappers hand an empty target back to the generic
 * from functions, which copy the shared fields and translate the status enums. The extension
 * functions wrap this dispatch for single objects and lists.
 */
package com.miririx.ui.models.mappers.contributor

import app.core.ReleaseType as ApiReleaseType
import app.core.MediaStatus as ApiReviewStatus
import app.core.ApiWorkflowState
import com.miririx.api.contributor.models.ModelRelease as ApiModelRelease
import com.miririx.api.contributor.models.PropertyRelease as ApiPropertyRelease
import com.miririx.api.contributor.models.Release as ApiRelease
import com.miririx.ui.enums.ReleaseTypeEnum
import com.miririx.ui.enums.ReviewStatusEnum
import com.miririx.ui.enums.WorkflowStatusEnum
import com.miririx.ui.models.ModelRelease
import com.miririx.ui.models.PropertyRelease
import com.miririx.ui.models.Release

object ReleaseMapper {

    /**
     * Fills the caller's destination in place and returns that same object. When source is null it
     * returns null and leaves the destination untouched.
     */
    fun <SourceType : ApiRelease, DestinationType : Release> from(
        source: SourceType?,
        destination: DestinationType
    ): DestinationType? = source?.run {
        destination.id = id
        // The API release keeps filename and extension flat, while the UI release nests them under
        // assets.
        destination.assets = ReleaseAssetsMapper.from(this)
        destination.dateAdded = added
        destination.isVisible = visible
        destination.name = name
        destination.type = ReleaseTypeEnumMapper.from(type)
        destination.workflowStatus = workflowStatus.toUiModel()
        destination.reviewStatus = reviewStatus.toUiModel()
        destination
    }

    fun <SourceType : Release, DestinationType : ApiRelease> from(
        source: SourceType?,
        destination: DestinationType
    ): DestinationType? = source?.run {
        destination.id = id
        // Reads them back from assets.original, so a release without assets or without an original
        // sends a null filename and extension.
        destination.filename = assets?.original?.filename
        destination.ext = source.assets?.original?.format
        destination.added = dateAdded
        destination.visible = isVisible
        destination.name = name
        destination.type = ReleaseTypeEnumMapper.from(type)
        destination.workflowStatus = workflowStatus.toApiModel()
        destination
    }

    /**
     * The !! throws when dispatch gives null, for example when type is null. The list form drops
     * such releases instead.
     */
    fun Release.toApiModel(): ApiRelease = from(this)!!

    fun List<Release>.toApiModels(): List<ApiRelease> = mapNotNull(::from)

    fun ApiRelease.toUiModel(): Release = from(this)!!

    fun List<ApiRelease>.toUiModels(): List<Release> = mapNotNull(::from)

    /**
     * Mirrors the API-to-UI workflow mapping below, so these four states round-trip unchanged.
     */
    fun WorkflowStatusEnum?.toApiModel(): ApiWorkflowState? = when (this) {
        WorkflowStatusEnum.CREATED -> ApiWorkflowState.CREATED
        WorkflowStatusEnum.INGESTED -> ApiWorkflowState.INGESTED
        WorkflowStatusEnum.UPLOADED -> ApiWorkflowState.UPLOADED
        WorkflowStatusEnum.FAILED -> ApiWorkflowState.FAILED
        else -> null
    }

    /**
     * Only REJECTED has a UI counterpart. Every other review status, and null, becomes null.
     */
    fun ApiReviewStatus?.toUiModel(): ReviewStatusEnum? = when (this) {
        ApiReviewStatus.REJECTED -> ReviewStatusEnum.REJECTED
        else -> null
    }

    fun ApiWorkflowState?.toUiModel(): WorkflowStatusEnum? = when (this) {
        ApiWorkflowState.CREATED -> WorkflowStatusEnum.CREATED
        ApiWorkflowState.INGESTED -> WorkflowStatusEnum.INGESTED
        ApiWorkflowState.UPLOADED -> WorkflowStatusEnum.UPLOADED
        ApiWorkflowState.FAILED -> WorkflowStatusEnum.FAILED
        else -> null
    }

    /**
     * Dispatch trusts type. A release marked MODEL that is not an ApiModelRelease fails the cast
     * with ClassCastException.
     */
    fun from(source: ApiRelease?): Release? = when (source?.type) {
        ApiReleaseType.MODEL -> ModelReleaseMapper.from(source as ApiModelRelease)
        ApiReleaseType.PROPERTY -> PropertyReleaseMapper.from(source as ApiPropertyRelease)
        else -> null
    }

    fun from(source: Release?): ApiRelease? = when (source?.type) {
        ReleaseTypeEnum.MODEL -> ModelReleaseMapper.from(source as ModelRelease)
        ReleaseTypeEnum.PROPERTY -> PropertyReleaseMapper.from(source as PropertyRelease)
        else -> null
    }

}
