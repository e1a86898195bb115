/*
 * Wraps the user name in a one-entry map under the key username and lets CookieHelper turn it into
 * cookies, which come back as a raw List.
 */
package com.miririx.common.utils;

import app.core.CookieHelper;

import java.util.Collections;
import java.util.List;

/**
 * Sign-in helpers shared by the apps.
 */
public class LoginUtil {
    /**
     * The cookies that carry the signed-in user name to the web pages the app opens, one per
     * cookie domain.
     */
    public static List getUserCookies(String userName) {
        return new CookieHelper().createCookies(Collections.singletonMap("username", userName));
    }
}
