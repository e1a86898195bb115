package com.miririx.contributor.uploads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

/** J56: an image shared into the app lands in the Upload tab and uploads there as a picked one does. */
@RunWith(AppTestRunner.class)
public class ShareIntoAppTest {
    @Test
    public void sharedImageUploadsAndTurnsComplete() throws Exception {
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("share-sue"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        File source = File.createTempFile("shared", ".png");
        ImageIO.write(new BufferedImage(2000, 2000, BufferedImage.TYPE_INT_RGB), "png", source);

        device.share(source.getPath(), "image/png");
        device.work();
        Activity main = device.top();
        List<State.Media> media = AppTestRunner.server().state().mediaOf("share-sue");
        List<String> texts = Screen.texts(main);
        for (int i = 0; i < 40 && (media.isEmpty() || !texts.contains(media.get(0).filename) || texts.contains("In queue")); i++) {
            device.work();
            media = AppTestRunner.server().state().mediaOf("share-sue");
            texts = Screen.texts(main);
        }
        assertEquals(1, media.size());
        assertEquals("INGESTED", media.get(0).workflow);
        assertTrue(texts + "", texts.contains(media.get(0).filename) && !texts.contains("In queue"));
    }
}
