package com.miririx.contributor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miririx.contributor.activities.sign_in_up.SignInUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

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
    }

    @Test
    public void launcherHoldsSignedInUserToPendingSignUpStep() {
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("start-blocked-bob"));
        assertTrue(shows(device, "Sign up not possible"));
        Screen.tap(device.top(), "Close");

        device.launch();

        assertEquals(SignInUpActivity.class, device.top().getClass());
        assertTrue(shows(device, "Sign up not possible"));
    }

    private static boolean shows(Device device, String text) {
        for (int i = 0; i < 40; i++) {
            if (Screen.texts(device.top()).stream().anyMatch(t -> t.contains(text))) return true;
            device.work();
        }
        return false;
    }
}
