/*
 * Holds sign-up state and addresses read from JSON. hasAction is computed on each read and,
 * because it sits outside the constructor, is not parcelled.
 */
package com.miririx.api.contributor.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserDetails(
    @SerializedName("sign_up_state") var signUpState: SignUpState? = null,
    @SerializedName("addresses") var addresses: Addresses? = null
) : Parcelable {
    val hasAction: Boolean
        get() = signUpState?.action != null
}
