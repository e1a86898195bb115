/*
 * Shares generated PNGs into the app with device.share and follows them on the stub server and in
 * the Upload tab. The first test shares three images in turn; after each, it waits until the
 * server holds n media, every server filename is listed, the tab reads "Not submitted (n)" and
 * nothing is "In queue", and then it opens the first row's Metadata screen. The second test shares
 * once from outside the app, recreates the activity and checks that the server still holds one
 * item.
 */
package com.miririx.contributor.uploads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** Images shared into the app one after another land in the Upload tab and upload there as picked ones do, each with its row and count. */
@RunWith(AppTestRunner.class)
public class ShareIntoAppTest {
    @Test
    public void sharedImagesUploadAndTurnComplete() throws Exception {
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("share-sue"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        for (int n = 1; n <= 3; n++) {
            File source = File.createTempFile("shared", ".png");
            ImageIO.write(new BufferedImage(2000, 2000, BufferedImage.TYPE_INT_RGB), "png", source);
            device.share(source.getPath(), "image/png");
            // The lambda needs an effectively final copy of the loop counter.
            int count = n;
            // For n = 2 this waits for two media on the server, both of their names in the list
            // and "Not submitted (2)".
            java.util.function.BooleanSupplier shown = () -> AppTestRunner.server().state().mediaOf("share-sue").size() == count
                    && Screen.texts(device.top()).containsAll(names()) && Screen.texts(device.top()).contains("Not submitted (" + count + ")")
                    && !Screen.texts(device.top()).contains("In queue");
            device.workUntil(shown);
            List<State.Media> media = AppTestRunner.server().state().mediaOf("share-sue");
            List<String> texts = Screen.texts(device.top());
            assertEquals(n, media.size());
            // The newest share is expected at index n - 1 of the user's media list, already
            // ingested.
            assertEquals("INGESTED", media.get(n - 1).workflow);
            assertTrue(texts + "", texts.containsAll(names()) && texts.contains("Not submitted (" + n + ")") && !texts.contains("In queue"));
        }

        // a shared upload's row opens the Metadata screen, as a picked one's does
        Screen.tap(device.top(), names().get(0));
        // "Category 1" is a text of the Metadata screen, so seeing it shows that the screen
        // opened.
        assertTrue(Screen.texts(device.top()).toString(), device.workUntilShown("Category 1"));
    }

    /** The user shares an image into the app from outside it and turns the device: the image is uploaded once, not again. */
    @Test
    public void sharedImageIsNotUploadedAgainWhenTheScreenTurns() throws Exception {
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("share-rob"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        device.back(); // leaves the app, so the share starts it anew
        File source = File.createTempFile("shared", ".png");
        ImageIO.write(new BufferedImage(2000, 2000, BufferedImage.TYPE_INT_RGB), "png", source);
        device.share(source.getPath(), "image/png");
        // The single upload is finished before the screen turns, so any second upload after the
        // recreation would show up as a second media item.
        assertTrue(device.workUntil(() -> AppTestRunner.server().state().mediaOf("share-rob").size() == 1
                && !Screen.texts(device.top()).contains("In queue")));

        device.top().recreate(); // the screen turns: the system recreates the activity
        device.work();
        // Two work passes let the recreated activity start and run whatever it schedules before
        // the count is checked.
        device.work();

        assertEquals(1, AppTestRunner.server().state().mediaOf("share-rob").size());
    }

    /**
     * The filenames of all of share-sue's media on the server, in the server's order; toList
     * returns an unmodifiable list.
     */
    private static List<String> names() {
        return AppTestRunner.server().state().mediaOf("share-sue").stream().map(m -> m.filename).toList();
    }
}
