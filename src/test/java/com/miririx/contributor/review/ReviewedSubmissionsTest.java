package com.miririx.contributor.review;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import app.core.ReviewedSubmissionsFragment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class ReviewedSubmissionsTest {
    @Test
    public void approvedAndRejectedItemsAreListedWithTheirStatus() throws Exception {
        ReviewScreens screens = new ReviewScreens();
        screens.state.addApprovedMedia("review-list", "image", "harbour at dawn");
        State.Media rejected = screens.state.addApprovedMedia("review-list", "image", "reject: blurry cat");
        rejected.status = "PENDING";
        screens.state.reviewPending("review-list");
        screens.signIn("review-list");
        screens.device.work();
        State.Media pending = screens.state.addApprovedMedia("review-list", "image", "still waiting");
        pending.status = "PENDING";

        screens.show(new ReviewedSubmissionsFragment(), new Bundle());
        List<String> texts = screens.waitFor("harbour at dawn", "reject: blurry cat");
        assertTrue(texts.toString(), texts.contains("APPROVED"));
        assertTrue(texts.toString(), texts.contains("REJECTED"));
        assertFalse(texts.toString(), texts.contains("still waiting"));
    }
}
