package com.miririx.contributor.review;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import app.core.RejectedMediaFragment;
import com.miririx.ui.models.MediaRejectionReason;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class RejectedMediaTest {
    @Test
    public void aRejectedItemShowsTheReasonsTheServerGave() throws Exception {
        ReviewScreens screens = new ReviewScreens();
        State.Media md = screens.state.addApprovedMedia("review-rejected", "image", "reject: focus and noise");
        md.status = "PENDING";
        screens.state.reviewPending("review-rejected");
        screens.signIn("review-rejected");

        Bundle args = new Bundle();
        ArrayList<MediaRejectionReason> reasons = new ArrayList<>();
        for (String id : md.reasons) reasons.add(new MediaRejectionReason(id));
        args.putParcelableArrayList("media_rejection_reasons", reasons);
        args.putString("media_id", md.id);
        screens.show(new RejectedMediaFragment(), args);

        List<String> texts = screens.waitFor("Focus", "Noise");
        assertTrue(texts.toString(), texts.contains("The main subject is not in focus."));
        assertTrue(texts.toString(), texts.contains("Too much noise, grain or compression artifacts."));
        assertFalse(texts.toString(), texts.contains("Composition"));
    }
}
