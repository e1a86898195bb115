/*
 * Exercises the More tab through MoreTab, which signs a user in and opens the tab. It checks the
 * settings, the outside links, the server-backed counts and sign-out. Tapping the tab ids
 * "homeFragment" and then "moreFragment" leaves the tab and enters it again. Two tests use this to
 * check that a setting persists and that counts reload. Outside starts are read with MoreTab.next,
 * which consumes each intent, so a loop can check one link after another.
 */
package com.miririx.contributor.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import com.miririx.contributor.ContributorShutterstockApplication;
import com.miririx.contributor.activities.sign_in_up.SignInUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.AppTestRunner;

@RunWith(AppTestRunner.class)
public class MoreFragmentTest {
    /**
     * The test environment's application, used to read default preferences and the user manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void darkModeAndNotificationsStaySet() {
        MoreTab more = new MoreTab("more-toggles");
        more.tap("Theme");
        more.tap("Dark");
        // Toggles Notifications from its default. The preference is later read with true as its
        // fallback, so both a missing key and an unchanged value fail.
        more.tap("Notifications");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // After leaving for Home and returning, the Theme choice must still read Dark.
        more.tap("homeFragment");
        more.tap("moreFragment");
        more.tap("Theme");
        assertTrue(more.texts().toString(), more.texts().contains("Dark"));
        // the key ContributorShutterstockApplication.updateNotificationsSettings reads on every user load
        assertEquals(false, PreferenceManager.getDefaultSharedPreferences(app).getBoolean("notifications", true));
    }

    @Test
    public void referralSharesTheTextAndLinksOpenTheBrowser() {
        MoreTab more = new MoreTab("more-refer");
        more.tap("Refer a contributor");
        // The referral share goes through a chooser whose EXTRA_INTENT holds the ACTION_SEND. Its
        // text must carry an "rid=" part.
        Intent chooser = more.next();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("rid="));

        // Each link is tapped and its view intent consumed before the next, so every intent
        // checked belongs to its own link.
        for (String link : new String[] {"Earnings breakdown", "Help and support", "Terms of service", "Privacy policy", "Contributor blog",
                "Facebook", "Twitter", "Instagram", "LinkedIn"}) {
            more.tap(link);
            Intent browser = more.next();
            assertNotNull(link, browser);
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertTrue(browser.getDataString(), browser.getDataString().startsWith("http"));
        }
    }

    /** The counts come from the server, and again on each return to the tab. */
    @Test
    public void countsComeFromTheServerOnEachReturn() {
        stubs.server.State state = AppTestRunner.server().state();
        // Two images, one video and one set, which the tab shows as "2 images", "1 footage" and "1
        // set".
        state.addApprovedMedia("more-counts", "image", "first");
        state.addApprovedMedia("more-counts", "image", "second");
        state.addApprovedMedia("more-counts", "video", "clip");
        state.addCollection("more-counts", "Set A");
        MoreTab more = new MoreTab("more-counts");
        assertTrue(more.texts().toString(), more.device.workUntilShown("2 images"));
        assertTrue(more.texts().toString(), more.texts().contains("1 footage") && more.texts().contains("1 set"));

        // Adds two images while the tab is open. Only after leaving and returning must the count
        // read 4, and the Images screen's title must agree.
        state.addApprovedMedia("more-counts", "image", "third");
        state.addApprovedMedia("more-counts", "image", "fourth");
        more.tap("homeFragment");
        more.tap("moreFragment");
        assertTrue(more.texts().toString(), more.device.workUntilShown("4 images"));
        more.tap("Images");
        assertTrue(more.texts().toString(), more.device.workUntilShown("Images (4)"));
    }

    @Test
    public void signOutConfirmedReturnsToSignIn() {
        MoreTab more = new MoreTab("more-sign-out");
        more.tap("Sign out more-sign-out");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        more.device.work();

        // Signing out must land on the sign-in activity and leave the application's user manager
        // logged out.
        assertEquals(SignInUpActivity.class, more.device.top().getClass());
        assertTrue(!((ContributorShutterstockApplication) app).userManager.isLoggedIn());
    }
}
