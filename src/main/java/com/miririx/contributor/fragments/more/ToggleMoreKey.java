package com.miririx.contributor.fragments.more;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.core.Intrinsics;
import app.core.StringResources2;

/**
 * Toggle entries pass null as the third MoreItemBase argument, which link entries supply through
 * MoreItem instead.
 */
public class ToggleMoreKey extends MoreItemBase {

    public ToggleMoreKey(String str, int i) {
        super(str, i, null);
        Intrinsics.checkNotNullParameter(str, "key");
    }

    public static final class DayNightModeKey extends ToggleMoreKey {
        public DayNightModeKey(Context context, int i) {
            super(resolveKey(context, i), i);
        }

        public DayNightModeKey(Context context, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask bit 2 set selects the day/night key resource in place of the passed id.
            this(context, (i2 & 2) != 0 ? StringResources2.more_key_day_night_mode : i);
        }
    }

    public static final class NotificationsKey extends ToggleMoreKey {
        public NotificationsKey(Context context, int i) {
            super(resolveKey(context, i), i);
        }

        public NotificationsKey(Context context, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            this(context, (i2 & 2) != 0 ? StringResources2.more_key_notifications : i);
        }
    }

    /**
     * Resolves the key text from the Context at construction time.
     */
    private static String resolveKey(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
