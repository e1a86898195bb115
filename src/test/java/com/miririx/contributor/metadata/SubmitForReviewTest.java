package com.miririx.contributor.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import host.AppTestRunner;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class SubmitForReviewTest {
    @Test
    public void submitsACompleteUploadAndShowsTheServersErrorForABadOne() throws Exception {
        State state = AppTestRunner.server().state();
        State.Media ready = state.addUpload("meta-submit", "image", "A red kite over the hills",
                "kite", "bird", "sky", "hills", "flight", "wings", "red", "raptor");
        ready.categories = List.of("2");
        State.Media bad = state.addUpload("meta-submit", "image", "Two swans on a lake",
                "swan", "bird", "lake", "water", "white", "pair", "calm", "swan!");
        bad.categories = List.of("2");

        MetadataHost first = new MetadataHost("meta-submit", ready);
        assertTrue(first.waitFor("Animals/Wildlife"));
        first.tap("Submit");
        for (int i = 0; i < 300 && ready.status == null; i++) MetadataHost.idle();
        assertEquals("PENDING", ready.status);

        MetadataHost second = new MetadataHost("meta-submit", bad);
        assertTrue(second.waitFor("Animals/Wildlife"));
        second.tap("Submit");
        assertTrue(second.waitFor("KEYWORDS_ERROR"));
        assertTrue(second.texts().contains("Submission failed"));
        assertNull(bad.status);
    }
}
