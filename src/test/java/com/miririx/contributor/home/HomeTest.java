/*
 * Drives the signed-in Home tab on a simulated device against the stub server. signIn turns a
 * server-issued code into the app's authentication deep link and waits for the main activity.
 * waitFor polls the screen's texts until one of them contains a string. One test seeds an approved
 * image and a sale before sign-in, so Home's first load already sees them. The other test forces
 * night mode and reads the color the text is actually laid out with. shown returns the navigation
 * host's current fragment, and nextOutside waits for an outside start that carries data and
 * consumes it.
 */
package com.miririx.contributor.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.miririx.contributor.activities.main.MainActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.core.MenuIds;
import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class HomeTest {
    /**
     * Passes only once MainActivity is on top. The assertion message carries the actual top
     * activity, so a failed sign-in shows where the app stopped.
     */
    static Device signIn(String name) {
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode(name));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        assertTrue(String.valueOf(device.top()), device.top() instanceof MainActivity);
        return device;
    }

    static boolean waitFor(Device device, String text) {
        return device.workUntil(() -> {
            // Forces a fresh layout before each read, so text from data that arrived since the
            // last frame is in place when Screen.texts collects it.
            device.top().getWindow().getDecorView().requestLayout();
            // Matches by contains, not equality, so "7.25" is found inside a longer formatted
            // amount.
            return Screen.texts(device.top()).stream().anyMatch(t -> t.contains(text));
        });
    }

    static Fragment shown(Activity activity) {
        // Casts the top activity to FragmentActivity and the fragment under
        // MenuIds.nav_host_fragment to NavHostFragment, so either cast throws if those do not
        // hold. The primary navigation fragment is the destination currently shown.
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(MenuIds.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The address the app last opened outside itself (the browser's), once it has. */
    static String nextOutside(Device device) {
        // Peeks rather than gets, so the wait does not consume the intent. It also requires data,
        // so a start without an address does not end the wait. The get below then consumes it.
        device.workUntil(() -> shadowOf(device.top()).peekNextStartedActivity() != null && shadowOf(device.top()).peekNextStartedActivity().getData() != null);
        return String.valueOf(shadowOf(device.top()).getNextStartedActivity().getData());
    }

    @Test
    public void homeShowsUnpaidEarningsReviewedMediaAndTrendingKeywords() {
        // Seeds before signIn, so the first Home load already sees the approved image and a sale
        // dated today whose 7.25 the test later looks for.
        State state = AppTestRunner.server().state();
        State.Media lake = state.addApprovedMedia("home-dana", "image", "Mountain lake at dawn", "alpinelake", "dawn");
        state.addSale("home-dana", lake.id, LocalDate.now(), "on_demand", 4, 7.25);

        Device device = signIn("home-dana");

        // The amount shows only once earnings have loaded. After that, the label and the image's
        // filename are checked in one snapshot, while the keyword gets its own wait.
        assertTrue(Screen.texts(device.top()).toString(), waitFor(device, "7.25"));
        List<String> texts = Screen.texts(device.top());
        assertTrue(texts.toString(), texts.contains("Unpaid earnings"));
        assertTrue(texts.toString(), texts.contains(lake.filename));
        assertTrue(texts.toString(), waitFor(device, "alpinelake"));
    }

    @Test
    public void darkModeTextIsLightOnHome() throws Exception {
        // Night mode is a process-wide default, so the finally block restores follow-system;
        // without it, later tests would run dark.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        try {
            Device device = signIn("home-night");
            assertTrue(Screen.texts(device.top()).toString(), waitFor(device, "Unpaid earnings"));
            SemanticsNode text = (SemanticsNode) Screen.find(device.top(), "Unpaid earnings").target();
            List<TextLayoutResult> layout = new ArrayList<>();
            // Invoking the semantics action fills the list with the text's layout result; element
            // 0 carries the style the text was drawn with.
            text.getConfig().get(SemanticsActions.INSTANCE.getGetTextLayoutResult()).getAction().invoke(layout);
            Object style = layout.get(0).getLayoutInput().getStyle();
            // Reads the style's color by reflection. For an sRGB Compose color, the upper 32 bits
            // are the ARGB int that luminance takes, so a value above 0.5 means light text.
            long color = (long) style.getClass().getMethod("getColor-0d7_KjU").invoke(style);
            assertTrue(Long.toHexString(color), android.graphics.Color.luminance((int) (color >>> 32)) > 0.5f);
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
