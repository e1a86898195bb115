/*
 * Checks that a signed-out launch lands on the sign-in/up carousel. It then checks that Sign up
 * and Log in each start an outside view intent, one with a path ending in users/new and one ending
 * in login. nextView empties the queue of started activities each time, so each check sees only
 * intents started since the previous call.
 */
package com.miririx.contributor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.miririx.contributor.activities.sign_in_up.SignInUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import host.Device;
import host.Screen;

@RunWith(AppTestRunner.class)
public class CarouselTest {
    /**
     * Reads every queued started intent and keeps the last one whose action is VIEW. It returns
     * null when there is none, which the assertNotNull calls turn into a failure message.
     */
    private static Intent nextView(Device device) {
        Intent found = null;
        for (Intent i = shadowOf(device.app).getNextStartedActivity(); i != null; i = shadowOf(device.app).getNextStartedActivity())
            if (Intent.ACTION_VIEW.equals(i.getAction())) found = i;
        return found;
    }

    @Test
    public void carouselLeadsSignedOutUserToSignUpAndLogIn() {
        Device device = new Device();
        device.launch();
        Activity top = device.top();
        assertEquals(SignInUpActivity.class, top.getClass());
        assertTrue(Screen.texts(top).toString(), Screen.texts(top).contains("Sign up"));
        // Discards whatever the launch itself started, so the sign-up check cannot pick up an
        // earlier intent.
        nextView(device);

        Screen.tap(top, "Sign up");
        device.after();
        Intent signUp = nextView(device);
        assertNotNull("sign up opens no page", signUp);
        assertTrue(signUp.getData().toString(), signUp.getData().getPath().endsWith("users/new"));

        TextView signIn = (TextView) Screen.find(top, "tv_sign_in").target();
        Spanned text = (Spanned) signIn.getText();
        // Fires the first clickable span of the sign-in text directly, as a touch on that link
        // would. The text must be Spanned with at least one ClickableSpan, or the cast or the [0]
        // index throws.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(signIn);
        device.after();
        Screen.tap(top, "Log in");
        device.after();
        Intent logIn = nextView(device);
        assertNotNull("log in opens no page", logIn);
        assertTrue(logIn.getData().toString(), logIn.getData().getPath().endsWith("login"));
    }
}
