/*
 * Provides the navigation action from the release selection screen to release creation. The static
 * method delegates to the companion, which returns an argument-free ActionOnlyNavDirections.
 */
package com.miririx.contributor.fragments.release.list.selection;

import androidx.navigation.ActionOnlyNavDirections;
import app.core.DefaultConstructorMarker;
import app.core.MenuIds;
import androidx.navigation.NavDirections;

public final class ReleaseSelectionFragmentDirections {
    public static final Companion Companion = new Companion(null);

    private ReleaseSelectionFragmentDirections() {
    }

    public static NavDirections toReleaseCreateFragment() {
        return Companion.toReleaseCreateFragment();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NavDirections toReleaseCreateFragment() {
            // This uses the same action id as the release management screen's directions, so both
            // screens reach release creation through one action.
            return new ActionOnlyNavDirections(MenuIds.to_releaseCreateFragment);
        }
    }
}
