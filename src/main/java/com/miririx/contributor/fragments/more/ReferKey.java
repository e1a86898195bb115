package com.miririx.contributor.fragments.more;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.core.Intrinsics;
import app.core.StringResources2;

/**
 * Menu entries for referral links; keys are built the same way as MoreLinkKey.
 */
public class ReferKey extends MoreItem {

    public ReferKey(String str, int i) {
        super(str, i);
        Intrinsics.checkNotNullParameter(str, "key");
    }

    public static final class ReferContributorKey extends ReferKey {
        public ReferContributorKey(Context context, int i) {
            super(resolveKey(context, i), i);
        }

        public ReferContributorKey(Context context, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask bit 2 set means the caller left the id out, so the contributor-referral key
            // resource is substituted.
            this(context, (i2 & 2) != 0 ? StringResources2.more_key_refer_contributor : i);
        }
    }

    public static final class ReferCustomerKey extends ReferKey {
        public ReferCustomerKey(Context context, int i) {
            super(resolveKey(context, i), i);
        }

        public ReferCustomerKey(Context context, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            this(context, (i2 & 2) != 0 ? StringResources2.more_key_refer_customer : i);
        }
    }

    /**
     * Resolves the resource id to its key text; throws if the id has no string.
     */
    private static String resolveKey(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
