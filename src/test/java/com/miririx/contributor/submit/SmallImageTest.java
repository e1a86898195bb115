package com.miririx.contributor.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.miririx.contributor.R;
import host.AppTestRunner;
import host.Device;
import host.Screen;

/** J29's error path on the to-submit list: an image below the size check fails there with its reason. */
@RunWith(AppTestRunner.class)
public class SmallImageTest {
    @Test
    public void anImageTooSmallFailsWithItsReasonAndStaysOffTheServer() throws Exception {
        Device device = new Device();
        Activity activity = AddMediaTest.pick(device, "picker-tim", 100, "tiny.png");
        List<String> texts = Screen.texts(activity);
        for (int i = 0; i < 30 && !texts.contains(activity.getString(R.string.upload_error_small_image)); i++) {
            device.work();
            texts = Screen.texts(activity);
        }
        assertTrue(texts + "", texts.contains(activity.getString(R.string.upload_error_small_image)));
        assertEquals(0, AppTestRunner.server().state().mediaOf("picker-tim").size());
    }
}
