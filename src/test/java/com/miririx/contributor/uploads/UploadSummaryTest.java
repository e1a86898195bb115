package com.miririx.contributor.uploads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.miririx.contributor.activities.sign_in_up.SignInUpActivity;
import com.miririx.ui.enums.MediaTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.core.UploadSummaryState;
import app.core.UploadSummaryViewModel;
import host.AppTestRunner;
import host.Device;
import stubs.server.State;

/** J27: the upload tabs' counts come from the server's media summary, per media type. */
@RunWith(AppTestRunner.class)
public class UploadSummaryTest {
    @Test
    public void countsComeFromTheServerPerMediaType() {
        Device device = new Device();
        State state = AppTestRunner.server().state();
        String code = AppTestRunner.server().issueCode("counter-carl");
        State.Media toSubmit = state.addApprovedMedia("counter-carl", "image", "to submit");
        toSubmit.status = null;
        toSubmit.reviewed = null;
        state.addApprovedMedia("counter-carl", "image", "rejected").status = "REJECTED";
        State.Media video = state.addApprovedMedia("counter-carl", "video", "video to submit");
        video.status = null;
        video.reviewed = null;
        device.open("sstkcontributor://authentication_completed?code=" + code);
        device.work();

        assertTrue(((com.miririx.contributor.ContributorShutterstockApplication) device.app).userManager.isLoggedIn());
        SignInUpActivity activity = Robolectric.buildActivity(SignInUpActivity.class).create().get();
        UploadSummaryViewModel viewModel = new ViewModelProvider(activity, activity.getViewModelFactory()).get(UploadSummaryViewModel.class);
        viewModel.loadSummary();
        for (int i = 0; i < 20 && !(viewModel.getStateLiveData().getValue() instanceof UploadSummaryState); i++) device.work();
        assertTrue(viewModel.hasSummary());
        UploadSummaryState images = (UploadSummaryState) viewModel.getStateLiveData().getValue();
        assertEquals(MediaTypeEnum.IMAGE, images.getMediaType());
        assertEquals(1, images.getPendingCount());
        assertEquals(1, images.details().getRejected());

        assertEquals(MediaTypeEnum.VIDEO, viewModel.setMediaType(1));
        device.work();
        UploadSummaryState videos = (UploadSummaryState) viewModel.getStateLiveData().getValue();
        assertEquals(MediaTypeEnum.VIDEO, videos.getMediaType());
        assertEquals(1, videos.getPendingCount());
        assertEquals(0, videos.details().getPendingApproval());
    }
}
