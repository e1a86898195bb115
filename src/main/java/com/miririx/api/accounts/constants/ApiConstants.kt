/*
 * Holds URL format templates and OAuth request constants shared by the accounts API code.
 */
package com.miririx.api.accounts.constants

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object ApiConstants {
    /**
     * These templates carry %s placeholders filled in order. Because they are declared var, any
     * code can reassign them at runtime, unlike the const values below.
     */
    var URL_USERS = "%s/users"
    var URL_USERS_ID_VERIFICATION_TYPE_STATUS = "%s/users/%s/verifications/%s/%s"
    var URL_USERS_VERIFICATIONS = "%s/users/verifications/%s"
    var URL_OAUTH_ACCESS_TOKEN = "%s/oauth/access_token"
    var URL_LOGIN = "%s/login"

    const val URL_USERS_NEW = "users/new"
    const val OAUTH_SCOPES = "user.view user.email user.address user.edit earnings.view media.upload media.submit media.edit collections.view collections.edit licenses.view licenses.create purchases.view"
    const val LOGIN_ANONYMOUS_CODE = "client_credentials"
    const val PARAM_CODE = "code"
}
