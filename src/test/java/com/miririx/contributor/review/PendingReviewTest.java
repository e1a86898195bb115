package com.miririx.contributor.review;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import app.core.PendingReviewFragment;
import com.miririx.contributor.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import host.Screen;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class PendingReviewTest {
    @Test
    public void pendingItemsAreListedAndOneIsCancelled() throws Exception {
        ReviewScreens screens = new ReviewScreens();
        State.Media keep = screens.state.addApprovedMedia("review-pending", "image", "sunrise over hills");
        State.Media cancel = screens.state.addApprovedMedia("review-pending", "image", "blurry duplicate");
        keep.status = cancel.status = "PENDING";
        screens.signIn("review-pending");

        screens.show(new PendingReviewFragment(), new Bundle());
        screens.waitFor("sunrise over hills", "blurry duplicate");

        RecyclerView list = screens.activity.findViewById(R.id.rv_pending_review);
        android.widget.ImageView thumb = list.getChildAt(0).findViewById(R.id.iv_thumb);
        for (int i = 0; i < 300 && thumb.getDrawable() == null; i++) ReviewScreens.idle();
        assertNotNull(thumb.getDrawable());
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(i));
            if (Screen.items(List.of(row.itemView)).stream().anyMatch(it -> "blurry duplicate".equals(it.text())))
                row.itemView.performLongClick();
        }
        ReviewScreens.idle();
        Screen.tap(screens.activity, "Delete");
        for (int i = 0; i < 300 && screens.state.media(cancel.id) != null; i++) ReviewScreens.idle();
        assertNull(screens.state.media(cancel.id));
        assertNotNull(screens.state.media(keep.id));
        for (int i = 0; i < 300 && screens.texts().contains("blurry duplicate"); i++) ReviewScreens.idle();
        assertFalse(screens.texts().toString(), screens.texts().contains("blurry duplicate"));
        assertTrue(screens.texts().toString(), screens.texts().contains("sunrise over hills"));
    }
}
