package com.miririx.contributor.activities.sign_in_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.miririx.contributor.ContributorShutterstockApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core.MenuIds;
import app.core.StringResources;
import host.AppTestRunner;
import host.Device;
import host.Screen;

@RunWith(AppTestRunner.class)
public class SignInTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SignInUpActivity redirect(String code) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sstkcontributor://authentication_completed?code=" + code));
        return Robolectric.buildActivity(SignInUpActivity.class, intent).setup().get();
    }

    private Intent waitForNextActivity() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void serverCodeSignsUserInAndOpensMainScreen() throws Exception {
        String code = AppTestRunner.server().issueCode("signin-alice");

        redirect(code);
        Intent next = waitForNextActivity();

        assertNotNull(next);
        assertEquals("com.miririx.contributor.activities.main.MainActivity", next.getComponent().getClassName());
        ContributorShutterstockApplication contributorApp = (ContributorShutterstockApplication) app;
        assertTrue(contributorApp.userManager.isLoggedIn());
        assertEquals("signin-alice", contributorApp.userManager.getCurrentUser().userName);
    }

    @Test
    public void signedInUserLandsOnMainScreenAndLauncherAfterBackReturnsThere() {
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("signin-erin"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);

        assertEquals("com.miririx.contributor.activities.main.MainActivity", device.top().getClass().getName());
        assertNotNull(device.top().findViewById(MenuIds.bb_navigation));
        assertTrue(Screen.texts(device.top()).toString(), Screen.texts(device.top()).contains(app.getString(com.miririx.contributor.R.string.main_tab_home)));

        device.back();
        assertTrue(device.signedIn());
        device.launch();
        device.work();
        assertEquals("com.miririx.contributor.activities.main.MainActivity", device.top().getClass().getName());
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

        assertTrue(device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity));
        device.back();
        assertNull(device.top());
    }

    @Test
    public void refusedCodeShowsSignInFailure() throws Exception {
        SignInUpActivity activity = redirect("not-a-code");
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).stream().anyMatch(t -> t.contains(app.getString(StringResources.common_sign_in_failed))));
        assertFalse(((ContributorShutterstockApplication) app).userManager.isLoggedIn());
    }
}
