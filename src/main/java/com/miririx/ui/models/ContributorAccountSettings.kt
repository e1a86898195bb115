/*
 * Wraps a permissions object so data-binding views can read and toggle its three flags as
 * observable Boolean properties. Each setter writes straight through to the held permissions
 * instance and then notifies the matching binding id, so observers refresh only after the new
 * value is stored.
 */
package com.miririx.ui.models

import androidx.databinding.BaseObservable

class ContributorAccountSettings(
    val permissions: ContributorAccountPermissions,
    val enhancedDistribution: Boolean?,
    val sensitiveUse: Boolean?,
    val payableTo: String?,
    val payableToEmail: String?,
    val minPayout: Int?,
    val phone: String?,
    val payoutMethod: String?
) : BaseObservable() {

    var isImageLicenseAccepted: Boolean
        get() {
            return permissions.shutterstockPhoto
        }
        set(value) {
            // This mutates the passed-in permissions object itself, so any other code holding that
            // same instance sees the change.
            permissions.shutterstockPhoto = value
            notifyPropertyChanged(com.miririx.ui.BR.imageLicenseAccepted)
        }

    var isFootageLicenseAccepted: Boolean
        get() {
            return permissions.shutterstockVideo
        }
        set(value) {
            permissions.shutterstockVideo = value
            notifyPropertyChanged(com.miririx.ui.BR.footageLicenseAccepted)
        }

    var isDataLicenseAccepted: Boolean
        get() {
            return permissions.contributorFund
        }
        set(value) {
            permissions.contributorFund = value
            notifyPropertyChanged(com.miririx.ui.BR.dataLicenseAccepted)
        }
}
