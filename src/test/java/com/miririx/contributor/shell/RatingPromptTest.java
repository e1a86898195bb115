package com.miririx.contributor.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.core.RatingPrompt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import host.AppTestRunner;

@RunWith(AppTestRunner.class)
public class RatingPromptTest {
    private final List<RatingPrompt.RatingOutcome> outcomes = new ArrayList<>();

    private RatingPrompt start(AppCompatActivity activity) {
        RatingPrompt prompt = new RatingPrompt.RatingPromptBuilder(activity)
                .setUsesUntilPrompt(7).setDaysUntilPrompt(10).setSessionsUntilPrompt(3)
                .setListener(outcomes::add).build();
        prompt.initialize(null, "App");
        return prompt;
    }

    @Test
    public void promptShowsAfterEnoughLaunchesAndDays() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        start(activity);
        assertFalse(outcomes.contains(RatingPrompt.RatingOutcome.SHOW));

        SharedPreferences prefs = activity.getSharedPreferences("rating_prompt_pref_file", 0);
        prefs.edit().putLong("rating_prompt_install_date", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(11))
                .putInt("rating_prompt_session_count", 6).commit();
        start(activity);

        assertEquals(RatingPrompt.RatingOutcome.SHOW, outcomes.get(outcomes.size() - 1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
