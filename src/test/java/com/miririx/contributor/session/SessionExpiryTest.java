package com.miririx.contributor.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.miririx.common.models.User;
import com.miririx.contributor.ContributorShutterstockApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Date;

import app.core.StringResources;
import app.core.UserSessionManager;
import host.AppTestRunner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(AppTestRunner.class)
public class SessionExpiryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void expiredSessionThatFailsToRefreshGoesToSignInWithError() throws Exception {
        ContributorShutterstockApplication contributorApp = (ContributorShutterstockApplication) app;
        Field f = contributorApp.userManager.getClass().getDeclaredField("userSessionManager");
        f.setAccessible(true);
        UserSessionManager session = (UserSessionManager) f.get(contributorApp.userManager);
        User expired = new User(1L, 2L, "expired-ed", "ed@example.com", "Ed Tester", "Ed", "Tester",
                "stale-access", "unknown-refresh", new Date(0), "en", false, null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> session.setUser(expired, c));

        session.getUserBlocking();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }

        assertNotNull(next);
        assertEquals("com.miririx.contributor.activities.sign_in_up.SignInUpActivity", next.getComponent().getClassName());
        assertEquals(app.getString(StringResources.common_sign_in_verify_account_title), next.getStringExtra("error_title"));
        assertFalse(contributorApp.userManager.isLoggedIn());
    }
}
