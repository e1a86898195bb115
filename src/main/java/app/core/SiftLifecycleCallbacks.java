/*
 * Ties the Sift library's open, collect, pause, resume and close calls to activity and fragment
 * lifecycle events. As activity callbacks, it opens Sift when an activity is created and, for
 * FragmentActivity hosts, recursively registers a FragmentLifecycleListener. That listener opens
 * and collects on fragment start, resumes on resume, pauses on pause and closes on destroy. When
 * the activity is destroyed, Sift is closed and the listener is unregistered. Both levels build
 * their config from the account id and beacon key, with location collection disallowed and the
 * server URL format read from a system property. Every library call goes through SiftDelegate.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import siftscience.android.Sift;

import kotlin.jvm.internal.Intrinsics;

public class SiftLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * The two-argument constructor gives the activity side and the fragment listener separate
     * SiftDelegate instances, but both call the same static Sift methods.
     */
    public final SiftDelegate delegate;
    public final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks;
    /**
     * Built once in the constructor and passed to every open call made for activities.
     */
    public final Sift.Config siftConfig;

    public static class FragmentLifecycleListener extends FragmentManager.FragmentLifecycleCallbacks {
        /**
         * Fallback context for fragments that are not added. The two-argument constructor leaves
         * it null, and then start and resume do nothing for such fragments.
         */
        public Context context;
        public final Sift.Config siftConfig;
        public final SiftDelegate siftDelegate;

        public FragmentLifecycleListener(String accountId, String beaconKey) {
            this(accountId, beaconKey, new SiftDelegate(), null);
        }

        @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
        public void onFragmentDestroyed(FragmentManager fragmentManager, Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            super.onFragmentDestroyed(fragmentManager, fragment);
            this.siftDelegate.close();
        }

        @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
        public void onFragmentPaused(FragmentManager fragmentManager, Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            super.onFragmentPaused(fragmentManager, fragment);
            this.siftDelegate.pause();
        }

        @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
        public void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            super.onFragmentResumed(fragmentManager, fragment);
            // An added fragment supplies its own context; otherwise the stored one is used, and
            // with neither, resume is skipped.
            Context context = fragment.isAdded() ? fragment.getContext() : this.context;
            if (context != null) {
                this.siftDelegate.resume(context);
            }
        }

        @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
        public void onFragmentStarted(FragmentManager fragmentManager, Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            super.onFragmentStarted(fragmentManager, fragment);
            Context context = fragment.isAdded() ? fragment.getContext() : this.context;
            if (context != null) {
                // Each fragment start opens with this listener's own config and then collects, on
                // top of the open done when the activity was created.
                this.siftDelegate.open(context, this.siftConfig);
                this.siftDelegate.collect();
            }
        }

        public FragmentLifecycleListener(String accountId, String beaconKey, SiftDelegate siftDelegate, Context context) {
            Intrinsics.checkNotNullParameter(accountId, "accountId");
            Intrinsics.checkNotNullParameter(beaconKey, "beaconKey");
            Intrinsics.checkNotNullParameter(siftDelegate, "siftDelegate");
            // Built the same way as the outer class's config: account id, beacon key, location
            // collection off, and the URL format from serverUrlFormat.
            this.siftConfig = new Sift.Config.Builder().withAccountId(accountId).withBeaconKey(beaconKey).withDisallowLocationCollection(true).withServerUrlFormat(serverUrlFormat()).build();
            this.siftDelegate = siftDelegate;
            this.context = context;
        }
    }

    public static class SiftDelegate {
        /**
         * Each wrapper catches only NullPointerException and reports it to Crashlytics. Any other
         * exception still propagates into the lifecycle callback that made the call.
         */
        public void close() {
            try {
                Sift.close();
            } catch (NullPointerException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        public void collect() {
            try {
                Sift.collect();
            } catch (NullPointerException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        public void open(Context context, Sift.Config config) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(config, "config");
            try {
                Sift.open(context, config);
            } catch (NullPointerException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        public void pause() {
            try {
                Sift.pause();
            } catch (NullPointerException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        public void resume(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            try {
                Sift.resume(context);
            } catch (NullPointerException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Reads the sift.serverUrlFormat system property and falls back to the built-in template
     * containing a %s slot when the property is unset.
     */
    public static String serverUrlFormat() {
        return System.getProperty("sift.serverUrlFormat", "https://api3.siftscience.com/v3/accounts/%s/mobile_events");
    }

    public SiftLifecycleCallbacks(String accountId, String beaconKey) {
        this(accountId, beaconKey, new SiftDelegate(), new FragmentLifecycleListener(accountId, beaconKey));
    }

    /**
     * Only FragmentActivity exposes a support FragmentManager. Other activities get null, and
     * their fragment events are not tracked.
     */
    public final FragmentManager getFragmentManager(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activity instanceof FragmentActivity) {
            return ((FragmentActivity) activity).getSupportFragmentManager();
        }
        return null;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.delegate.open(activity, this.siftConfig);
        FragmentManager fragmentManager = getFragmentManager(activity);
        if (fragmentManager != null) {
            // The true flag registers recursively, so fragments held by child fragment managers
            // also reach the listener.
            fragmentManager.registerFragmentLifecycleCallbacks(this.fragmentCallbacks, true);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Unregistering here keeps the destroyed activity's manager from holding on to the shared
        // listener.
        this.delegate.close();
        FragmentManager fragmentManager = getFragmentManager(activity);
        if (fragmentManager != null) {
            fragmentManager.unregisterFragmentLifecycleCallbacks(this.fragmentCallbacks);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.delegate.pause();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Passes the activity itself as the context for resume.
        this.delegate.resume(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // Save-state and stop events only check their arguments and make no Sift call.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Activity start only triggers collect; open happens at creation and resume on resume.
        this.delegate.collect();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Main constructor, with an injectable delegate and listener. The listener is used as given,
     * with whatever config it was built with.
     */
    public SiftLifecycleCallbacks(String accountId, String beaconKey, SiftDelegate siftDelegate, FragmentLifecycleListener fragmentLifecycleListener) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(beaconKey, "beaconKey");
        Intrinsics.checkNotNullParameter(siftDelegate, "siftDelegate");
        Intrinsics.checkNotNullParameter(fragmentLifecycleListener, "fragmentLifecycleListener");
        this.siftConfig = new Sift.Config.Builder().withAccountId(accountId).withBeaconKey(beaconKey).withDisallowLocationCollection(true).withServerUrlFormat(serverUrlFormat()).build();
        this.delegate = siftDelegate;
        this.fragmentCallbacks = fragmentLifecycleListener;
    }
}
