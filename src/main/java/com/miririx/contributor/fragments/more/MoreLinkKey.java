package com.miririx.contributor.fragments.more;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.core.Intrinsics;
import app.core.StringResources;
import app.core.StringResources2;

/**
 * Base for menu entries that open a link; the key string is checked non-null before it reaches
 * MoreItem.
 */
public class MoreLinkKey extends MoreItem {

    public MoreLinkKey(String str, int i) {
        super(str, i);
        Intrinsics.checkNotNullParameter(str, "key");
    }

    public static final class AccountSettingsKey extends MoreLinkKey {
        public AccountSettingsKey(Context context, int i) {
            // The key text is resolved from the resource id at construction, so it follows the
            // Context's current locale and configuration at that moment.
            super(resolveKey(context, i), i);
        }

        /**
         * Default-argument bridge: when bit 2 of the mask is set, the passed resource id is
         * ignored and the fixed key resource is used instead, so callers can omit it.
         */
        public AccountSettingsKey(Context context, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            this(context, (i2 & 2) != 0 ? StringResources2.more_key_account_settings : i);
        }
    }

    public static final class PaymentInformationKey extends MoreLinkKey {
        public PaymentInformationKey(Context context, int i) {
            super(resolveKey(context, i), i);
        }

        public PaymentInformationKey(Context context, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            this(context, (i2 & 2) != 0 ? StringResources2.more_key_payment_information : i);
        }
    }

    public static final class PortfolioImagesKey extends MoreLinkKey {
        public PortfolioImagesKey(Context context, int i) {
            super(resolveKey(context, i), i);
        }

        public PortfolioImagesKey(Context context, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            this(context, (i2 & 2) != 0 ? StringResources2.more_key_portfolio_images : i);
        }
    }

    public static final class PortfolioVideosKey extends MoreLinkKey {
        public PortfolioVideosKey(Context context, int i) {
            super(resolveKey(context, i), i);
        }

        public PortfolioVideosKey(Context context, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            this(context, (i2 & 2) != 0 ? StringResources2.more_key_portfolio_videos : i);
        }
    }

    public static final class PortfolioSetsKey extends MoreLinkKey {
        public PortfolioSetsKey(Context context, int i) {
            super(resolveKey(context, i), i);
        }

        public PortfolioSetsKey(Context context, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            this(context, (i2 & 2) != 0 ? StringResources2.more_key_portfolio_sets : i);
        }
    }

    public static final class ManageReleasesKey extends MoreLinkKey {
        public ManageReleasesKey(Context context, int i) {
            super(resolveKey(context, i), i);
        }

        public ManageReleasesKey(Context context, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            this(context, (i2 & 2) != 0 ? StringResources2.more_key_manage_releases : i);
        }
    }

    public static final class DataCatalogKey extends MoreLinkKey {
        public DataCatalogKey(Context context, int i) {
            super(resolveKey(context, i), i);
        }

        public DataCatalogKey(Context context, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            this(context, (i2 & 2) != 0 ? StringResources2.more_key_data_catalog : i);
        }
    }

    public static final class OpenSourceLibrariesKey extends MoreLinkKey {
        public OpenSourceLibrariesKey(Context context, int i) {
            super(resolveKey(context, i), i);
        }

        public OpenSourceLibrariesKey(Context context, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            // Unlike its siblings, the default comes from the shared StringResources set rather
            // than the more-screen set.
            this(context, (i2 & 2) != 0 ? StringResources.common_key_open_source_libraries : i);
        }
    }

    /**
     * Looks up the string for resource id i; an unknown id makes getString throw, and the non-null
     * check fails fast if the lookup yields null.
     */
    private static String resolveKey(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
