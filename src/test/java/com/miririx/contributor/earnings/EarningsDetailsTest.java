package com.miririx.contributor.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.miririx.contributor.R;
import com.miririx.contributor.fragments.media_details.multiple.MultipleMediaDetailsFragment;
import java.util.ArrayList;
import java.util.List;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class EarningsDetailsTest {
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView t && view.isShown()) out.add(t.getText().toString());
        if (view instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
    }

    private static List<String> pageTexts(EarningsScreens screens) {
        List<String> out = new ArrayList<>();
        NavHostFragment host = (NavHostFragment) screens.activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        if (!(shown instanceof MultipleMediaDetailsFragment pager) || pager.getPagerAdapter() == null) return out;
        Fragment page = pager.getPagerAdapter().fragmentAt(0);
        if (page != null && page.getView() != null) texts(page.getView(), out);
        return out;
    }

    @Test
    public void aMediaItemOfTheDayShowsItsEarningsFromTheServer() throws Exception {
        State state = AppTestRunner.server().state();
        LocalDate month = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        state.addSale("itemearner", "7401", month.plusDays(2), "on_demand", 3, 4.5);
        state.addSale("itemearner", "7401", month.plusDays(6), "on_demand", 9, 2.0);

        EarningsScreens screens = new EarningsScreens("itemearner", R.id.earningsFragment);
        assertTrue(screens.texts().toString(), screens.shows("$6.50"));
        screens.tapRow(R.id.rv_earnings, month.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()));
        assertTrue(screens.texts().toString(), screens.shows("$4.50"));
        screens.tapRow(R.id.rv_earnings, "$4.50");
        assertTrue(screens.texts().toString(), screens.shows("7401"));
        screens.tapRow(R.id.rv_earnings, "7401");

        assertEquals(R.id.multipleMediaDetailsFragment, screens.nav.getCurrentDestination().getId());
        screens.waitFor(() -> pageTexts(screens).contains("$6.50"));
        assertTrue(pageTexts(screens).toString(), pageTexts(screens).contains("$6.50"));
        assertTrue(pageTexts(screens).toString(), pageTexts(screens).contains("12"));
    }
}
