package com.miririx.contributor.portfolio;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.miririx.contributor.R;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import host.AppTestRunner;
import host.Device;
import stubs.server.State;

/** Signs a user in, shows a portfolio screen and counts or scrolls its list. */
final class PortfolioGrid {
    final AppCompatActivity activity;
    private int list;

    /** With 25 approved items of a type, the grid of that type. */
    PortfolioGrid(String user, String type, Fragment screen, String countKey) throws InterruptedException {
        this(seed(user, type), screen, args(countKey, 25), R.id.rv_images);
    }

    PortfolioGrid(String user, Fragment screen, Bundle args, int list) throws InterruptedException {
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode(user));
        for (int i = 0; i < 300 && !device.signedIn(); i++) idle();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        show(screen, args, list);
    }

    void show(Fragment screen, Bundle args, int list) {
        this.list = list;
        screen.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, screen).commitNow();
    }

    private static String seed(String user, String type) {
        State state = AppTestRunner.server().state();
        for (int i = 0; i < 25; i++) state.addApprovedMedia(user, type, type + " " + i);
        return user;
    }

    private static Bundle args(String key, int count) {
        Bundle args = new Bundle();
        args.putInt(key, count);
        return args;
    }

    static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper();
        Thread.sleep(20);
    }

    int shown() {
        RecyclerView grid = activity.findViewById(list);
        return grid == null || grid.getAdapter() == null ? -1 : grid.getAdapter().getItemCount();
    }

    int waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 300 && shown() != count; i++) idle();
        return shown();
    }

    void scroll() {
        ((RecyclerView) activity.findViewById(list)).scrollBy(0, 10_000);
    }
}
