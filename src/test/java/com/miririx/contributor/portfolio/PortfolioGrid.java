package com.miririx.contributor.portfolio;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.core.UserStorage;
import com.miririx.contributor.R;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import host.AppTestRunner;
import host.Device;
import stubs.server.State;

/** Signs a user with 25 approved items of a type in, shows a portfolio grid and scrolls it. */
final class PortfolioGrid {
    final AppCompatActivity activity;

    PortfolioGrid(String user, String type, Fragment screen, String countKey) throws InterruptedException {
        State state = AppTestRunner.server().state();
        for (int i = 0; i < 25; i++) state.addApprovedMedia(user, type, type + " " + i);
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode(user));
        for (int i = 0; i < 300 && new UserStorage(device.app).loadUser() == null; i++) idle();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putInt(countKey, 25);
        screen.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
    }

    static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper();
        Thread.sleep(20);
    }

    int shown() {
        RecyclerView grid = activity.findViewById(R.id.rv_images);
        return grid == null || grid.getAdapter() == null ? -1 : grid.getAdapter().getItemCount();
    }

    int waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 300 && shown() != count; i++) idle();
        return shown();
    }

    void scroll() {
        ((RecyclerView) activity.findViewById(R.id.rv_images)).scrollBy(0, 10_000);
    }
}
