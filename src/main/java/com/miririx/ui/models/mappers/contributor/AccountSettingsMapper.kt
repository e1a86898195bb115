/*
 * Converts contributor account data between API and UI models: API settings with nested
 * permissions become one flat UI settings object, and an edited UI object plus its earlier copy
 * become an update request.
 */
package com.miririx.ui.models.mappers.contributor

import com.miririx.api.contributor.models.AccountSettings
import com.miririx.api.contributor.models.OldAccountSettings
import com.miririx.api.contributor.models.UpdatedAccountSettings
import com.miririx.api.contributor.models.UserPermissions
import com.miririx.ui.models.ContributorAccountPermissions
import com.miririx.ui.models.ContributorAccountSettings

object AccountSettingsMapper {
    /**
     * Pulls payout and contact fields out of their sub-objects, and maps permissions through the
     * mapper below.
     */
    fun AccountSettings.toUiModel(): ContributorAccountSettings {
        return ContributorAccountSettings(
            accountPermissions = permissions.toUiModel(),
            payableTo = accountPayout.payableTo,
            payoutEmail = accountPayout.payoutEmail,
            minimumPayout = accountPayout.minPayout,
            contributorPhone = accountContact.phone,
            payoutMethod = accountPayout.payoutMethod
        )
    }

    /**
     * The receiver gives the new license flags and the argument the old ones, so swapping them
     * reverses old and new in the request; only the three license flags are sent.
     */
    fun ContributorAccountSettings.toUpdatedModel(oldAccountSettings: ContributorAccountSettings): UpdatedAccountSettings {
        return UpdatedAccountSettings(
            isImageLicenseAccepted = isImageLicenseAccepted,
            isFootageLicenseAccepted = isFootageLicenseAccepted,
            isDataLicenseAccepted = isDataLicenseAccepted,
            oldAccountSettings = OldAccountSettings(oldAccountSettings.isImageLicenseAccepted,
                                            oldAccountSettings.isFootageLicenseAccepted,
                                            oldAccountSettings.isDataLicenseAccepted)
        )
    }

    /**
     * Copies each flag and opt-out timestamp unchanged, adding an is prefix to the flag names.
     */
    fun UserPermissions.toUiModel(): ContributorAccountPermissions {
        return ContributorAccountPermissions(
            isShutterstockPhoto = shutterstockPhoto,
            isShutterstockVideo = shutterstockVideo,
            isContributorFund = contributorFund,
            videoOptOutTs = videoOptOutTs,
            photoOptOutTs = photoOptOutTs,
            contributorFundOptOutTs = contributorFundOptOutTs
        )
    }
}
