package com.miririx.contributor.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;


import org.junit.Test;
import org.junit.runner.RunWith;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import javax.imageio.ImageIO;

import com.miririx.contributor.R;
import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

/** J28: on the to-submit list, two images picked from the gallery are listed and uploaded to the server. */
@RunWith(AppTestRunner.class)
public class AddMediaTest {
    @Test
    public void twoImagesFromTheGalleryAreListedAndUploaded() throws Exception {
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("picker-pat"));
        device.work();
        Activity activity = device.top();
        Screen.tap(activity, activity.getString(R.string.uploads_title));
        device.work();
        Screen.tap(activity, "ib_add");
        device.work();

        ClipData clip = ClipData.newRawUri(null, image(activity, "beach.png"));
        clip.addItem(new ClipData.Item(image(activity, "forest.png")));
        Intent data = new Intent().setData(clip.getItemAt(0).getUri());
        data.setClipData(clip);
        Field pending = Device.class.getDeclaredField("pending");
        pending.setAccessible(true);
        shadowOf(activity).receiveResult((Intent) pending.get(device), Activity.RESULT_OK, data);
        device.work();

        List<State.Media> media = AppTestRunner.server().state().mediaOf("picker-pat");
        for (int i = 0; i < 30 && media.size() < 2; i++) {
            device.work();
            media = AppTestRunner.server().state().mediaOf("picker-pat");
        }
        assertEquals(2, media.size());
        List<String> texts = Screen.texts(activity);
        for (int i = 0; i < 30 && texts.contains("In queue"); i++) {
            device.work();
            texts = Screen.texts(activity);
        }
        for (State.Media m : media) assertTrue(texts + "", texts.contains(m.filename));
        assertFalse(texts + "", texts.contains("In queue"));
    }

    private static Uri image(Activity activity, String name) throws Exception {
        File f = new File(activity.getCacheDir(), name);
        ImageIO.write(new BufferedImage(2000, 2000, BufferedImage.TYPE_INT_RGB), "png", f);
        return Uri.fromFile(f);
    }
}
