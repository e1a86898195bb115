/*
 * Provides the navigation action from the release management screen to release creation. The
 * static method delegates to the companion, which wraps the action id in an
 * ActionOnlyNavDirections that carries no arguments.
 */
package com.miririx.contributor.fragments.release.list.manage;

import androidx.navigation.ActionOnlyNavDirections;
import app.core.DefaultConstructorMarker;
import app.core.MenuIds;
import androidx.navigation.NavDirections;

public final class ManageReleaseFragmentDirections {
    public static final Companion Companion = new Companion(null);

    private ManageReleaseFragmentDirections() {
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
            // A new directions object is built on each call, and it carries only the action id.
            return new ActionOnlyNavDirections(MenuIds.to_releaseCreateFragment);
        }
    }
}
