/*
 * Follows earnings from a day's list into a media item's details pager. The first test checks that
 * the details page totals the item's sales over the whole month, not just the day tapped. The
 * second checks that the image and video pages load their header picture without an earnings
 * error, and that More options → Share starts a chooser around a send intent naming the item. It
 * also checks that Back returns to the day list with the app bar shown. header reads the current
 * page's DualImageView out of the pager.
 */
package com.miririx.contributor.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.miririx.contributor.R;
import com.miririx.ui.views.DualImageView;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

import host.AppTestRunner;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class EarningsDetailsTest {
    @Test
    public void aMediaItemOfTheDayShowsItsEarningsFromTheServer() {
        State state = AppTestRunner.server().state();
        LocalDate month = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        // Two sales of one item, on the third and seventh days: 3 for 4.50 and 9 for 2.00. The
        // month therefore reads 6.50 and the third day 4.50.
        state.addSale("itemearner", "7401", month.plusDays(2), "on_demand", 3, 4.5);
        state.addSale("itemearner", "7401", month.plusDays(6), "on_demand", 9, 2.0);

        EarningsScreens screens = new EarningsScreens("itemearner");
        assertTrue(screens.texts().toString(), screens.shows("$6.50"));
        screens.tap(month.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()));
        assertTrue(screens.texts().toString(), screens.shows("$4.50"));
        screens.tap("$4.50");
        assertTrue(screens.texts().toString(), screens.shows("7401"));
        screens.tap("7401");

        // The details page shows the item's total across both days, 4.50 + 2.00 = 6.50, and its
        // count, 3 + 9 = 12.
        assertTrue(screens.texts().toString(), screens.shows("$6.50"));
        assertTrue(screens.texts().toString(), screens.texts().contains("12"));
    }

    /** An image's page and, from the same day, a video's (an item that carries only its id and type: no thumbnail URL of its own). */
    @Test
    public void theDetailsPagesShowTheItemsImageTitleAndAShareItem() {
        // Coil keeps one shared image loader; resetting it makes this test build a fresh one.
        coil.Coil.reset();
        State state = AppTestRunner.server().state();
        State.Media image = state.addApprovedMedia("detailsviewer", "image", "harbour at dawn");
        State.Media video = state.addApprovedMedia("detailsviewer", "video", "waves");
        LocalDate month = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        state.addSale("detailsviewer", image.id, month.plusDays(3), "on_demand", 2, 3.25);
        state.addSale("detailsviewer", video.id, month.plusDays(3), "on_demand", 1, 1.5);

        EarningsScreens screens = new EarningsScreens("detailsviewer");
        // Both items sold on the fourth day, 3.25 + 1.50 = 4.75, which is also the month total.
        assertTrue(screens.texts().toString(), screens.shows("$4.75"));
        screens.tap(month.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()));
        screens.tap("$4.75");
        assertTrue(screens.texts().toString(), screens.shows(image.id));
        screens.tap(image.id);

        AppCompatActivity main = (AppCompatActivity) screens.device.top();
        assertTrue(screens.texts().toString(), screens.shows("Image " + image.id));
        // Image loading is asynchronous, so the check waits for the header's top view to get a
        // drawable.
        assertTrue(screens.device.workUntil(() -> header(main).getTopImageView().getDrawable() != null));
        String failed = main.getString(R.string.media_details_earnings_load_failed);
        assertFalse(screens.texts().toString(), screens.texts().contains(failed));

        screens.tap("More options");
        screens.tap("Share");
        // Share starts a chooser whose EXTRA_INTENT carries the send intent itself.
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).contains(image.id));

        screens.device.back();
        assertTrue(main.getSupportActionBar().isShowing());
        screens.tap(video.id);
        assertTrue(screens.texts().toString(), screens.shows("Video " + video.id));
        // For the video, the wait is on the header's bottom view instead.
        assertTrue(screens.device.workUntil(() -> header(main).getBottomImageView().getDrawable() != null));
        // One more round of work lets a late failed earnings load show its message before the
        // check for its absence.
        screens.device.work();
        assertFalse(screens.texts().toString(), screens.texts().contains(failed));
    }

    /** The image at the head of the pager's current page. */
    private static DualImageView header(AppCompatActivity main) {
        ViewPager2 pager = main.findViewById(R.id.pager);
        // ViewPager2 keeps its pages in a RecyclerView that is its first child.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // The current page's holder is null until it is laid out, and this line would then throw
        // rather than return null.
        return pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView.findViewById(R.id.div_image);
    }
}
