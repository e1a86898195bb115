/*
 * Sends app analytics events to every tracker held by the superclass. The props generator builds
 * the property map for each event once, and the same map goes to all trackers. Segment and
 * HighTouch trackers are removed from the shared list when the feature-flag settings report a
 * change while the matching flag is off; the constructor registers the listener that sets this
 * off. Upload events are also logged to the first Firebase tracker, with a Bundle that carries
 * only the media type.
 */
package app.core;

import android.os.Bundle;

import com.miririx.ui.models.MediaUpload;
import com.miririx.ui.models.MediaUploadMetadata;
import com.miririx.ui.models.Release;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public class AnalyticsDispatcher extends AnalyticsManager2 {

    public final AnalyticsPropsGenerator propsGenerator;
    public final LaunchDarklySettings launchDarklySettings;

    /**
     * Each call builds a new listener; two listeners are compared by SettingsListener.equals, not
     * by identity.
     */
    public final LaunchDarklySettings.Listener createSettingsListener() {
        return new AnalyticsDispatcher.SettingsListener();
    }

    /**
     * Removal edits the tracker list in place, and nothing here adds trackers back, so turning a
     * flag on again later does not bring them back.
     */
    public final void removeDisabledSinks() {
        if (!this.launchDarklySettings.isSegmentEnabled()) {
            ListFilter.removeMatching(
                    this.getTrackers(),
                    tracker -> isSegmentTracker((AnalyticsTracker) tracker)
            );
        }

        // ContributorAnalyticsTracker extends HighTouchTracker, so it is removed here too.
        if (!this.launchDarklySettings.isHighTouchEnabled()) {
            ListFilter.removeMatching(
                    this.getTrackers(),
                    tracker -> isHighTouchTracker((AnalyticsTracker) tracker)
            );
        }

    }

    @Override
    public void onProductUploaded(MediaUpload mediaUpload) {
        Intrinsics.checkNotNullParameter(mediaUpload, "mediaUpload");
        // A plain product upload has no people or models, so both lists are passed empty.
        Map props = this.getPropsGenerator().uploadProps(
                mediaUpload,
                mediaUpload.getMetadata(),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList()
        );
        Iterator iterator = this.getTrackers().iterator();

        // No screen context is sent for this event.
        while (iterator.hasNext()) {
            ((AnalyticsTracker) iterator.next()).track(
                    (AnalyticsEventKey) AnalyticsEvent.EVENT_ACTION_PRODUCT_UPLOADED,
                    props,
                    (NavigationTarget) null,
                    this.getTrackingContext()
            );
        }

    }

    @Override
    public void onBatchUploaded(int count, NavigationTarget screenAnalyticsContext) {
        // screenAnalyticsContext is not checked here and is passed to the trackers as given.
        Map props = this.getPropsGenerator().batchUploadProps(count);
        Iterator iterator = this.getTrackers().iterator();

        while (iterator.hasNext()) {
            ((AnalyticsTracker) iterator.next()).track(
                    (AnalyticsEventKey) AnalyticsEvent.EVENT_ACTION_BATCH_UPLOADED,
                    props,
                    screenAnalyticsContext,
                    this.getTrackingContext()
            );
        }

    }

    @Override
    public void onProductDeleted(
            int count,
            NavigationTarget screenAnalyticsContext
    ) {
        Intrinsics.checkNotNullParameter(screenAnalyticsContext, "screenAnalyticsContext");
        Map props = this.getPropsGenerator().deleteProps(count);
        Iterator iterator = this.getTrackers().iterator();

        while (iterator.hasNext()) {
            ((AnalyticsTracker) iterator.next()).track(
                    (AnalyticsEventKey) AnalyticsEvent.EVENT_ACTION_PRODUCT_DELETED,
                    props,
                    screenAnalyticsContext,
                    this.getTrackingContext()
            );
        }
    }

    @Override
    public void onTypedEvent(AnalyticsEventKey eventName, EarningsType type) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(type, "type");
        // The caller chooses the event key; only the props come from the earnings type.
        Map props = this.getPropsGenerator().earningsTypeProps(type);
        Iterator iterator = this.getTrackers().iterator();

        while (iterator.hasNext()) {
            ((AnalyticsTracker) iterator.next()).track(
                    eventName,
                    props,
                    (NavigationTarget) null,
                    this.getTrackingContext()
            );
        }
    }

    @Override
    public void onBriefViewed(String eventType) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        // Built inline as a one-entry map from brief type to the given string, not through the
        // props generator.
        Map props = MapBuilders.mapOf(Pairs.of(
                AnalyticsEvent.EVENT_PARAM_BRIEF_TYPE.getValue(),
                eventType
        ));
        Iterator iterator = this.getTrackers().iterator();

        while (iterator.hasNext()) {
            ((AnalyticsTracker) iterator.next()).track(
                    AnalyticsEvent.EVENT_EDUCATION_BRIEF_VIEWED,
                    props,
                    (NavigationTarget) null,
                    this.getTrackingContext()
            );
        }
    }

    @Override
    public void onReleaseEvent(
            AnalyticsEventKey analyticEvent,
            Release release,
            NavigationTarget screenAnalyticsContext
    ) {
        Intrinsics.checkNotNullParameter(analyticEvent, "analyticEvent");
        Intrinsics.checkNotNullParameter(screenAnalyticsContext, "screenAnalyticsContext");
        // release is not checked for null before it reaches releaseProps.
        Map props = this.getPropsGenerator().releaseProps(release);
        Iterator iterator = this.getTrackers().iterator();

        while (iterator.hasNext()) {
            ((AnalyticsTracker) iterator.next()).track(
                    analyticEvent,
                    props,
                    screenAnalyticsContext,
                    this.getTrackingContext()
            );
        }

    }

    @Override
    public void onUploadEvent(
            AnalyticsEventKey analyticEvent,
            MediaUpload upload,
            MediaUploadMetadata metadata,
            List people,
            List models,
            NavigationTarget screenAnalyticsContext
    ) {
        Intrinsics.checkNotNullParameter(analyticEvent, "analyticEvent");
        Intrinsics.checkNotNullParameter(upload, "upload");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        Intrinsics.checkNotNullParameter(screenAnalyticsContext, "screenAnalyticsContext");
        // The map is built once and shared by every tracker.
        Map props = this.getPropsGenerator().uploadProps(upload, metadata, people, models);
        Iterator iterator = this.getTrackers().iterator();

        while (iterator.hasNext()) {
            ((AnalyticsTracker) iterator.next()).track(
                    analyticEvent,
                    props,
                    screenAnalyticsContext,
                    this.getTrackingContext()
            );
        }

        iterator = this.getTrackers().iterator();

        // Finds the first Firebase tracker among the registered trackers.
        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }

            candidate = iterator.next();
        } while (!((AnalyticsTracker) candidate instanceof FirebaseAnalyticsTracker));

        // candidate is null when the list holds no Firebase tracker, and then nothing more is
        // logged.
        FirebaseAnalyticsTracker firebaseTracker = candidate instanceof FirebaseAnalyticsTracker ? (FirebaseAnalyticsTracker) candidate : null;
        // The Firebase tracker was already given this upload through track above, so it is sent
        // the event twice: once with the full props and once with the media-type Bundle.
        if (firebaseTracker != null) {
            String name = analyticEvent.getValue();
            // The Bundle key comes from AnalyticsEvent2, while the event name comes from the
            // caller's key.
            String source = AnalyticsEvent2.EVENT_PARAM_MEDIA_TYPE.getValue();
            Bundle bundle = new Bundle();
            bundle.putString(source, upload.getMediaType().getName());
            firebaseTracker.logEvent(name, bundle);
        }

    }

    @Override
    public AnalyticsPropsGenerator getPropsGenerator() {
        return this.propsGenerator;
    }

    public static final boolean isSegmentTracker(AnalyticsTracker it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Predicate for removeDisabledSinks; it is also true for any subclass of
        // SegmentAnalyticsTracker.
        return it instanceof SegmentAnalyticsTracker ? true : false;
    }

    public static final boolean isHighTouchTracker(AnalyticsTracker it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it instanceof HighTouchTracker ? true : false;
    }

    /**
     * Static bridge so the inner listener can reach removeDisabledSinks.
     */
    public static final void onAnalyticsProviderChanged(AnalyticsDispatcher analyticsDispatcher) {
        analyticsDispatcher.removeDisabledSinks();
    }

    public AnalyticsDispatcher(AnalyticsPropsGenerator propsGenerator, LaunchDarklySettings launchDarklySettings) {
        super();
        Intrinsics.checkNotNullParameter(propsGenerator, "propsGenerator");
        Intrinsics.checkNotNullParameter(launchDarklySettings, "launchDarklySettings");
        this.propsGenerator = propsGenerator;
        this.launchDarklySettings = launchDarklySettings;
        // Only registration happens here; no trackers are removed at construction, so disabled
        // trackers stay until the first settings change.
        launchDarklySettings.addListener(this.createSettingsListener());
    }

    /**
     * Listener adapter whose identity is the function reference it reports, so two adapters with
     * equal references compare equal.
     */
    private final class SettingsListener implements LaunchDarklySettings.Listener, FunctionAdapter2 {

        @Override
        public final void onSettingsChanged() {
            AnalyticsDispatcher.onAnalyticsProviderChanged(AnalyticsDispatcher.this);
        }

        @Override
        public final KFunction getFunctionDelegate() {
            // The reference is bound to the enclosing dispatcher, and equals and hashCode below
            // both depend on it.
            return new FunctionReference(0, AnalyticsDispatcher.this, AnalyticsDispatcher.class,
                    "updateAnalyticsProvider", "updateAnalyticsProvider()V", 0
            );
        }

        @Override
        public final boolean equals(Object other) {
            // Equal only to an object that is both a settings listener and a FunctionAdapter2 with
            // an equal delegate.
            return other instanceof LaunchDarklySettings.Listener && other instanceof FunctionAdapter2 ?
                    Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter2) other).getFunctionDelegate()) :
                    false;
        }

        @Override
        public final int hashCode() {
            return this.getFunctionDelegate().hashCode();
        }
    }
}
