/*
 * Header names, plus a Bearer value template whose %s takes the token.
 */
package com.miririx.api.common.constants

internal object ApiConstants {
    const val HEADER_AUTHORIZATION = "Authorization"
    const val HEADER_AUTHORIZATION_BEARER = "Bearer %s"
    const val HEADER_X_API_KEY = "X-Api-Key"
}
