package com.miririx.contributor.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.miririx.contributor.R;
import com.miririx.contributor.fragments.media_details.multiple.MultipleMediaDetailsFragment;
import com.miririx.ui.views.DualImageView;
import java.util.ArrayList;
import java.util.List;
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
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView t && view.isShown()) out.add(t.getText().toString());
        if (view instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
    }

    private static MultipleMediaDetailsFragment pager(EarningsScreens screens) {
        NavHostFragment host = (NavHostFragment) screens.activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        return (MultipleMediaDetailsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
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

    @Test
    public void theDetailsPageShowsTheItemsImageTitleAndAShareItem() throws Exception {
        coil.Coil.reset();
        State state = AppTestRunner.server().state();
        State.Media image = state.addApprovedMedia("detailsviewer", "image", "harbour at dawn");
        LocalDate month = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        state.addSale("detailsviewer", image.id, month.plusDays(3), "on_demand", 2, 3.25);

        EarningsScreens screens = new EarningsScreens("detailsviewer", R.id.earningsFragment);
        assertTrue(screens.texts().toString(), screens.shows("$3.25"));
        screens.tapRow(R.id.rv_earnings, month.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()));
        assertTrue(screens.texts().toString(), screens.shows("$3.25"));
        screens.tapRow(R.id.rv_earnings, "$3.25");
        assertTrue(screens.texts().toString(), screens.shows(image.id));
        screens.tapRow(R.id.rv_earnings, image.id);

        Toolbar toolbar = pager(screens).requireView().findViewById(R.id.tb_toolbar);
        MenuItem share = toolbar.getMenu().findItem(R.id.action_share);
        screens.waitFor(() -> share.isVisible() && pageTexts(screens).contains("$3.25"));
        DualImageView header = pager(screens).getPagerAdapter().fragmentAt(0).requireView().findViewById(R.id.div_image);
        screens.waitFor(() -> header.getTopImageView().getDrawable() != null);
        assertNotNull(header.getTopImageView().getDrawable());
        assertTrue(share.isVisible());
        assertEquals("Image " + image.id, String.valueOf(toolbar.getTitle()));
        assertTrue(pageTexts(screens).toString(), pageTexts(screens).contains("$3.25"));
        assertFalse(pageTexts(screens).toString(), pageTexts(screens).contains(screens.activity.getString(R.string.media_details_earnings_load_failed)));

        toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent chooser = Shadows.shadowOf(screens.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).contains(image.id));

        screens.nav.popBackStack();
        EarningsScreens.idle();
        assertTrue(screens.activity.getSupportActionBar().isShowing());
    }
}
