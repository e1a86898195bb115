package com.miririx.contributor.releases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.nio.file.Files;

import app.core.MenuIds;
import host.AppTestRunner;
import host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class CreateReleaseTest {
    private void pickFile(ReleaseHost host, File file) {
        Screen.tap(host.activity, "Upload image");
        host.idle();
        Screen.tap(host.activity, "Gallery");
        host.idle();
        ShadowActivity.IntentForResult request = shadowOf(host.activity).getNextStartedActivityForResult();
        assertNotNull(request);
        shadowOf(host.activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        host.idle();
    }

    @Test
    public void modelAndPropertyReleasesAreCreatedAndListed() throws Exception {
        File image = File.createTempFile("signed", ".jpg");
        Files.write(image.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        ReleaseHost host = new ReleaseHost();
        host.signIn("release-author");

        host.open(MenuIds.createReleaseFragment, null);
        host.waitForText("Upload image");
        Screen.tap(host.activity, "Create");
        host.waitForText("Enter a name.");

        Screen.type(host.activity, "Name", "Mara in the studio");
        Screen.tap(host.activity, "20s");
        Screen.tap(host.activity, "Female");
        Screen.tap(host.activity, "Caucasian");
        pickFile(host, image);
        Screen.tap(host.activity, "Create");
        host.waitFor(() -> "Release created".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Release created", ShadowToast.getTextOfLatestToast());

        host.open(MenuIds.createReleaseFragment, null);
        host.waitForText("Upload image");
        Screen.tap(host.activity, "Property");
        Screen.type(host.activity, "Name", "Harbour warehouse");
        pickFile(host, image);
        ShadowToast.reset();
        Screen.tap(host.activity, "Create");
        host.waitFor(() -> "Release created".equals(ShadowToast.getTextOfLatestToast()));

        Bundle args = new Bundle();
        args.putBoolean("is_highlight_selected_release", false);
        args.putBoolean("handle_release_edit", false);
        host.open(MenuIds.manageReleaseFragment, args);
        host.waitForText("Harbour warehouse");
        assertTrue(host.texts(), host.texts().contains("Mara in the studio"));
    }
}
