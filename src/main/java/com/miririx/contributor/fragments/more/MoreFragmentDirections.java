/*
 * Builds the navigation actions that leave the more screen. FACTORY returns one of two kinds of
 * action: ActionOnlyNavDirections for destinations without arguments, or one of four small action
 * classes whose getArguments packs their fields into a Bundle under fixed keys. Each action class
 * reads its action id from MenuIds in the constructor and derives equals, hashCode and toString
 * from its argument fields only. The static toManageReleaseWithDefaults and the four-argument
 * ToManageReleaseFragment constructor take a bit mask that can replace handleReleaseEdit with
 * true.
 */
package com.miririx.contributor.fragments.more;

import android.os.Bundle;

import app.core.MenuIds;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.DefaultConstructorMarker;

 public final class MoreFragmentDirections {
    private MoreFragmentDirections() {}

    /**
     * Shared instance with no state; the marker parameter is never read.
     */
    public static final Factory FACTORY = new Factory(null);

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {}

        public final NavDirections toCatalogImages(int imageCount) {
            return new ToCatalogImagesFragment(imageCount);
        }

        public final NavDirections toCatalogSets(int collectionsCount) {
            return new ToCatalogSetsFragment(collectionsCount);
        }

        public final NavDirections toCatalogVideos(int videoCount) {
            return new ToCatalogVideosFragment(videoCount);
        }

        /**
         * These destinations take no arguments, so each action carries only an action id from
         * MenuIds.
         */
        public final NavDirections toDataCatalog() {
            return new ActionOnlyNavDirections(MenuIds.to_dataCatalogFragment);
        }

        public final NavDirections toManageReleaseContainer() {
            return new ActionOnlyNavDirections(MenuIds.to_manageReleaseContainerFragment);
        }

        // Bit 2 of mask makes handleReleaseEdit default to true.
        public static NavDirections toManageReleaseWithDefaults(Factory factory, boolean isHighlightSelectedRelease, boolean handleReleaseEdit, int mask, Object obj) {
            // Only the bit with value 2 is tested, and obj is ignored. Mask 3 also forces true,
            // while mask 1 or 0 keeps the caller's value.
            if ((mask & 2) != 0) {
                handleReleaseEdit = true;
            }
            // Delegates to the instance method, so the defaulted path and the explicit path build
            // identical actions.
            return factory.toManageRelease(isHighlightSelectedRelease, handleReleaseEdit);
        }

        public final NavDirections toManageRelease(boolean isHighlightSelectedRelease, boolean handleReleaseEdit) {
            return new ToManageReleaseFragment(isHighlightSelectedRelease, handleReleaseEdit);
        }

        public final NavDirections toOpenSourceLibraries() {
            return new ActionOnlyNavDirections(MenuIds.to_openSourceLibrariesFragment);
        }

        public final NavDirections toPaymentInformation() {
            return new ActionOnlyNavDirections(MenuIds.to_paymentInformationFragment);
        }
    }

    public static final class ToCatalogImagesFragment implements NavDirections {
        public final int actionId;
        public final int imageCount;

        public ToCatalogImagesFragment(int imageCount) {
            // The count is stored without checks, so zero or a negative value is passed on as
            // given.
            this.imageCount = imageCount;
            this.actionId = MenuIds.to_catalogImagesFragment;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so changing a returned bundle does not affect
            // this action or later calls.
            Bundle bundle = new Bundle();
            bundle.putInt("imageCount", this.imageCount);
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // actionId is left out because every instance shares it; equality rests on imageCount
            // alone.
            return (obj instanceof ToCatalogImagesFragment) && this.imageCount == ((ToCatalogImagesFragment) obj).imageCount;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the value itself. For example, 12 images hash to 12, which
            // matches equals.
            return Integer.hashCode(this.imageCount);
        }

        public String toString() {
            return "ToCatalogImagesFragment(imageCount=" + this.imageCount + ")";
        }
    }

    public static final class ToCatalogSetsFragment implements NavDirections {
        public final int actionId;
        public final int collectionsCount;

        public ToCatalogSetsFragment(int collectionsCount) {
            this.collectionsCount = collectionsCount;
            this.actionId = MenuIds.to_catalogSetsFragment;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The key is spelled exactly like the field, and the receiving screen must read the
            // same name.
            bundle.putInt("collectionsCount", this.collectionsCount);
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // As with the images action, the shared actionId plays no part and only
            // collectionsCount decides equality.
            return (obj instanceof ToCatalogSetsFragment) && this.collectionsCount == ((ToCatalogSetsFragment) obj).collectionsCount;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.collectionsCount);
        }

        public String toString() {
            return "ToCatalogSetsFragment(collectionsCount=" + this.collectionsCount + ")";
        }
    }

    public static final class ToCatalogVideosFragment implements NavDirections {
        public final int actionId;
        public final int videoCount;

        public ToCatalogVideosFragment(int videoCount) {
            this.videoCount = videoCount;
            this.actionId = MenuIds.to_catalogVideosFragment;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The "videoCount" key carries the count unchanged, zero included.
            bundle.putInt("videoCount", this.videoCount);
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof ToCatalogVideosFragment) && this.videoCount == ((ToCatalogVideosFragment) obj).videoCount;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.videoCount);
        }

        public String toString() {
            return "ToCatalogVideosFragment(videoCount=" + this.videoCount + ")";
        }
    }

    public static final class ToManageReleaseFragment implements NavDirections {
        public final int actionId;
        public final boolean handleReleaseEdit;
        public final boolean isHighlightSelectedRelease;

        public ToManageReleaseFragment(boolean isHighlightSelectedRelease, boolean handleReleaseEdit) {
            this.isHighlightSelectedRelease = isHighlightSelectedRelease;
            this.handleReleaseEdit = handleReleaseEdit;
            // Both flags are stored exactly as given. Only the masked constructor below can
            // override handleReleaseEdit.
            this.actionId = MenuIds.to_manageReleaseFragment;
        }

        // Bit 2 of mask makes handleReleaseEdit default to true.
        public ToManageReleaseFragment(boolean isHighlightSelectedRelease, boolean handleReleaseEdit, int mask, DefaultConstructorMarker marker) {
            // The marker is unused. For example, mask 2 with handleReleaseEdit false stores true,
            // while mask 0 keeps false.
            this(isHighlightSelectedRelease, (mask & 2) != 0 ? true : handleReleaseEdit);
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // These keys use snake_case, unlike the camelCase keys of the catalog actions, so each
            // must match the destination's argument names exactly.
            bundle.putBoolean("is_highlight_selected_release", this.isHighlightSelectedRelease);
            bundle.putBoolean("handle_release_edit", this.handleReleaseEdit);
            return bundle;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToManageReleaseFragment)) {
                return false;
            }
            ToManageReleaseFragment other = (ToManageReleaseFragment) obj;
            // Equal only when both flags match, so the two booleans yield four distinct actions.
            return this.isHighlightSelectedRelease == other.isHighlightSelectedRelease && this.handleReleaseEdit == other.handleReleaseEdit;
        }

        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false. For example, (true, false)
            // hashes to 1231 * 31 + 1237 = 39398.
            return (Boolean.hashCode(this.isHighlightSelectedRelease) * 31) + Boolean.hashCode(this.handleReleaseEdit);
        }

        public String toString() {
            return "ToManageReleaseFragment(isHighlightSelectedRelease=" + this.isHighlightSelectedRelease + ", handleReleaseEdit=" + this.handleReleaseEdit + ")";
        }
    }
}
