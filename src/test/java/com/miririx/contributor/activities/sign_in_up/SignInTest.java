/*
 * Checks sign-in three ways: a server-issued code opened through the authentication deep link, the
 * carousel's sign-in link followed through Log in and the browser page, and a code the server
 * refuses. The signed-in user is read back from the application's userManager. The launcher is
 * opened again after Back to see where it leads.
 */
package com.miririx.contributor.activities.sign_in_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.miririx.contributor.ContributorShutterstockApplication;
import com.miririx.contributor.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.core.MenuIds;
import app.core.StringResources;
import host.AppTestRunner;
import host.Device;
import host.Screen;

@RunWith(AppTestRunner.class)
public class SignInTest {
    /**
     * The Robolectric application for the test; its userManager is where the sign-in result is
     * read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void serverCodeSignsUserInOnMainScreenAndLauncherAfterBackReturnsThere() {
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("signin-alice"));

        // Sign-in finishes asynchronously; workUntil returns whether MainActivity came to the top
        // before it gave up.
        assertTrue(device.workUntil(() -> device.top() instanceof MainActivity));
        ContributorShutterstockApplication contributorApp = (ContributorShutterstockApplication) app;
        assertTrue(contributorApp.userManager.isLoggedIn());
        assertEquals("signin-alice", contributorApp.userManager.getCurrentUser().userName);
        assertNotNull(device.top().findViewById(MenuIds.bb_navigation));
        assertTrue(Screen.texts(device.top()).toString(), Screen.texts(device.top()).contains(app.getString(com.miririx.contributor.R.string.main_tab_home)));

        device.back();
        assertTrue(device.signedIn());
        // Back left the session in place, so a fresh launch goes straight to MainActivity rather
        // than to sign-in.
        device.launch();
        device.work();
        assertEquals(MainActivity.class, device.top().getClass());
    }

    @Test
    public void signInFromTheCarouselReachesMainAndBackLeavesTheApp() throws Exception {
        Device device = new Device();
        device.launch();
        Screen.tap(device.top(), "tv_sign_in");
        device.after();
        Screen.tap(device.top(), "Log in");
        device.after();
        device.browse("signin-carl");

        assertTrue(device.workUntil(() -> device.top() instanceof MainActivity));
        device.back();
        // Back from MainActivity leaves no activity, so the sign-in screens were not kept beneath
        // it.
        assertNull(device.top());
    }

    @Test
    public void refusedCodeShowsSignInFailure() {
        Device device = new Device();
        // The stub server never issued this code, so the exchange fails.
        device.open("sstkcontributor://authentication_completed?code=not-a-code");
        String failed = app.getString(StringResources.common_sign_in_failed);

        // Matched with contains, as the failure string may sit inside a longer text.
        assertTrue(Screen.texts(device.top()).toString(), device.workUntil(() -> Screen.texts(device.top()).stream().anyMatch(t -> t.contains(failed))));
        assertFalse(((ContributorShutterstockApplication) app).userManager.isLoggedIn());
    }
}
