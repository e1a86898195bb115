/*
 * Keys for on/off menu entries. They are resolved like the other key families, but they extend
 * MoreItemBase rather than MoreItem. Each subclass turns a string resource into the key text and
 * reuses the id as the title. Bit 2 of mask selects a fixed default resource.
 */
package com.miririx.contributor.fragments.more;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.core.StringResources2;

public class ToggleMoreKey extends MoreItemBase {

    public ToggleMoreKey(String key, int titleRes) {
        // Every toggle key passes null as the third MoreItemBase argument, because all subclasses
        // are built through this constructor.
        super(key, titleRes, null);
        Intrinsics.checkNotNullParameter(key, "key");
    }

    public static final class DayNightModeKey extends ToggleMoreKey {
        public DayNightModeKey(Context context, int keyRes) {
            super(resolveKey(context, keyRes), keyRes);
        }

        public DayNightModeKey(Context context, int keyRes, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Only bit 2 is tested. Mask 2 or 3 picks the fixed day/night resource, and mask 0 or
            // 1 keeps keyRes.
            this(context, (mask & 2) != 0 ? StringResources2.more_key_day_night_mode : keyRes);
        }
    }

    public static final class NotificationsKey extends ToggleMoreKey {
        public NotificationsKey(Context context, int keyRes) {
            super(resolveKey(context, keyRes), keyRes);
        }

        public NotificationsKey(Context context, int keyRes, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(context, (mask & 2) != 0 ? StringResources2.more_key_notifications : keyRes);
        }
    }

    /**
     * Looks up keyRes in the Context and throws if the lookup yields null, so a toggle key always
     * holds a non-null string.
     */
    private static String resolveKey(Context context, int keyRes) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(keyRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
