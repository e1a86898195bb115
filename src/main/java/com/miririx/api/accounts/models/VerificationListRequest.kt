/*
 * Carries the parameters for listing a user's verifications, defaulting to pending email ones.
 */
package com.miririx.api.accounts.models

import app.core.VerificationStatus
import app.core.VerificationType

data class VerificationListRequest(
    val userId: String,
    val verificationType: VerificationType = VerificationType.EMAIL,
    val verificationStatus: VerificationStatus = VerificationStatus.PENDING
)
