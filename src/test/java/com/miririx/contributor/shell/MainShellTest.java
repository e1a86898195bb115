/*
 * Signs a user in through the authentication deep link, waits for the main activity, and checks
 * the shell around its bottom navigation bar against the navigation graph. The first test reads
 * every public field of MenuIds by reflection, so any new destination or action constant must also
 * exist in the running graph; it then switches to the More tab and checks the app bar after a
 * sub-screen and after a tab change. The second test seeds the stub server with one approved image
 * inside a collection and follows it from the More tab through sets and set details to the media
 * pager.
 */
package com.miririx.contributor.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.Menu;

import androidx.navigation.NavGraph;

import com.miririx.contributor.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import app.core.MenuIds;

import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import host.Device;
import host.Screen;

@RunWith(AppTestRunner.class)
public class MainShellTest {
    @Test
    public void bottomTabSwitchesTheMainScreensDestination() throws Exception {
        Device device = new Device();
        // The code comes from the stub server for this user name; opening the link starts sign-in,
        // and the main activity appears only once it has completed, which the next line waits for.
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("shell-finn"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        android.app.Activity main = device.top();
        assertEquals("com.miririx.contributor.activities.main.MainActivity", main.getClass().getName());
        com.google.android.material.bottomnavigation.BottomNavigationView bar = main.findViewById(MenuIds.bb_navigation);
        // Right after sign-in the bar's selected item is Home.
        assertEquals(MenuIds.homeFragment, bar.getSelectedItemId());
        // The graph the app runs names every destination and action the code navigates by, and the menu follows the tab indexes.
        NavGraph graph = androidx.navigation.Navigation.findNavController(main, MenuIds.nav_host_fragment).getGraph();
        assertEquals(MenuIds.homeFragment, graph.getStartDestinationId());
        for (Field f : MenuIds.class.getFields()) {
            // Only static constants whose names end in "Fragment" count as destinations, and names
            // starting with signUp, to_ or action_ are skipped, so a field named to_homeFragment
            // is checked as an action in the next loop rather than as a node here.
            if (!Modifier.isStatic(f.getModifiers()) || !f.getName().endsWith("Fragment") || f.getName().startsWith("signUp")
                    || f.getName().startsWith("to_") || f.getName().startsWith("action_")) continue;
            // getInt(null) reads the static id; a null node fails the assertion with the field
            // name as its message.
            assertNotNull(f.getName(), graph.findNode(f.getInt(null)));
        }
        for (Field f : MenuIds.class.getFields()) {
            // The to_ fields and the action_global fields are the actions, and getAction must find
            // each of them on the graph.
            if (f.getName().startsWith("to_") || f.getName().startsWith("action_global")) {
                assertNotNull(f.getName(), graph.getAction(f.getInt(null)));
            }
        }
        Menu menu = bar.getMenu();
        // The expected menu order is Home, Earnings, More, Upload: index 2 is More and index 3 is
        // Upload, as the assertions below state.
        assertEquals(MenuIds.homeFragment, menu.getItem(0).getItemId());
        assertEquals(MenuIds.earningsFragment, menu.getItem(1).getItemId());
        assertEquals(MenuIds.uploadManageFragment, menu.getItem(3).getItemId());
        assertEquals(MenuIds.moreFragment, menu.getItem(2).getItemId());

        // Tabs are tapped by their visible label, read from resources so the test follows the
        // app's own string.
        Screen.tap(main, main.getString(R.string.more_title));
        device.work();

        // Both the bar's selection and the NavController's destination are checked, since a tab
        // could be highlighted without the navigation having moved.
        assertEquals(MenuIds.moreFragment, bar.getSelectedItemId());
        androidx.navigation.NavController nav = androidx.navigation.Navigation.findNavController(main, MenuIds.nav_host_fragment);
        assertEquals(MenuIds.moreFragment, nav.getCurrentDestination().getId());

        // The app bar of a top-level tab: no Up arrow after a sub-screen, and Home's own title after another tab.
        androidx.appcompat.app.ActionBar appBar = ((androidx.appcompat.app.AppCompatActivity) main).getSupportActionBar();
        // The entry is scrolled to before it is tapped, as it may lie outside the visible part of
        // the list.
        Screen.scroll(main, "Payment information", device::after);
        Screen.tap(main, "Payment information");
        device.work();
        // Back returns from the Payment information screen to the More tab.
        device.back();
        // DISPLAY_HOME_AS_UP is a single bit of the display options; masking with it gives 0 only
        // when the Up arrow is off.
        assertEquals(0, appBar.getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP);
        Screen.tap(main, main.getString(R.string.main_tab_home));
        device.work();
        // getTitle returns a CharSequence, so String.valueOf turns it into a String for the
        // comparison.
        assertEquals(main.getString(R.string.app_name), String.valueOf(appBar.getTitle()));
    }

    @Test
    public void tappingASetOnTheMainScreenOpensItsItems() {
        // The collection and its media are added to the stub server before sign-in, so the app's
        // first load already sees one set holding one approved image.
        stubs.server.State state = AppTestRunner.server().state();
        state.addCollection("shell-sara", "Beach", state.addApprovedMedia("shell-sara", "image", "sand").id);
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("shell-sara"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        android.app.Activity main = device.top();
        Screen.tap(main, main.getString(R.string.more_title));
        device.work();
        // "1 set" is the count label for the single seeded collection.
        Screen.tap(main, "1 set");
        device.work();
        androidx.navigation.NavController nav = androidx.navigation.Navigation.findNavController(main, MenuIds.nav_host_fragment);
        assertEquals(MenuIds.catalogSetsFragment, nav.getCurrentDestination().getId());

        Screen.tap(main, "Beach");
        device.work();
        assertEquals(R.id.catalogSetDetailsFragment, nav.getCurrentDestination().getId());

        androidx.recyclerview.widget.RecyclerView items = main.findViewById(R.id.rv_images);
        // The list fills only after its data loads, so the test waits for a bound view holder at
        // position 0 before clicking it.
        device.workUntil(() -> items.findViewHolderForAdapterPosition(0) != null);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        device.work();
        assertEquals(R.id.multipleMediaDetailsFragment, nav.getCurrentDestination().getId());
        androidx.viewpager2.widget.ViewPager2 pager = main.findViewById(R.id.pager);
        // The pager's adapter holds exactly one item, matching the single image in the set.
        assertEquals(1, pager.getAdapter().getItemCount());
    }
}
