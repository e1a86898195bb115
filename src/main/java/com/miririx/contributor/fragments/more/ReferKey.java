/*
 * Keys for referral entries in a menu, built the same way as the link keys. Each of the two
 * subclasses turns a string resource into the key text and passes the id on as the title. Its
 * default-argument constructor swaps in a fixed resource when bit 2 of mask is set.
 */
package com.miririx.contributor.fragments.more;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.core.StringResources2;

public class ReferKey extends MoreItem {

    public ReferKey(String key, int titleRes) {
        super(key, titleRes);
        Intrinsics.checkNotNullParameter(key, "key");
    }

    public static final class ReferContributorKey extends ReferKey {
        public ReferContributorKey(Context context, int keyRes) {
            super(resolveKey(context, keyRes), keyRes);
        }

        public ReferContributorKey(Context context, int keyRes, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 2 selects the fixed refer-contributor resource, while mask 0 keeps the
            // caller's keyRes.
            this(context, (mask & 2) != 0 ? StringResources2.more_key_refer_contributor : keyRes);
        }
    }

    public static final class ReferCustomerKey extends ReferKey {
        public ReferCustomerKey(Context context, int keyRes) {
            super(resolveKey(context, keyRes), keyRes);
        }

        public ReferCustomerKey(Context context, int keyRes, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(context, (mask & 2) != 0 ? StringResources2.more_key_refer_customer : keyRes);
        }
    }

    /**
     * Returns the Context's string for keyRes, and fails fast on a null result instead of handing
     * a null key to the constructor.
     */
    private static String resolveKey(Context context, int keyRes) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(keyRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
