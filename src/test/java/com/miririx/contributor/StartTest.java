package com.miririx.contributor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.miririx.contributor.activities.sign_in_up.SignInUpActivity;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.core.AppContext;
import host.AppTestRunner;
import host.Device;
import host.Screen;

@RunWith(AppTestRunner.class)
public class StartTest {
    @Test
    public void launcherSendsSignedOutUserToSignIn() {
        Device device = new Device();
        assertTrue(device.app instanceof ContributorShutterstockApplication);

        device.launch();

        assertEquals(SignInUpActivity.class, device.top().getClass());
        assertEquals(AppContext.getNightMode(device.app), AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void launcherHoldsSignedInUserToPendingSignUpStepShownOnce() {
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("start-blocked-bob"));
        assertTrue(device.workUntilShown("Sign up not possible"));

        device.launch();

        device.work();
        assertEquals(SignInUpActivity.class, device.top().getClass());
        assertTrue(device.workUntilShown("Sign up not possible"));
        Screen.tap(device.top(), "Close");
        device.work();
        assertFalse(Screen.texts(device.top()).contains("Sign up not possible"));
    }
}
