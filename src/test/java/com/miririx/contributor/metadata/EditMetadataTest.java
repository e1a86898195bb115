package com.miririx.contributor.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import host.AppTestRunner;
import host.Screen;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class EditMetadataTest {
    @Test
    public void describesAndCategorisesAnUploadThenSavesItToTheServer() throws Exception {
        State state = AppTestRunner.server().state();
        State.Media upload = state.addUpload("meta-edit", "image", "", "kite", "bird", "sky", "hills", "flight", "wings", "red");
        MetadataHost screen = new MetadataHost("meta-edit", upload);

        assertTrue(screen.waitFor("Category 1"));
        Screen.type(screen.activity, "Description", "A red kite over the hills");
        screen.tap("Category 1");
        screen.tap("Animals/Wildlife");
        screen.tap("Category 2");
        screen.tap("Arts");
        screen.tap("Save");

        for (int i = 0; i < 300 && upload.categories.size() < 2; i++) MetadataHost.idle();
        assertEquals("A red kite over the hills", upload.description);
        assertEquals(List.of("2", "3"), upload.categories);

        Screen.type(screen.activity, "Description", "A red kite over green hills");
        screen.tap("<");
        assertTrue(screen.waitFor("You have unsaved changes."));
        assertEquals("A red kite over the hills", upload.description);
    }
}
