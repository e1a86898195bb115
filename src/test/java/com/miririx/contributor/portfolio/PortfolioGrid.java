/*
 * Signs a user in, opens More, waits for a text and taps a row. It then reads the item count of a
 * RecyclerView that it finds by id on the top activity. list can be changed, so a test can point
 * it at another screen's list after navigating.
 */
package com.miririx.contributor.portfolio;

import androidx.recyclerview.widget.RecyclerView;
import stubs.server.State;

import host.AppTestRunner;
import host.Device;
import host.Screen;

/** A user signed in, who goes More → a portfolio row, and counts or scrolls the list there. */
final class PortfolioGrid {
    final Device device = new Device();
    int list;

    /** Taps the row once More shows the text (its count, as the screen's title takes it from there). */
    PortfolioGrid(String user, String more, String row, int list) {
        this.list = list;
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode(user));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        tap("moreFragment");
        // Waiting for this text first means More shows its server data by the time the row is
        // tapped.
        device.workUntilShown(more);
        tap(row);
    }

    /**
     * Adds count approved items named after the type and an index, for example "image 0" to "image
     * 24" for 25. It returns user so the call can go straight into the constructor.
     */
    static String seed(String user, String type, int count) {
        State state = AppTestRunner.server().state();
        for (int i = 0; i < count; i++) state.addApprovedMedia(user, type, type + " " + i);
        return user;
    }

    /** Scrolls the lists down until the text shows, and taps it. */
    void tap(String text) {
        Screen.scroll(device.top(), text, device::work);
        Screen.tap(device.top(), text);
        device.work();
    }

    boolean says(String text) {
        return device.workUntilShown(text);
    }

    int shown() {
        RecyclerView grid = device.top().findViewById(list);
        // Returns -1 for a missing list or adapter, distinct from an empty list's 0.
        return grid == null || grid.getAdapter() == null ? -1 : grid.getAdapter().getItemCount();
    }

    int waitFor(int count) {
        // Returns the count actually shown, so an assertEquals reports the last value if the wait
        // timed out.
        device.workUntil(() -> shown() == count);
        return shown();
    }

    void scroll() {
        ((RecyclerView) device.top().findViewById(list)).scrollBy(0, 10_000);
    }
}
