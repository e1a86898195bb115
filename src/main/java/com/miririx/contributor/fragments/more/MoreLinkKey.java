/*
 * Defines keys for plain link entries in a menu, with one nested subclass per destination. Each
 * subclass looks up the given string resource in the Context to get its key text. It passes both
 * that text and the resource id up, so one id is both the key source and the title. The second
 * constructor in each subclass follows the Kotlin default-argument pattern: when bit 2 of mask is
 * set, the passed keyRes is ignored and a fixed resource is used instead.
 */
package com.miririx.contributor.fragments.more;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.core.StringResources;
import app.core.StringResources2;

public class MoreLinkKey extends MoreItem {

    public MoreLinkKey(String key, int titleRes) {
        super(key, titleRes);
        // This check runs after super, so MoreItem receives the key first. The subclasses pass
        // only resolveKey results, which are already checked for null.
        Intrinsics.checkNotNullParameter(key, "key");
    }

    public static final class AccountSettingsKey extends MoreLinkKey {
        public AccountSettingsKey(Context context, int keyRes) {
            // The resource id is used twice here: it is resolved into the key text and also passed
            // on unchanged as the title resource.
            super(resolveKey(context, keyRes), keyRes);
        }

        public AccountSettingsKey(Context context, int keyRes, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 2 gives 2 & 2 = 2, so the fixed account-settings resource replaces
            // keyRes. Mask 0 or 1 keeps keyRes, and mask 3 still picks the default because only
            // that bit is tested.
            this(context, (mask & 2) != 0 ? StringResources2.more_key_account_settings : keyRes);
        }
    }

    public static final class PaymentInformationKey extends MoreLinkKey {
        public PaymentInformationKey(Context context, int keyRes) {
            super(resolveKey(context, keyRes), keyRes);
        }

        public PaymentInformationKey(Context context, int keyRes, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(context, (mask & 2) != 0 ? StringResources2.more_key_payment_information : keyRes);
        }
    }

    public static final class PortfolioImagesKey extends MoreLinkKey {
        public PortfolioImagesKey(Context context, int keyRes) {
            super(resolveKey(context, keyRes), keyRes);
        }

        public PortfolioImagesKey(Context context, int keyRes, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(context, (mask & 2) != 0 ? StringResources2.more_key_portfolio_images : keyRes);
        }
    }

    public static final class PortfolioVideosKey extends MoreLinkKey {
        public PortfolioVideosKey(Context context, int keyRes) {
            super(resolveKey(context, keyRes), keyRes);
        }

        public PortfolioVideosKey(Context context, int keyRes, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(context, (mask & 2) != 0 ? StringResources2.more_key_portfolio_videos : keyRes);
        }
    }

    public static final class PortfolioSetsKey extends MoreLinkKey {
        public PortfolioSetsKey(Context context, int keyRes) {
            super(resolveKey(context, keyRes), keyRes);
        }

        public PortfolioSetsKey(Context context, int keyRes, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(context, (mask & 2) != 0 ? StringResources2.more_key_portfolio_sets : keyRes);
        }
    }

    public static final class ManageReleasesKey extends MoreLinkKey {
        public ManageReleasesKey(Context context, int keyRes) {
            super(resolveKey(context, keyRes), keyRes);
        }

        public ManageReleasesKey(Context context, int keyRes, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(context, (mask & 2) != 0 ? StringResources2.more_key_manage_releases : keyRes);
        }
    }

    public static final class DataCatalogKey extends MoreLinkKey {
        public DataCatalogKey(Context context, int keyRes) {
            super(resolveKey(context, keyRes), keyRes);
        }

        public DataCatalogKey(Context context, int keyRes, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(context, (mask & 2) != 0 ? StringResources2.more_key_data_catalog : keyRes);
        }
    }

    public static final class OpenSourceLibrariesKey extends MoreLinkKey {
        public OpenSourceLibrariesKey(Context context, int keyRes) {
            super(resolveKey(context, keyRes), keyRes);
        }

        public OpenSourceLibrariesKey(Context context, int keyRes, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Unlike the other subclasses here, this default resource comes from StringResources
            // rather than StringResources2.
            this(context, (mask & 2) != 0 ? StringResources.common_key_open_source_libraries : keyRes);
        }
    }

    /**
     * Looks up the string for resource id keyRes; an unknown id makes getString throw, and the non-null
     * check fails fast if the lookup yields null.
     */
    private static String resolveKey(Context context, int keyRes) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The key comes from the current configuration's resources, so the same id can give
        // different key text under a different locale.
        String string = context.getString(keyRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
