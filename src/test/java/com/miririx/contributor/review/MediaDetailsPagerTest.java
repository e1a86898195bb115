package com.miririx.contributor.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.miririx.contributor.R;
import com.miririx.contributor.fragments.media_details.multiple.MultipleMediaDetailsFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import host.Screen;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class MediaDetailsPagerTest {
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView t && view.isShown()) out.add(t.getText().toString());
        if (view instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
    }

    private static List<String> pageTexts(ReviewScreens screens, int position) {
        List<String> out = new ArrayList<>();
        Fragment shown = screens.activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (!(shown instanceof MultipleMediaDetailsFragment pager) || pager.getPagerAdapter() == null) return out;
        Fragment page = pager.getPagerAdapter().fragmentAt(position);
        if (page != null && page.getView() != null) texts(page.getView(), out);
        return out;
    }

    @Test
    public void aReviewedItemOpensTheDetailsPagerThatSwipesToTheNextItem() throws Exception {
        ReviewScreens screens = new ReviewScreens();
        State.Media older = screens.state.addApprovedMedia("review-pager", "image", "reject: trademark logo");
        State.Media newer = screens.state.addApprovedMedia("review-pager", "image", "reject: out of focus");
        older.status = newer.status = "PENDING";
        screens.state.reviewPending("review-pager");
        newer.reviewed = older.reviewed.plusSeconds(60);
        screens.signIn("review-pager");

        screens.showReviewedWithDetails();
        screens.waitFor("reject: out of focus", "reject: trademark logo");
        Screen.tap(screens.activity, "reject: out of focus");
        for (int i = 0; i < 300 && !pageTexts(screens, 0).contains("Focus"); i++) ReviewScreens.idle();
        assertTrue(pageTexts(screens, 0).toString(), pageTexts(screens, 0).contains("The main subject is not in focus."));

        ViewPager2 viewPager = screens.activity.findViewById(R.id.pager);
        assertEquals(2, viewPager.getAdapter().getItemCount());
        viewPager.setCurrentItem(1);
        for (int i = 0; i < 300 && !pageTexts(screens, 1).contains("Trademark"); i++) ReviewScreens.idle();
        assertEquals(1, viewPager.getCurrentItem());
        assertTrue(pageTexts(screens, 1).toString(), pageTexts(screens, 1).contains("The content shows logos or protected designs."));
    }
}
