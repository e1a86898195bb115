package com.miririx.contributor.review;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import app.core.UserStorage;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

/** Signs a user in and shows one review screen, as the upload tabs and the details pager host them. */
final class ReviewScreens {
    final Device device = new Device();
    final State state = AppTestRunner.server().state();
    AppCompatActivity activity;

    void signIn(String user) throws InterruptedException {
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode(user));
        for (int i = 0; i < 300 && new UserStorage(device.app).loadUser() == null; i++) idle();
    }

    AppCompatActivity show(Fragment screen, Bundle args) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        return activity;
    }

    static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper();
        Thread.sleep(20);
    }

    List<String> texts() {
        return Screen.texts(activity);
    }

    /** Waits until every text shows; returns the screen's texts. */
    List<String> waitFor(String... texts) throws InterruptedException {
        for (int i = 0; i < 300 && !texts().containsAll(List.of(texts)); i++) idle();
        return texts();
    }
}
