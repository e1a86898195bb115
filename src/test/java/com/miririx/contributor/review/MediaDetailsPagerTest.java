/*
 * Seeds two items for one user, marks them PENDING and has the stub server review them, then sets
 * the newer one's review time a minute after the older's. After sign-in, the test opens Recently
 * reviewed and taps the newer item. The pager's first page must show the newer item's reason, and
 * after one swipe its second page must show the older item's reason, with the current item at 1.
 */
package com.miririx.contributor.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.miririx.contributor.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

/** A reviewed item opens the details pager, which swipes to the next item. */
@RunWith(AppTestRunner.class)
public class MediaDetailsPagerTest {
    /**
     * Reads the texts of the page at the given adapter position from the RecyclerView that
     * ViewPager2 holds as its first child. It returns "" while the pager or that page is not laid
     * out, so it can be polled inside workUntil.
     */
    private static String page(Activity main, int position) {
        ViewPager2 pager = main.findViewById(R.id.pager);
        RecyclerView.ViewHolder page = pager == null ? null : ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
        return page == null ? "" : Screen.items(List.<View>of(page.itemView)).toString();
    }

    @Test
    public void aReviewedItemOpensTheDetailsPagerThatSwipesToTheNextItem() {
        Device device = new Device();
        State state = AppTestRunner.server().state();
        State.Media older = state.addApprovedMedia("review-pager", "image", "reject: trademark logo");
        State.Media newer = state.addApprovedMedia("review-pager", "image", "reject: out of focus");
        older.status = newer.status = "PENDING";
        state.reviewPending("review-pager");
        // The 60-second gap fixes the order, putting the newer item at position 0 and the older
        // one a swipe away at position 1.
        newer.reviewed = older.reviewed.plusSeconds(60);

        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("review-pager"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        Activity main = device.top();
        Screen.tap(main, main.getString(R.string.uploads_title));
        device.workUntilShown(main.getString(R.string.uploads_pending_submission_list_title));
        Screen.tap(main, main.getString(R.string.uploads_recently_reviewed_list_title));
        assertTrue(device.workUntilShown("reject: out of focus"));
        Screen.tap(main, "reject: out of focus");
        assertTrue(page(main, 0), device.workUntil(() -> page(main, 0).contains("The main subject is not in focus.")));

        Screen.swipe(main, "pager", true);
        assertTrue(page(main, 1), device.workUntil(() -> page(main, 1).contains("The content shows logos or protected designs.")));
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.pager)).getCurrentItem());
    }
}
