/*
 * Builds the contributor app's login Environment from three fixed base URLs, the OAuth client id
 * and secret from constants, and a space-separated OAuth scope string.
 */
package com.miririx.contributor.utils;

import com.miririx.api.accounts.models.Environment;
import com.miririx.contributor.constants.EnvironmentConstants;

public class LoginUtil extends com.miririx.common.utils.LoginUtil {
    public static final String TAG = "LoginUtil";

    /**
     * Returns a new Environment on every call, so callers never share one instance.
     */
    public static Environment getLoginEnvironment() {
        return new Environment("https://contributor-accounts.photoagency.example",
                "https://api.photoagency.example",
                "https://android-contributor.photoagency.example",
                EnvironmentConstants.OAUTH_CLIENT_ID,
                EnvironmentConstants.OAUTH_SECRET,
                "user.view user.email user.address user.edit earnings.view media.upload media.submit media.edit collections.view collections.edit licenses.view licenses.create purchases.view",
                "",
                "");
    }
}
