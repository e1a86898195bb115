package com.miririx.contributor.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.miririx.contributor.ContributorShutterstockApplication;
import com.miririx.contributor.activities.sign_in_up.SignInUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import host.AppTestRunner;

@RunWith(AppTestRunner.class)
public class MoreFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Class<?> moreClass() {
        try {
            return Class.forName("com.miririx.contributor.fragments.more.MoreFragment");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private void signIn(String name) throws InterruptedException {
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        String code = AppTestRunner.server().issueCode(name);
        Robolectric.buildActivity(SignInUpActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("sstkcontributor://authentication_completed?code=" + code))).setup();
        ContributorShutterstockApplication contributorApp = (ContributorShutterstockApplication) app;
        for (int i = 0; i < 100 && !contributorApp.userManager.isLoggedIn(); i++) idle();
        assertTrue(contributorApp.userManager.isLoggedIn());
        while (shadowOf(app).getNextStartedActivity() != null) { }
    }

    private void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
    }

    private PreferenceFragmentCompat more(AppCompatActivity[] host) throws Exception {
        Class<?> more = moreClass();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) more.getDeclaredConstructor().newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        for (int i = 0; i < 10; i++) idle();
        host[0] = activity;
        return fragment;
    }

    private void click(PreferenceFragmentCompat fragment, int keyRes) {
        fragment.findPreference(app.getString(keyRes)).performClick();
    }

    private Intent next(AppCompatActivity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            idle();
        }
        return null;
    }

    @Test
    public void darkModeAndNotificationsStaySet() throws Exception {
        signIn("more-toggles");
        AppCompatActivity[] host = new AppCompatActivity[1];
        PreferenceFragmentCompat fragment = more(host);
        ListPreference theme = fragment.findPreference(app.getString(com.miririx.contributor.R.string.more_key_day_night_mode));
        theme.callChangeListener("2");
        theme.setValue("2");
        SwitchPreferenceCompat notifications = fragment.findPreference(app.getString(com.miririx.contributor.R.string.more_key_notifications));
        notifications.performClick();
        idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        PreferenceFragmentCompat again = more(host);
        assertEquals("2", ((ListPreference) again.findPreference(app.getString(com.miririx.contributor.R.string.more_key_day_night_mode))).getValue());
        assertEquals(false, ((SwitchPreferenceCompat) again.findPreference(app.getString(com.miririx.contributor.R.string.more_key_notifications))).isChecked());
        // the key ContributorShutterstockApplication.updateNotificationsSettings reads on every user load
        assertEquals(false, PreferenceManager.getDefaultSharedPreferences(app).getBoolean("notifications", true));
    }

    @Test
    public void referralSharesTheTextAndLinksOpenTheBrowser() throws Exception {
        signIn("more-refer");
        AppCompatActivity[] host = new AppCompatActivity[1];
        PreferenceFragmentCompat fragment = more(host);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens that sign-in asked for are not this test's
        }

        click(fragment, com.miririx.contributor.R.string.more_key_refer_contributor);
        Intent chooser = next(host[0]);
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("rid="));

        int[] links = {com.miririx.contributor.R.string.common_key_help_and_support, com.miririx.contributor.R.string.common_key_terms_of_service,
                com.miririx.contributor.R.string.common_key_privacy_policy, com.miririx.contributor.R.string.more_key_contributor_blog,
                com.miririx.contributor.R.string.common_key_facebook, com.miririx.contributor.R.string.common_key_twitter,
                com.miririx.contributor.R.string.common_key_instagram, com.miririx.contributor.R.string.common_key_linkedin,
                com.miririx.contributor.R.string.more_key_earnings_breakdown};
        for (int key : links) {
            click(fragment, key);
            Intent browser = next(host[0]);
            assertNotNull(app.getString(key), browser);
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertTrue(browser.getDataString(), browser.getDataString().startsWith("http"));
        }
    }

    @Test
    public void countsComeFromTheServer() throws Exception {
        stubs.server.State state = AppTestRunner.server().state();
        state.addApprovedMedia("more-counts", "image", "first");
        state.addApprovedMedia("more-counts", "image", "second");
        state.addApprovedMedia("more-counts", "video", "clip");
        state.addCollection("more-counts", "Set A");
        signIn("more-counts");
        AppCompatActivity[] host = new AppCompatActivity[1];
        PreferenceFragmentCompat fragment = more(host);
        for (int i = 0; i < 40; i++) idle();

        assertEquals("2 images", fragment.findPreference(app.getString(com.miririx.contributor.R.string.more_key_portfolio_images)).getSummary().toString());
        assertEquals("1 footage", fragment.findPreference(app.getString(com.miririx.contributor.R.string.more_key_portfolio_videos)).getSummary().toString());
        assertEquals("1 set", fragment.findPreference(app.getString(com.miririx.contributor.R.string.more_key_portfolio_sets)).getSummary().toString());
    }

    @Test
    public void signOutConfirmedReturnsToSignIn() throws Exception {
        signIn("more-sign-out");
        AppCompatActivity[] host = new AppCompatActivity[1];
        PreferenceFragmentCompat fragment = more(host);
        while (shadowOf(app).getNextStartedActivity() != null) { }
        click(fragment, com.miririx.contributor.R.string.more_key_sign_out);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = next(host[0]);

        assertNotNull(next);
        assertEquals(SignInUpActivity.class.getName(), next.getComponent().getClassName());
        for (int i = 0; i < 40 && ((ContributorShutterstockApplication) app).userManager.isLoggedIn(); i++) idle();
        assertTrue(!((ContributorShutterstockApplication) app).userManager.isLoggedIn());
    }
}
