/*
 * Builds and wires the more screen's preference list, with setupPreferences as the entry point. It
 * fills items with web links, MoreLinkKey, ReferKey and ToggleMoreKey entries and a sign-out item,
 * then configures the night mode list. Next it binds the three portfolio preferences to retry
 * callbacks, creates one change listener and one click listener, and attaches them to each
 * preference whose key matches an item. Both listeners find their item by scanning items for an
 * equal key and forward to valueChangeListener or itemListener when those are set. Items are only
 * appended, so repeating setup without reset adds duplicates, and lookups stop at the first match.
 */
package com.miririx.contributor.fragments.more;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.miririx.api.web.contributor.http.UrlBuilder;
import com.miririx.contributor.views.ContributorCollectionsPreference;
import com.miririx.contributor.views.ContributorImagesPreference;
import com.miririx.contributor.views.ContributorVideosPreference;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.core.AnalyticsEvent;
import app.core.AnalyticsEvent2;
import app.core.AnalyticEvent;
import app.core.AppContext;
import app.core.DrawableIds;
import app.core.DrawableUtils;
import app.core.LocaleHelper;
import app.core.StringResources;
import app.core.StringResources2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.miririx.contributor.R;

public class MorePreferences {
    /**
     * Raw list kept in insertion order. Every reader casts elements to MoreItemBase, so adding any
     * other type fails later with ClassCastException.
     */
    public final List items = new ArrayList();
    /**
     * Both listeners may be null. Each callback checks before calling them, so events that arrive
     * while no listener is set are dropped.
     */
    public ItemListener itemListener;
    public ValueChangeListener valueChangeListener;
    /**
     * Null until setupPreferences creates them. applyItemAction passes whatever these fields hold
     * at the time it runs.
     */
    public Preference.OnPreferenceChangeListener onChangeListener;
    public Preference.OnPreferenceClickListener onClickListener;
    /**
     * Set by bindPreferences from the fragment's preference tree. Each is null when the fragment
     * has no preference under the matching key.
     */
    public ContributorImagesPreference imagesPreference;
    public ContributorVideosPreference videosPreference;
    public ContributorCollectionsPreference collectionsPreference;

    public static final Companion companion = new Companion(null);
    public static final int COLUMN_COUNT = 8;

    /**
     * Clears items, listeners and bound preferences, so a later setupPreferences starts from an
     * empty list instead of appending duplicates.
     */
    public final void reset() {
        this.items.clear();
        this.itemListener = null;
        this.valueChangeListener = null;
        this.onChangeListener = null;
        this.onClickListener = null;
        this.imagesPreference = null;
        this.videosPreference = null;
        this.collectionsPreference = null;
    }

    public interface ItemListener {

        void onImagesClicked();
        void onVideosClicked();
        void onCollectionsClicked();
        void onMoreItemClicked(MoreItem moreItem);
    }

    /**
     * Shows an externally chosen night mode in the list preference. Returns without effect when
     * the fragment has no context or no preference under the DayNightModeKey key.
     */
    public void bindSelectedValue(PreferenceFragmentCompat referenceFragment, int selectedValue) {
        Intrinsics.checkNotNullParameter(referenceFragment, "referenceFragment");
        Context requireContext = referenceFragment.getContext();
        if (requireContext == null) {
            return;
        }
        // A temporary DayNightModeKey is built only to read its key. It uses the same arguments as
        // the one stored by addAccountItems.
        Object pref8reference = referenceFragment.findPreference(((MoreItemBase)new ToggleMoreKey.DayNightModeKey(requireContext, 0, 2, null)).getKey());
        ListPreference listPreference = (ListPreference) pref8reference;
        if (listPreference == null) {
            return;
        }
        listPreference.setSummary(AppContext.getNightModeName(requireContext, selectedValue));
        // findIndexOfValue returns -1 when the mode's text is not among the entry values. The
        // selected value is then left as it was, although the summary above has already changed.
        int preferenceIndex = listPreference.findIndexOfValue(String.valueOf(selectedValue));
        if (preferenceIndex != -1) {
            listPreference.setValueIndex(preferenceIndex);
        }
    }

