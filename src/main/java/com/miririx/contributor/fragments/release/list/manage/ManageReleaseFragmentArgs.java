/*
 * Holds the two boolean navigation arguments for the release management screen and converts them
 * to and from a Bundle. fromBundle requires is_highlight_selected_release and defaults
 * handle_release_edit to true when it is absent. toBundle always writes both keys, so a round trip
 * reproduces the same values. equals, hashCode and toString all use both fields.
 */
package com.miririx.contributor.fragments.release.list.manage;

import android.os.Bundle;

import app.core.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;

public final class ManageReleaseFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    public final boolean handleReleaseEdit;
    public final boolean isHighlightSelectedRelease;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ManageReleaseFragmentArgs fromBundle(Bundle bundle) {
            boolean handleReleaseEdit;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(ManageReleaseFragmentArgs.class.getClassLoader());
            // A missing highlight flag is treated as a caller error: there is no default, so the
            // bundle is rejected rather than read as false.
            if (!bundle.containsKey("is_highlight_selected_release")) {
                throw new IllegalArgumentException("Required argument \"is_highlight_selected_release\" is missing and does not have an android:defaultValue");
            }
            boolean highlightSelectedRelease = bundle.getBoolean("is_highlight_selected_release");
            // An absent handle_release_edit means true, matching the default-argument constructor.
            // A present key keeps whatever was stored, including false.
            if (bundle.containsKey("handle_release_edit")) {
                handleReleaseEdit = bundle.getBoolean("handle_release_edit");
            } else {
                handleReleaseEdit = true;
            }
            return new ManageReleaseFragmentArgs(highlightSelectedRelease, handleReleaseEdit);
        }
    }

    public ManageReleaseFragmentArgs(boolean isHighlightSelectedRelease, boolean handleReleaseEdit) {
        this.isHighlightSelectedRelease = isHighlightSelectedRelease;
        this.handleReleaseEdit = handleReleaseEdit;
    }

    public final boolean getHandleReleaseEdit() {
        return this.handleReleaseEdit;
    }

    public final boolean getIsHighlightSelectedRelease() {
        return this.isHighlightSelectedRelease;
    }

    public ManageReleaseFragmentArgs(boolean isHighlightSelectedRelease, boolean handleReleaseEdit, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 2 forces handleReleaseEdit to true whatever was passed, and mask 0 keeps
        // the passed value. isHighlightSelectedRelease has no default.
        this(isHighlightSelectedRelease, (mask & 2) != 0 ? true : handleReleaseEdit);
    }

    public static final ManageReleaseFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_highlight_selected_release", this.isHighlightSelectedRelease);
        bundle.putBoolean("handle_release_edit", this.handleReleaseEdit);
        return bundle;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManageReleaseFragmentArgs)) {
            return false;
        }
        ManageReleaseFragmentArgs manageReleaseFragmentArgs = (ManageReleaseFragmentArgs) other;
        // Two instances are equal only when both flags match, which is consistent with hashCode
        // combining the same two fields.
        if (this.isHighlightSelectedRelease != manageReleaseFragmentArgs.isHighlightSelectedRelease || this.handleReleaseEdit != manageReleaseFragmentArgs.handleReleaseEdit) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: (true, false) gives 1231 * 31 + 1237 = 38161 + 1237 = 39398, using
        // Boolean.hashCode values 1231 for true and 1237 for false.
        return (Boolean.hashCode(this.isHighlightSelectedRelease) * 31) + Boolean.hashCode(this.handleReleaseEdit);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ManageReleaseFragmentArgs(isHighlightSelectedRelease=");
        sb.append(this.isHighlightSelectedRelease);
        sb.append(", handleReleaseEdit=");
        sb.append(this.handleReleaseEdit);
        sb.append(')');
        return sb.toString();
    }
}
