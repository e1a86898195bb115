package com.miririx.contributor.earnings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import com.miririx.contributor.R;
import java.time.LocalDate;
import java.time.ZoneOffset;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;

@RunWith(AppTestRunner.class)
public class EarningsCacheTest {
    @Test
    public void aDaySeenOnceShowsItsEarningsOffline() throws Exception {
        LocalDate day = LocalDate.now().minusDays(4);
        AppTestRunner.server().state().addSale("cacheday", "7501", day, "on_demand", 2, 7.25);
        EarningsScreens screens = new EarningsScreens("cacheday", R.id.earningsFragment);
        Bundle args = new Bundle();
        args.putLong("date", day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
        screens.nav.navigate(R.id.dailyEarningsFragment, args);
        assertTrue(screens.texts().toString(), screens.shows("7501"));

        screens.nav.popBackStack();
        EarningsScreens.idle();
        ConnectivityManager cm = (ConnectivityManager) screens.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        screens.nav.navigate(R.id.dailyEarningsFragment, args);

        assertTrue(screens.texts().toString(), screens.shows("7501"));
        assertTrue(screens.texts().toString(), screens.texts().contains("$7.25"));
    }
}