    public final void setItemListener(ItemListener listener) {
        this.itemListener = listener;
    }

    public final void setValueChangeListener(ValueChangeListener listener) {
        this.valueChangeListener = listener;
    }
    
    // Bit 16 of mask leaves the item without an icon.
    public static void addWebActionWithDefaults(MorePreferences morePreferences, Context context, int keyRes, String url, AnalyticEvent analyticEvent, Integer num, int mask, Object obj) {
        // A non-null obj aborts with UnsupportedOperationException. Every call in this class
        // passes null.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createWebAction");
        }
        // Bit 16 discards num. For example, mask 16 with num 5 yields null and therefore a plain
        // AnalyticsUrlKey.
        Integer iconResId = (mask & 16) != 0 ? null : num;
        morePreferences.addWebAction(context, keyRes, url, analyticEvent, iconResId);
    }

    public void addWebAction(Context context, int keyRes, String url, AnalyticEvent analyticEvent, Integer iconResId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(analyticEvent, "analyticEvent");
        // The resolved title text becomes the item's key. Two links with the same title would
        // share a key, and lookups would match the first.
        String string = context.getString(keyRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // A non-null iconResId selects the badged variant and keeps the id for applyItemAction to
        // tint; null gives a plain AnalyticsUrlKey.
        MoreItemBase keyObj = iconResId != null
                ? (new AnalyticsUrlKey.BadgedAnalyticsUrlKey(string, keyRes, url, analyticEvent, iconResId.intValue()))
                : ((MoreItemBase)(new AnalyticsUrlKey(string, keyRes, url, analyticEvent)));
        this.items.add(keyObj);
    }
    
    public final ContributorImagesPreference getImagesPreference() {
        return this.imagesPreference;
    }

    public final ContributorCollectionsPreference getCollectionsPreference() {
        return this.collectionsPreference;
    }

    public final ContributorVideosPreference getVideosPreference() {
        return this.videosPreference;
    }
    
    public Preference.OnPreferenceChangeListener createChangeListener() {
        final MorePreferences morePreferences = this;
        // Returning false makes the preference reject the new value, which happens only when no
        // item has this key. A matched item always accepts the change, even with no
        // valueChangeListener set.
        return (preference, newValue) -> {
            Object match = null;
            Iterator it = morePreferences.items.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                String key = ((MoreItemBase)next).getKey();
                String preferenceKey = preference.getKey();
                if (Intrinsics.areEqual(key, preferenceKey)) {
                    match = next;
                    break;
                }
            }
            MoreItemBase moreItem = (MoreItemBase)match;
            if (moreItem == null) {
                return false;
            }
            // Only ToggleMoreKey items are forwarded; other matched items just accept the change.
            if (moreItem instanceof ToggleMoreKey) {
                ValueChangeListener valueChangeListener = morePreferences.valueChangeListener;
                if (valueChangeListener != null) {
                    // Intrinsics.checkNotNull throws if the preference supplies a null value.
                    Intrinsics.checkNotNull(newValue);
                    valueChangeListener.onValueChanged((ToggleMoreKey)moreItem, newValue);
                }
            }
            return true;
        };
    }

    public Preference.OnPreferenceClickListener createClickListener() {
        final MorePreferences morePreferences = this;
        return (preference) -> {
            Object match = null;
            Iterator it = morePreferences.items.iterator();

            while (it.hasNext()) {
                Object next = it.next();
                String key = ((MoreItemBase)next).getKey();
                String preferenceKey = preference.getKey();
                if (Intrinsics.areEqual(key, preferenceKey)) {
                    match = next;
                    break;
                }
            }

            MoreItemBase moreItem = (MoreItemBase)match;
            if (moreItem == null) {
                return false;
            }

            // Only MoreItem instances reach onMoreItemClicked. Returning true marks the click as
            // handled even without a listener, while an unknown key returns false so the
            // preference's default click handling runs.
            if (moreItem instanceof MoreItem) {
                ItemListener itemListener = morePreferences.itemListener;
                if (itemListener != null) {
                    itemListener.onMoreItemClicked((MoreItem)moreItem);
                }
            }

            return true;
        };
    }


    /**
     * Appends the primary, help and account groups in that order, then the sign-out item. Its mask
     * 2 selects the default sign-out title, so the 0 title argument is ignored.
     */
    public void addItems(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.addPrimaryItems(context);
        this.addHelpItems(context);
        this.addAccountItems(context);
        this.items.add(new MoreItem.SignOutItem(context, 0, 2, null));
        return;
    }


    /**
     * Looks up the three portfolio preferences by keys taken from freshly built MoreLinkKey
     * objects and stores each, or null when absent.
     */
    public void bindPreferences(PreferenceFragmentCompat preferenceFragment) {
        Intrinsics.checkNotNullParameter(preferenceFragment, "preferenceFragment");
        Context context = preferenceFragment.getContext();
        if (context == null) {
            return;
        }

        Object preference = (ContributorImagesPreference)preferenceFragment.findPreference(((MoreItemBase)(new MoreLinkKey.PortfolioImagesKey(context, 0, 2, null))).getKey());
        ContributorImagesPreference imagesPreference = (ContributorImagesPreference) preference;
        this.imagesPreference = imagesPreference;

        if (imagesPreference != null) {
            final MorePreferences morePreferences = this;
            // The retry callback reads itemListener when a retry happens, not when it is attached,
            // so a listener set later is still reached.
            imagesPreference.attachRetryListener(() -> {
                ItemListener itemListener = morePreferences.itemListener;
                if (itemListener != null) {
                    itemListener.onImagesClicked();
                }
            });
        }

        Object preference2 = (ContributorVideosPreference)preferenceFragment.findPreference(((MoreItemBase)(new MoreLinkKey.PortfolioVideosKey(context, 0, 2, null))).getKey());
        ContributorVideosPreference videosPreference = (ContributorVideosPreference) preference2;
        this.videosPreference = videosPreference;
        if (videosPreference != null) {
            final MorePreferences morePreferences = this;
            videosPreference.attachRetryListener(() -> {
                ItemListener itemListener = morePreferences.itemListener;
                if (itemListener != null) {
                    itemListener.onVideosClicked();
                }
            });
        }

        // If the preference under this key has another type, the cast below throws
        // ClassCastException instead of yielding null.
        Object preference3 = preferenceFragment.findPreference(((MoreItemBase)(new MoreLinkKey.PortfolioSetsKey(context, 0, 2, null))).getKey());
        ContributorCollectionsPreference collectionsPreference = (ContributorCollectionsPreference) preference3;
        this.collectionsPreference = collectionsPreference;
        if (collectionsPreference != null) {
            final MorePreferences morePreferences = this;
            collectionsPreference.attachRetryListener(() -> {
                ItemListener itemListener = morePreferences.itemListener;
                if (itemListener != null) {
                    itemListener.onCollectionsClicked();
                }
            });
        }
        return;
    }

    /**
     * Fills the night mode list from AppContext.getNightModes. Map keys become the shown entries
     * and map values the stored entry values, and both arrays come from the same map, so position
     * i pairs a name with its value.
     */
    public void setupNightModePreference(PreferenceFragmentCompat preferenceFragment) {
        Intrinsics.checkNotNullParameter(preferenceFragment, "preferenceFragment");
        Context context = preferenceFragment.getContext();
        if (context == null) {
            return;
        }

        Preference pref = preferenceFragment.findPreference(((MoreItemBase)(new ToggleMoreKey.DayNightModeKey(context, 0, 2, null))).getKey());
        ListPreference listPreference = (ListPreference) pref;
        if (listPreference == null) {
            return;
        }

        int nightMode = AppContext.getNightMode(context);
        Map nightModes = AppContext.getNightModes(context);
        Intrinsics.checkNotNullExpressionValue(nightModes, "getNightModes(...)");

        // toArray(new String[0]) yields a String[], which is a CharSequence[] by array covariance,
        // so the cast succeeds. A key that is not a String would make toArray throw
        // ArrayStoreException.
        Object[] objArr = nightModes.keySet().toArray(new String[0]);
        CharSequence[] charSequenceArr = (CharSequence[]) objArr;

        Object[] objArr2 = nightModes.values().toArray(new String[0]);
        CharSequence[] charSequenceArr2 = (CharSequence[]) objArr2;

        listPreference.setEntries(charSequenceArr);
        listPreference.setEntryValues(charSequenceArr2);
        listPreference.setSummary(AppContext.getNightModeName(context, nightMode));
        listPreference.setValueIndex(listPreference.findIndexOfValue(String.valueOf(nightMode)));
        return;
    }


    /**
     * Gives the preference whose key matches itemAction its behaviour and skips items the fragment
     * does not contain. ToggleMoreKey is tested first, so an item that is also a MoreItem gets
     * only the change listener.
     */
    public void applyItemAction(PreferenceFragmentCompat preferenceFragment, MoreItemBase itemAction, Context context) {
        Intrinsics.checkNotNullParameter(preferenceFragment, "preferenceFragment");
        Intrinsics.checkNotNullParameter(itemAction, "itemAction");
        Intrinsics.checkNotNullParameter(context, "context");
        final Preference itemPreference = preferenceFragment.findPreference(itemAction.getKey());
        if (itemPreference == null) {
            return;
        }

        if (itemAction instanceof ToggleMoreKey) {
            itemPreference.setOnPreferenceChangeListener(this.onChangeListener);
        } else if (itemAction instanceof MoreItem) {
            itemPreference.setOnPreferenceClickListener(this.onClickListener);
        }

         // This check is separate from the listener choice, so a badged link also keeps whichever
         // listener applied above, and its icon is tinted with R.color.icon_inactive.
         if(itemAction instanceof AnalyticsUrlKey.BadgedAnalyticsUrlKey) {
            Drawable badge = DrawableUtils.getTintedDrawable(context, ((AnalyticsUrlKey.BadgedAnalyticsUrlKey)itemAction).getBadgeCount(), R.color.icon_inactive);
            itemPreference.setIcon(badge);
        }

        return;
    }

    /**
     * Order matters here. items must be filled before any listener scans them, and
     * onChangeListener and onClickListener must exist before the loop hands them out, or each
     * preference would receive null. Link items are added first, so on duplicate keys they win the
     * lookup.
     */
    public final void setupPreferences(PreferenceFragmentCompat preferenceFragment) {
        Intrinsics.checkNotNullParameter(preferenceFragment, "preferenceFragment");
        Context context = preferenceFragment.getContext();
        if (context == null) {
            return;
        }

        addLinkItems(context);
        addItems(context);
        setupNightModePreference(preferenceFragment);
        bindPreferences(preferenceFragment);
        this.onChangeListener = this.createChangeListener();
        this.onClickListener = this.createClickListener();

        Iterator it = this.items.iterator();
        while(it.hasNext()) {
        MoreItemBase nextItem = (MoreItemBase)it.next();
           applyItemAction(preferenceFragment, nextItem, context);
        }

        return;
    }

    /**
     * Adds seven MoreLinkKey items, each built with 0, 2, null, the same arguments bindPreferences
     * uses to derive the portfolio keys.
     */
    public void addPrimaryItems(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.items.add(new MoreLinkKey.PortfolioVideosKey(context, 0, 2, null));
        this.items.add(new MoreLinkKey.PortfolioImagesKey(context, 0, 2, null));
        this.items.add(new MoreLinkKey.PortfolioSetsKey(context, 0, 2, null));
        this.items.add(new MoreLinkKey.PaymentInformationKey(context, 0, 2, null));
        this.items.add(new MoreLinkKey.ManageReleasesKey(context, 0, 2, null));
        this.items.add(new MoreLinkKey.OpenSourceLibrariesKey(context, 0, 2, null));
        this.items.add(new MoreLinkKey.DataCatalogKey(context, 0, 2, null));
        return;
    }

    /**
     * Adds the two ReferKey items with the default arguments 0, 2, null.
     */
    public void addHelpItems(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.items.add(new ReferKey.ReferCustomerKey(context, 0, 2, null));
        this.items.add(new ReferKey.ReferContributorKey(context, 0, 2, null));
        return;
    }

    /**
     * Both toggle items land in items, so the change listener can find them; DayNightModeKey is
     * also the key that setupNightModePreference looks up.
     */
    public void addAccountItems(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.items.add(new ToggleMoreKey.DayNightModeKey(context, 0, 2, null));
        this.items.add(new ToggleMoreKey.NotificationsKey(context, 0, 2, null));
        return;
    }

    /**
     * Adds web links built for the current language tag. Four go through addWebActionWithDefaults
     * with mask 16 and so get no icon, and five go directly through addWebAction with an icon id.
     */
    public void addLinkItems(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String languageTag = LocaleHelper.getLanguageTag(context);

        this.addWebActionWithDefaults(this, context, StringResources2.more_key_earnings_breakdown, UrlBuilder.INSTANCE.buildContributorWebsiteEarningsBreakdownUrl(languageTag), (AnalyticEvent)AnalyticsEvent.EVENT_PARAM_VALUE_PAYOUTS_LINK, (Integer)null, 16, null);

        Intrinsics.checkNotNull(languageTag);
        this.addWebActionWithDefaults(this, context, StringResources.common_key_help_and_support, UrlBuilder.INSTANCE.buildContributorWebsiteContactUsUrl(languageTag), (AnalyticEvent)AnalyticsEvent2.EVENT_PARAM_VALUE_CONTACT_LINK, (Integer)null, 16, null);

        this.addWebActionWithDefaults(this, context, StringResources.common_key_terms_of_service, UrlBuilder.INSTANCE.buildContributorWebsiteTermsOfUseUrl(languageTag), (AnalyticEvent)AnalyticsEvent2.EVENT_PARAM_VALUE_TERMS_OF_SERVICE_LINK, (Integer)null, 16, null);

        // The privacy policy and blog URLs come from the consumer UrlBuilder; the other built URLs
        // come from the contributor one.
        this.addWebActionWithDefaults(this, context, StringResources.common_key_privacy_policy, com.miririx.api.web.consumer.http.UrlBuilder.INSTANCE.buildConsumerWebsitePrivacyPolicyUrl(languageTag), (AnalyticEvent)AnalyticsEvent2.EVENT_PARAM_VALUE_PRIVACY_POLICY_LINK, (Integer)null, 16, null);

        this.addWebAction(context, StringResources2.more_key_contributor_blog, com.miririx.api.web.consumer.http.UrlBuilder.INSTANCE.buildConsumerWebsiteContributorBlogUrl(languageTag), (AnalyticEvent)AnalyticsEvent2.EVENT_PARAM_VALUE_BLOG_LINK, DrawableIds.ic_blog);

        this.addWebAction(context, StringResources.common_key_facebook, "https://www.facebook.com/AcmePhoto", (AnalyticEvent)AnalyticsEvent2.EVENT_PARAM_VALUE_FACEBOOK_LINK, DrawableIds.ic_facebook);

        this.addWebAction(context, StringResources.common_key_twitter, "https://www.twitter.com/acmephoto", (AnalyticEvent)AnalyticsEvent2.EVENT_PARAM_VALUE_TWITTER_LINK, DrawableIds.ic_twitter);

        this.addWebAction(context, StringResources.common_key_instagram, "https://www.instagram.com/acmephotocontributors", (AnalyticEvent)AnalyticsEvent2.EVENT_PARAM_VALUE_INSTAGRAM_LINK, DrawableIds.ic_instagram);

        this.addWebAction(context, StringResources.common_key_linkedin, "https://www.linkedin.com/company/acmephoto-contributors", (AnalyticEvent)AnalyticsEvent2.EVENT_PARAM_VALUE_LINKEDIN_LINK, DrawableIds.ic_linkedin);

        return;
    }

    /**
     * Empty holder with no members; the marker constructor only chains to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    /**
     * Receives the changed toggle item and the new value as the preference framework supplies it,
     * such as a String for the night mode ListPreference.
     */
    public interface ValueChangeListener {

        void onValueChanged(ToggleMoreKey toggleMoreKey, Object value);
    }

}
