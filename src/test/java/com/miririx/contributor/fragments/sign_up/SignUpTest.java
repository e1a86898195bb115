/*
 * Drives the sign-up steps a signed-in user meets: verifying an email with a resend, a
 * verification link from the mail or a bare one moving the account to the address step, and the
 * blocked step. Each test sets up the account on the stub server first, then signs in through the
 * authentication deep link. waitFor holds until a text shows. allowNetwork runs before each test
 * so the app may use the network and has an upload manager.
 */
package com.miririx.contributor.fragments.sign_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.StubServer;

@RunWith(AppTestRunner.class)
public class SignUpTest {
    private final StubServer server = AppTestRunner.server();
    private final Device device = new Device();

    /**
     * Opens the deep link with a freshly issued code and returns whatever activity is then on top.
     */
    private Activity signIn(String name) {
        device.open("sstkcontributor://authentication_completed?code=" + server.issueCode(name));
        return device.top();
    }

    /**
     * Runs work until the text shows. If it does not show while the sign-in/up screen is on top
     * and its last API result is a Failure, that exception is printed to stdout before the
     * assertion fails, so the cause appears in the test output.
     */
    private void waitFor(String text) {
        device.workUntil(() -> shows(text));
        if (!shows(text) && device.top() instanceof com.miririx.contributor.activities.sign_in_up.SignInUpActivity a) {
            Object r = a.viewModel.getApiResult().getValue();
            if (r instanceof app.core.ApiResult.Failure f) f.getException().printStackTrace(System.out);
        }
        assertTrue(Screen.texts(device.top()).toString(), shows(text));
    }

    private boolean shows(String text) {
        // Returns false while no activity is on top instead of throwing.
        return device.top() != null && Screen.texts(device.top()).stream().anyMatch(t -> t.contains(text));
    }

    @Before
    public void allowNetwork() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        com.miririx.contributor.ContributorShutterstockApplication a = (com.miririx.contributor.ContributorShutterstockApplication) org.robolectric.RuntimeEnvironment.getApplication();
        try {
            // Reading a Kotlin lateinit property that was never set throws
            // UninitializedPropertyAccessException. Only then is a do-nothing upload manager
            // installed, so one already set is kept.
            a.getUploadManager();
        } catch (kotlin.UninitializedPropertyAccessException notWiredYet) {
            a.setUploadManager(new app.core.UploadManager() {
                public void restore() {}
                public void start() {}
                public void reset() {}
            });
        }
    }

    @Test
    public void newAccountLandsOnVerifyEmailAndResends() {
        // The account exists on the server before sign-in, so sign-in meets an unverified email.
        server.state().signUp("signup-vera", "vera@example.com");
        String first = server.state().verificationCode("signup-vera");
        signIn("signup-vera");
        waitFor("Verify your email");
        assertTrue(shows("vera@example.com"));

        Screen.tap(device.top(), "Resend email");
        waitFor("The email was sent.");
        // A resend issues a new verification code rather than sending the old one again.
        assertNotEquals(first, server.state().verificationCode("signup-vera"));
    }

    @Test
    public void verificationLinkFromTheEmailOpensTheAddressStepInPlaceOfTheVerifyStep() throws Exception {
        server.state().signUp("signup-lina", "lina@example.com");
        signIn("signup-lina");
        waitFor("Verify your email");
        String mail;
        // The stub server exposes the user's mail over HTTP, read here as UTF-8 text.
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + "accounts/mail/signup-lina").openStream()) {
            mail = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }

        // Takes the mail from its first http to the end, trimmed, so the link must be the last
        // thing in it.
        device.open(mail.substring(mail.indexOf("http")).trim());
        waitFor("Your address");

        // Once the link is used, the server records ADDRESS as the next sign-up step.
        assertEquals("ADDRESS", server.state().user("signup-lina").signUpAction);

        device.back();
        device.work();
        // Back from the address step must neither return to the verify step nor leave the address
        // step showing.
        assertFalse(Screen.texts(device.top()).toString(), shows("Verify your email") || shows("Your address"));
    }

    /** The user opens a verification link that carries no query after its code: the e-mail is verified and the address step shows. */
    @Test
    public void verificationLinkWithoutAQueryVerifiesTheEmail() {
        server.state().signUp("signup-nia", "nia@example.com");
        signIn("signup-nia");
        waitFor("Verify your email");

        // The link is built from the base URL and the current code, with nothing after the code.
        device.open(server.baseUrl() + "accounts/users/verifications/" + server.state().verificationCode("signup-nia"));
        waitFor("Your address");

        assertEquals("ADDRESS", server.state().user("signup-nia").signUpAction);
    }

    @Test
    public void blockedAccountSeesBlockedStep() {
        signIn("signup-blocked-bo");
        waitFor("Sign up not possible");
        // The blocked step also offers a way to contact the service.
        assertTrue(shows("contact us"));
    }
}
