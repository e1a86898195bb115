/*
 * A HighTouch-backed tracker that, whenever a user is set, also sends an identify call carrying
 * the user's id under the contributor-id trait, with every integration enabled.
 */
package app.core;

import android.content.Context;

import com.miririx.common.models.User;
import com.segment.analytics.Options;
import com.segment.analytics.Traits;

import kotlin.jvm.internal.Intrinsics;

public final class ContributorAnalyticsTracker extends HighTouchTracker implements UserAwareTracker {

    @Override
    public void onUserSet(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // The superclass handles the user first, and identify then adds the contributor trait.
        super.onUserSet(user);
        Traits params = new Traits();
        params.put(AnalyticsEvent.EVENT_PARAM_CONTRIBUTOR_ID.getValue(), user.userId);
        Options options = new Options();
        options.setIntegration("All", true);

        // No user id argument is given, so the id travels only inside the traits.
        this.getTracker().identify((String) null,
                params,
                options
        );
    }

    /**
     * Because it extends HighTouchTracker, AnalyticsDispatcher removes it whenever the HighTouch
     * flag is off.
     */
    public ContributorAnalyticsTracker(Context context, String highTouchToken, LocaleProvider localeProvider) {
        super(context, highTouchToken, localeProvider);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(highTouchToken, "highTouchToken");
        Intrinsics.checkNotNullParameter(localeProvider, "localeProvider");
    }
}
