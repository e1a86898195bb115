package app.core;

import android.content.Context;

import com.miririx.common.models.User;

public final class ContributorAnalyticsTracker extends HighTouchTracker implements UserAwareTracker {

    @Override
    public void onUserSet(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        super.onUserSet(user);
        UserTraits params = new UserTraits();
        // Sends the contributor id as a trait, with a null user id passed to identify.
        params.put(AnalyticsEvent.EVENT_PARAM_CONTRIBUTOR_ID.getValue(), user.userId);
        TrackingOptions options = new TrackingOptions();
        // Sends the identify call to all integrations.
        options.setIntegration("All", true);

        this.getClient().identify((String) null,
                params,
                options
        );
    }

    public ContributorAnalyticsTracker(Context context, String highTouchToken, LocaleProvider localeProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(highTouchToken, "highTouchToken");
        Intrinsics.checkNotNullParameter(localeProvider, "localeProvider");
        super(context, highTouchToken, localeProvider);
    }
}
