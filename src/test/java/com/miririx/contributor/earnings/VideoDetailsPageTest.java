package com.miririx.contributor.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;
import com.miririx.contributor.R;
import com.miririx.contributor.fragments.media_details.multiple.MultipleMediaDetailsFragment;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class VideoDetailsPageTest {
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView t && view.isShown()) out.add(t.getText().toString());
        if (view instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
    }

    private static List<String> pageTexts(EarningsScreens screens, int position) {
        List<String> out = new ArrayList<>();
        NavHostFragment host = (NavHostFragment) screens.activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        if (!(shown instanceof MultipleMediaDetailsFragment pager) || pager.getPagerAdapter() == null) return out;
        Fragment page = pager.getPagerAdapter().fragmentAt(position);
        if (page != null && page.getView() != null) texts(page.getView(), out);
        return out;
    }

    @Test
    public void swipingFromAnImageReachesTheVideosDetailsFromTheServer() throws Exception {
        State state = AppTestRunner.server().state();
        LocalDate day = LocalDate.now().minusDays(5);
        State.Media video = state.addApprovedMedia("vidpager", "video", "harbour timelapse");
        state.addSale("vidpager", "7601", day, "on_demand", 1, 1.0);
        state.addSale("vidpager", video.id, day, "on_demand", 4, 8.0);
        state.addSale("vidpager", video.id, day.minusDays(20), "on_demand", 3, 3.5);

        EarningsScreens screens = new EarningsScreens("vidpager", R.id.earningsFragment);
        Bundle args = new Bundle();
        args.putLong("date", day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
        screens.nav.navigate(R.id.dailyEarningsFragment, args);
        assertTrue(screens.texts().toString(), screens.shows("7601"));
        screens.tapRow(R.id.rv_earnings, "7601");

        ViewPager2 pager = screens.activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getItemCount());
        int videoPage = 1 - pager.getCurrentItem();
        pager.setCurrentItem(videoPage);
        screens.waitFor(() -> pageTexts(screens, videoPage).contains("$11.50"));
        assertEquals(videoPage, pager.getCurrentItem());
        assertTrue(pageTexts(screens, videoPage).toString(), pageTexts(screens, videoPage).contains("$11.50"));
        assertTrue(pageTexts(screens, videoPage).toString(), pageTexts(screens, videoPage).contains("7"));
    }
}
