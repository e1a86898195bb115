/*
 * Signs a user in through the auth deep link, has the stub server end the user's sessions, then
 * backs out and relaunches the app. With false, the user must stay on the main screen, signed in,
 * with a new access token. With true, the app must land on sign-in with the verify-account error
 * title and the user signed out. The second test checks that the refresh runs once, leaving a
 * single session on the server.
 */
package com.miririx.contributor.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.miririx.contributor.ContributorShutterstockApplication;
import com.miririx.contributor.activities.main.MainActivity;
import com.miririx.contributor.activities.sign_in_up.SignInUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.core.StringResources;
import host.AppTestRunner;
import host.Device;
import stubs.server.StubServer;

@RunWith(AppTestRunner.class)
public class SessionExpiryTest {
    private final StubServer server = AppTestRunner.server();

    @Test
    public void endedAccessTokenIsRefreshedAndEndedRefreshTokenSendsToSignInWithError() {
        Device device = new Device();
        ContributorShutterstockApplication app = (ContributorShutterstockApplication) device.app;
        device.open("sstkcontributor://authentication_completed?code=" + server.issueCode("expiry-ed"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        // The token from before the sessions end is kept, to show a different one is in use after
        // relaunch.
        String first = app.userManager.getCurrentUser().accessToken;

        server.state().endSessions("expiry-ed", false);
        device.back();
        device.launch();
        device.work();
        assertEquals(MainActivity.class, device.top().getClass());
        assertNotEquals(first, app.userManager.getCurrentUser().accessToken);
        assertTrue(app.userManager.isLoggedIn());

        server.state().endSessions("expiry-ed", true);
        device.back();
        device.launch();
        device.work();
        assertEquals(SignInUpActivity.class, device.top().getClass());
        assertEquals(app.getString(StringResources.common_sign_in_verify_account_title), device.top().getIntent().getStringExtra("error_title"));
        assertFalse(app.userManager.isLoggedIn());
    }

    /** The server ends the user's access token; back in the app, it is refreshed once and the user keeps one live session. */
    @Test
    public void endedAccessTokenIsRefreshedOnlyOnce() {
        Device device = new Device();
        ContributorShutterstockApplication app = (ContributorShutterstockApplication) device.app;
        device.open("sstkcontributor://authentication_completed?code=" + server.issueCode("expiry-eve"));
        device.workUntil(() -> device.top() instanceof MainActivity);
        String first = app.userManager.getCurrentUser().accessToken;

        server.state().endSessions("expiry-eve", false);
        device.back();
        device.launch();
        // Waits for the token to change, then runs the remaining work so a second refresh would
        // have had time to happen before sessions are counted.
        device.workUntil(() -> !first.equals(app.userManager.getCurrentUser().accessToken));
        device.work();

        // A count of one fails if the app refreshed twice and each refresh opened a session.
        assertEquals(1, server.state().sessions("expiry-eve"));
        assertTrue(app.userManager.isLoggedIn());
    }
}
