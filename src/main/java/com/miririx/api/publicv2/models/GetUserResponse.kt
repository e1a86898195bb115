/*
 * Carries the user profile returned by the API. setPropsToUser copies the profile onto an existing
 * User, choosing which id becomes the user id.
 */
package com.miririx.api.publicv2.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.common.models.User

@Instrumented
data class GetUserResponse(
    @SerializedName("username") val username: String,
    @SerializedName("full_name") val fullName: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("language") val language: String,
    @SerializedName("email") val email: String,
    @SerializedName("id") val id: Long,
    @SerializedName("contributor_id") val contributorId: Long,
    @SerializedName("customer_id") val consumerId: Long,
    @SerializedName("organization_id") val organizationId: String?,
    @SerializedName("is_premier") val isPremier: Boolean?
) {

    /**
     * Overwrites the given user's fields in place and returns nothing, so the caller keeps using
     * the same User object.
     */
    fun setPropsToUser(user: User) {
        user.let{
            it.accountId = id
            // A contributorId of -1 means the customer id is used instead. For example,
            // contributor -1 with customer 42 gives userId 42, while contributor 7 gives 7
            // whatever the customer id is.
            it.userId = if (contributorId == -1L) consumerId else contributorId
            it.userName = username
            it.fullName = fullName
            it.firstName = firstName
            it.lastName = lastName
            it.email = email
            it.language = language
            it.isPremier = isPremier
            it.organizationId = organizationId
        }
    }
}
