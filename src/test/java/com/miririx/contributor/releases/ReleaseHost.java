/*
 * Signs a user in through the auth deep link, using a code the stub server issues for that user.
 * It waits for the main activity and keeps it as the screen that every later tap and text read
 * works on. Each navigation helper taps through menus and then waits for a text that marks the
 * next screen. Every tap runs pending device work afterwards, so the next step sees its result.
 */
package com.miririx.contributor.releases;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;
import java.nio.file.Files;

import host.AppTestRunner;
import host.Device;
import host.Screen;

/** A user signed in on the app's main screen, who taps their way to the releases screens. */
final class ReleaseHost {
    final Device device = new Device();
    final Activity main;

    ReleaseHost(String user) {
        // Each test passes its own user name, which keeps server state from different tests apart.
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode(user));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        main = device.top();
    }

    /** More → Manage releases. */
    void openManageReleases() {
        tap("More");
        tap("Manage releases");
    }

    /** Add releases, from Manage releases with none yet. */
    void openCreateFirstRelease() {
        waitForText("Add releases");
        tap("Add releases");
        waitForText("Continue");
    }

    /** ⋮ → Create release, from Manage releases. */
    void openCreateRelease() {
        tap("More options");
        tap("Create release");
        waitForText("Continue");
    }

    /** Chooses the gallery as the create screen's source and answers its picker with a small JPEG. */
    void pickImage() throws Exception {
        File image = File.createTempFile("signed", ".jpg");
        Files.write(image.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        tap("Upload");
        tap("Gallery");
        device.result(image.getPath());
        device.work();
    }

    void tap(String text) {
        try {
            Screen.tap(main, text);
        } catch (IllegalArgumentException e) {
            // Rethrown with the activity name and the visible texts, so a failed tap reports what
            // was on screen.
            throw new IllegalArgumentException(e.getMessage() + " on " + main.getClass().getSimpleName() + " " + texts(), e);
        }
        device.work();
    }

    String texts() {
        return Screen.texts(main).toString();
    }

    void waitForText(String text) {
        // workUntil's result decides the assertion, and the current texts become the failure
        // message if the text never appears.
        assertTrue(texts(), device.workUntil(() -> Screen.texts(main).contains(text)));
    }
}
