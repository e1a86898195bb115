/*
 * Opens an upload's Metadata screen through EditMetadataTest.metadata and picks one category in
 * each of its two fields by tapping labels. It then waits for the stub server's record of the
 * upload to hold both categories.
 */
package com.miririx.contributor.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;
import java.util.List;

import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

/** The Metadata screen's two category fields take two of the server's categories, the second not offering the first's, and Save sends both. */
@RunWith(AppTestRunner.class)
public class ChooseCategoriesTest {
    @Test
    public void picksTwoOfTheServersCategoriesAndSavesThem() {
        State.Media upload = AppTestRunner.server().state().addUpload("meta-categories", "image", "A red kite over the hills", "kite", "bird");
        Device device = new Device();
        Activity activity = EditMetadataTest.metadata(device, "meta-categories", upload);
        Screen.tap(activity, "Category 1");
        device.work();
        Screen.tap(activity, "Animals/Wildlife");
        device.work();
        Screen.tap(activity, "Category 2");
        device.work();
        List<String> texts = Screen.texts(activity);
        // With field one set, Animals/Wildlife should show exactly once, as field one's value; a
        // count of 1 proves Category 2's list leaves it out.
        assertEquals(texts + "", 1, Collections.frequency(texts, "Animals/Wildlife"));
        Screen.tap(activity, "Arts");
        device.work();
        Screen.tap(activity, "Save");
        assertTrue(device.workUntil(() -> upload.categories.size() == 2));
        // The server record holds category ids, not names: the two picks arrive as "2" and "3", in
        // the order chosen.
        assertEquals(List.of("2", "3"), upload.categories);
    }
}
