package com.miririx.contributor.uploads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.miririx.contributor.activities.image_share.ShareStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import host.AppTestRunner;
import host.Device;

/** J56: an image shared into the app is copied into its files and handed on to the next screen. */
@RunWith(AppTestRunner.class)
public class ShareIntoAppTest {
    @Test
    public void sharedImageIsCopiedAndHandedOn() throws Exception {
        Device device = new Device();
        File source = File.createTempFile("shared", ".jpg");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(source.toPath(), bytes);

        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(source))
                .setClass(device.app, ShareStartActivity.class);
        Activity share = Robolectric.buildActivity(ShareStartActivity.class, intent).setup().get();
        for (int i = 0; i < 50 && !share.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }

        assertTrue(share.isFinishing());
        assertTrue(share.getIntent().getBooleanExtra("is_share_intent", false));
        ArrayList<String> images = share.getIntent().getStringArrayListExtra("shared_images");
        assertEquals(1, images.size());
        File copy = new File(images.get(0));
        assertEquals(device.app.getFilesDir(), copy.getParentFile());
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
    }
}
