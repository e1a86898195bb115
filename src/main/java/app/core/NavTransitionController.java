/*
 * Chooses transition animations for bottom-menu navigation and limits how often it happens.
 * navigateDebounced is the entry point: it drops taps that come too soon, builds NavOptions
 * through buildNavOptions and navigates. The direction helpers both read and overwrite the static
 * lastItem, so the order in which buildNavOptions calls them matters, and every caller shares that
 * state.
 */
package app.core;

import android.view.MenuItem;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import kotlin.jvm.internal.Intrinsics;

public final class NavTransitionController {

    public static final NavTransitionController INSTANCE = new NavTransitionController();

    public static MenuItem lastItem;
    /**
     * Starts at -1 so the first tap is never debounced.
     */
    public static long lastNavigationTime = -1L;

    public static final int ANIMATION_DEBOUNCE = 8;

    private NavTransitionController() {}

    public final NavOptions.Builder buildNavOptions(MenuItem item) {

        // 基础动画
        NavOptions.Builder builder =
                new NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true).setPopUpTo(item.getItemId(), true)
                        .setEnterAnim(R.anim.nav_default_enter_anim)
                        .setExitAnim(R.anim.nav_default_exit_anim)
                        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                        .setPopExitAnim(R.anim.nav_default_pop_exit_anim);

        // Reselecting the current item keeps the default animations and leaves lastItem unchanged.
        if (lastItem != null && lastItem.getItemId() == item.getItemId()) {
            return builder;
        }

        // 横向动画
        if (isLeftwardMove(item)) {
            builder.setEnterAnim(R.anim.slide_in_left);
            builder.setExitAnim(R.anim.slide_out_left);
        } else if (isRightwardMove(item)) {
            builder.setEnterAnim(R.anim.slide_in_right);
            builder.setExitAnim(R.anim.slide_out_right);
        } else {
            // Neither helper matched, so lastItem is updated here; the helpers update it
            // themselves only when they return true. Example: with last = earningsFragment and
            // item = homeFragment, every leftward test fails and the first rightward one passes,
            // giving slide_in_right.
            lastItem = item;
        }

        return builder;
    }

    public final boolean isLeftwardMove(MenuItem item) {
        // With no earlier item the move counts as leftward and the item is recorded.
        if (lastItem == null) {
            lastItem = item;
            return true;
        }

        // Whenever the last item is homeFragment, any other target counts as leftward.
        if (lastItem.getItemId() == MenuIds.homeFragment) {
            lastItem = item;
            return true;
        }

        if (lastItem.getItemId() == MenuIds.homeFragment
                && item.getItemId() == MenuIds.earningsFragment) {
            lastItem = item;
            return true;
        }

        if (lastItem.getItemId() == MenuIds.earningsFragment
                && item.getItemId() == MenuIds.uploadManageFragment) {
            lastItem = item;
            return true;
        }

        if (lastItem.getItemId() == MenuIds.uploadManageFragment
                && item.getItemId() == MenuIds.moreFragment) {
            lastItem = item;
            return true;
        }

        return false;
    }

    public final boolean isRightwardMove(MenuItem item) {
        if (lastItem == null) {
            lastItem = item;
            return true;
        }

        // Each rightward rule reverses one leftward step along home, earnings, upload manage,
        // more.
        if (lastItem.getItemId() == MenuIds.earningsFragment
                && item.getItemId() == MenuIds.homeFragment) {
            lastItem = item;
            return true;
        }

        if (lastItem.getItemId() == MenuIds.uploadManageFragment
                && item.getItemId() == MenuIds.earningsFragment) {
            lastItem = item;
            return true;
        }

        if (lastItem.getItemId() == MenuIds.moreFragment
                && item.getItemId() == MenuIds.uploadManageFragment) {
            lastItem = item;
            return true;
        }

        return false;
    }

    /**
     * Follows getParent() until getId() equals id or getParent() is null; a null destination
     * fails checkNotNull on the first pass.
     */
    public final boolean hasDestination(NavDestination destination, int id) {
        NavDestination current = destination;

        while (true) {
            Intrinsics.checkNotNull(current);
            // Example: starting at a destination whose parent has the wanted id, the first pass
            // fails, the loop moves to the parent and returns true; reaching the root without a
            // match returns false.
            if (current.getId() == id || current.getParent() == null) {
                return current.getId() == id;
            }
            current = current.getParent();
        }
    }

    public final boolean navigateDebounced(MenuItem item, NavController navController) {
        // Taps within 350 ms of the previous accepted tap return false without navigating.
        if (System.currentTimeMillis() - lastNavigationTime < 350L) {
            return false;
        }

        // The time is recorded before navigating, so even a failed navigate starts a new 350 ms
        // window.
        lastNavigationTime = System.currentTimeMillis();

        NavOptions.Builder builder = buildNavOptions(item);
        NavOptions navOptions = builder.build();

        try {
            navController.navigate(item.getItemId(), null, navOptions);
            return true;
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from navigate is reported as false instead of being
            // propagated.
            return false;
        }
    }
}
