package com.miririx.contributor.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import com.miririx.contributor.R;
import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

/** J28/J31: two images picked one after the other upload and turn complete in the open to-submit list; its tab count follows. */
@RunWith(AppTestRunner.class)
public class AddMediaTest {
    @Test
    public void pickedImagesUploadAndTurnComplete() throws Exception {
        Device device = new Device();
        Activity activity = uploadsTab(device, "picker-pat");
        pick(device, activity, png(activity, "beach.png", true));
        pick(device, activity, png(activity, "forest.png", true));

        List<String> texts = waitFor(device, activity, t -> t.contains("Not submitted (2)") && !t.contains("In queue"));
        List<State.Media> media = AppTestRunner.server().state().mediaOf("picker-pat");
        assertEquals(2, media.size());
        for (State.Media m : media) assertTrue(texts + "", texts.contains(m.filename));
        assertFalse(texts + "", texts.contains("In queue"));
        assertTrue(texts + "", texts.contains("Not submitted (2)"));
    }

    /** Signs the user in and opens the Upload tab. */
    static Activity uploadsTab(Device device, String user) {
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode(user));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        Activity activity = device.top();
        Screen.tap(activity, activity.getString(R.string.uploads_title));
        device.work();
        return activity;
    }

    /** Taps the add button and answers the picker with the file, as the console's result command does. */
    static void pick(Device device, Activity activity, File file) {
        Screen.tap(activity, "ib_add");
        device.work();
        device.result(file.getPath());
        device.work();
    }

    static List<String> waitFor(Device device, Activity activity, Predicate<List<String>> shown) {
        List<String> texts = Screen.texts(activity);
        for (int i = 0; i < 40 && !shown.test(texts); i++) {
            device.work();
            texts = Screen.texts(activity);
        }
        return texts;
    }

    /** A 2000x2000 PNG: random colours or, for a file the server refuses, one blank bit per pixel (under 1 KB). */
    static File png(Activity activity, String name, boolean real) throws Exception {
        byte[] row = new byte[real ? 1 + 2000 * 3 : 1 + 250];
        if (real) new Random(name.hashCode()).nextBytes(row);
        row[0] = 0;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < 2000; y++) z.write(row);
        }
        File f = new File(activity.getCacheDir(), name);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(f))) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[] {0, 0, 0x07, (byte) 0xd0, 0, 0, 0x07, (byte) 0xd0, (byte) (real ? 8 : 1), (byte) (real ? 2 : 0), 0, 0, 0});
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
        }
        return f;
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws Exception {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes());
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
