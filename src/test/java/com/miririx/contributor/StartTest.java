/*
 * Drives app start-up three ways. A signed-out launch opens the sign-in/up screen, and a Dark
 * setting saved before the process starts becomes the app's theme. A signed-in user whose sign-up
 * stopped on the blocked step sees that step again at launch, once. DarkSavedEarlier replaces the
 * application class only for the test that names it in @Config.
 */
package com.miririx.contributor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.miririx.contributor.activities.sign_in_up.SignInUpActivity;

import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import app.core.AppContext;
import host.AppTestRunner;
import host.Device;
import host.Screen;

@RunWith(AppTestRunner.class)
public class StartTest {
    @Test
    public void launcherSendsSignedOutUserToSignIn() {
        Device device = new Device();
        // The runner must have built the app's own application class, or these tests would drive a
        // different start-up.
        assertTrue(device.app instanceof ContributorShutterstockApplication);

        device.launch();

        assertEquals(SignInUpActivity.class, device.top().getClass());
    }

    /** Dark, saved in the settings on an earlier run, is the theme the app starts in. */
    @Test
    @Config(application = DarkSavedEarlier.class)
    public void aSavedDarkThemeAppliesAtStart() {
        Device device = new Device();

        device.launch();

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Checks the resolved configuration of the top activity as well as the delegate's default,
        // masking uiMode so only its night bits are compared.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, device.top().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    /** The app on a device whose settings kept Dark from an earlier run: the setting is on disk, and the new process has no night mode set yet. */
    public static class DarkSavedEarlier extends ContributorShutterstockApplication {
        @Override
        public void onCreate() {
            AppContext.setNightMode(this, AppCompatDelegate.MODE_NIGHT_YES);
            ReflectionHelpers.setStaticField(AppCompatDelegate.class, "sDefaultNightMode", AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
            // super.onCreate runs after both steps, so the application's own start-up meets the
            // saved Dark setting with no night mode yet in force.
            super.onCreate();
        }
    }

    @Test
    public void launcherHoldsSignedInUserToPendingSignUpStepShownOnce() {
        Device device = new Device();
        // Signs in through the authentication deep link with a code issued by the stub server. The
        // step waited for next is where this user's sign-up stops.
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("start-blocked-bob"));
        assertTrue(device.workUntilShown("Sign up not possible"));

        device.launch();

        device.work();
        assertEquals(SignInUpActivity.class, device.top().getClass());
        assertTrue(device.workUntilShown("Sign up not possible"));
        Screen.tap(device.top(), "Close");
        device.work();
        // After Close and further work the blocked text stays gone, so launch showed it one time
        // only.
        assertFalse(Screen.texts(device.top()).contains("Sign up not possible"));
    }
}
