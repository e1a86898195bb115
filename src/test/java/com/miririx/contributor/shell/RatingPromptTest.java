/*
 * Checks the rating prompt that may appear when the main activity opens after sign-in. A fresh
 * install must show no dialog at all. With its shared preferences seeded to an install eleven days
 * back, six sessions and the current version code, the prompt does show, and two positive answers
 * lead to an activity started with a store link for the package.
 */
package com.miririx.contributor.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import host.AppTestRunner;
import host.Device;

@RunWith(AppTestRunner.class)
public class RatingPromptTest {
    @Test
    public void promptWaitsForEnoughLaunchesAndDays() {
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("new-rater"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        // The check passes when no dialog was ever created or when the latest one is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void agreeingToRateOpensTheStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The values are written with commit before the device starts, so they are already on disk
        // when the app reads them at launch; the file name and the keys must match the ones the
        // app uses.
        app.getSharedPreferences("rating_prompt_pref_file", 0).edit()
                .putLong("rating_prompt_install_date", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(11))
                .putInt("rating_prompt_session_count", 6)
                .putInt("rating_prompt_latest_app_version_code", app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode).commit();
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("rater"));
        // Once main is shown the prompt is up: its positive button is pressed, and then the
        // positive button of the dialog that follows, with device.after letting each click take
        // effect.
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        device.after();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        device.after();

        // Started activities form a queue; intents without data are drained until the first one
        // that carries a URI, which must be the store link.
        Intent next;
        do next = Shadows.shadowOf(device.top()).getNextStartedActivity();
        while (next != null && next.getData() == null);
        assertEquals("market://details?id=" + app.getPackageName(), next.getDataString());
    }
}
