package com.miririx.contributor.metadata;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import com.miririx.contributor.fragments.metadata.MetadataFragment;
import com.miririx.contributor.models.SimpleUploadItem;
import com.miririx.ui.enums.MediaTypeEnum;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.Predicate;

import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

/** Signs a user in and opens the metadata screen over some of their uploads, with the arguments the app's navigation passes. */
final class MetadataHost {
    final AppCompatActivity activity;

    MetadataHost(String user, State.Media... uploads) throws InterruptedException {
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode(user));
        for (int i = 0; i < 300 && !device.signedIn(); i++) idle();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Parcelable[] items = new Parcelable[uploads.length];
        for (int i = 0; i < uploads.length; i++) items[i] = new SimpleUploadItem(uploads[i].id, uploads[i].filename);
        Bundle args = new Bundle();
        args.putParcelableArray("upload_items", items);
        args.putSerializable("media_type", MediaTypeEnum.IMAGE);
        MetadataFragment screen = new MetadataFragment();
        screen.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
    }

    static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper();
        Thread.sleep(20);
    }

    List<String> texts() {
        return Screen.texts(activity);
    }

    boolean waitFor(Predicate<List<String>> shown) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            if (shown.test(texts())) return true;
            idle();
        }
        System.out.println("screen: " + texts());
        return false;
    }

    boolean waitFor(String text) throws InterruptedException {
        return waitFor(t -> t.stream().anyMatch(s -> s.contains(text)));
    }

    void tap(String text) throws InterruptedException {
        Screen.tap(activity, text);
        idle();
    }
}
