package com.miririx.contributor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miririx.contributor.activities.sign_in_up.SignInUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import host.Device;

@RunWith(AppTestRunner.class)
public class StartTest {
    @Test
    public void launcherSendsSignedOutUserToSignIn() {
        Device device = new Device();
        assertTrue(device.app instanceof ContributorShutterstockApplication);

        device.launch();

        assertEquals(SignInUpActivity.class, device.top().getClass());
    }
}
