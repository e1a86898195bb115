package com.miririx.contributor.fragments.more;

import android.content.Context;

import app.core.StringResources2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Key-value representation of a MoreItem. This predominantly maps to
 * preferences used in the UI.
 *
 * @param key user friendly string describing the purpose,
 *            also used as the primary key to identify this item.
 */
public class MoreItem extends MoreItemBase {
    public MoreItem(String key, int titleRes) {
        // The key is null-checked before the base constructor runs, because it is the lookup key
        // matching preferences to items.
        super(checkKey(key), titleRes, null);
    }

    private static String checkKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key;
    }

    /**
     * [SignOutItem] is a custom item for signing out.
     */
    public static final class SignOutItem extends MoreItem {

        /**
         * Create the sign out item with the context
         * @param context Context used to resolve the title
         * @param titleRes String reference for the title
         */
        public SignOutItem(Context context, int titleRes) {
            // The resolved title string becomes the key, so the key depends on the device
            // language.
            super(titleOf(context, titleRes), titleRes);
        }

        // Bit 2 of mask selects the default sign out title.
        public SignOutItem(Context context, int titleRes, int mask, DefaultConstructorMarker marker) {
            // When bit 2 is set the titleRes argument is ignored and the default sign out title is
            // used.
            this(context, (mask & 2) != 0 ? StringResources2.more_key_sign_out : titleRes);
        }

        private static String titleOf(Context context, int titleRes) {
            Intrinsics.checkNotNullParameter(context, "context");
            String string = context.getString(titleRes);
            // Asserts getString did not return null.
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }
    }
}
