/*
 * Builds the app's dependency graph and hooks activity creation. initializeApp creates the common
 * component first, passes it into the API component, and passes both into the upload component, an
 * order that follows each factory's parameters. It then assembles the app component from all three
 * plus the application. Next it injects the application and registers activityCallbacks, so
 * activities created afterwards are forwarded to ActivityHooks. The callback object is a single
 * static instance shared by every call.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.miririx.contributor.ContributorShutterstockApplication;
import kotlin.jvm.internal.Intrinsics;

public final class ContributorAppModule {
    public static final int $stable = 8;
    public static final ContributorAppModule INSTANCE = new ContributorAppModule();

    /**
     * Only onActivityCreated does work. Every other callback just rejects a null activity, and
     * onActivitySaveInstanceState also rejects a null bundle.
     */
    public static final Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // The bundle is not null-checked here because a first-time creation passes a null
            // saved state.
            ActivityHooks.INSTANCE.onActivityCreated(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(bundle, "p1");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }
    };

    private ContributorAppModule() {
    }

    public final AppComponent initializeApp(ContributorShutterstockApplication contributorShutterstockApplication) {
        Intrinsics.checkNotNullParameter(contributorShutterstockApplication, "application");
        CommonComponent commonComponent = provideCommonComponent(contributorShutterstockApplication);
        ApiComponent apiComponent = provideApiComponent(contributorShutterstockApplication, commonComponent);
        UploadComponent uploadComponent = provideUploadComponent(contributorShutterstockApplication, commonComponent, apiComponent);
        AppComponent appComponent = DaggerAppComponent.builder().uploadComponent(uploadComponent).apiComponent(apiComponent).commonComponent(commonComponent).application(contributorShutterstockApplication).build();
        // Injection happens before registration, so the application's fields are already injected
        // by the time an activity-created callback can fire.
        appComponent.inject(contributorShutterstockApplication);
        // Registers the shared static callbacks object rather than a new one per call.
        contributorShutterstockApplication.registerActivityLifecycleCallbacks(activityCallbacks);
        return appComponent;
    }

    public final ApiComponent provideApiComponent(Context context, CommonComponent commonComponent) {
        // Uses the application's API configuration, whose hosts the application sets.
        return DaggerApiComponent.factory().create(context, ApiConfiguration.getInstance(), commonComponent);
    }

    /**
     * Needs only the context; the API and upload components are built on top of it.
     */
    public final CommonComponent provideCommonComponent(Context context) {
        return DaggerCommonComponent.factory().create(context);
    }

    /**
     * Depends on both of the other components, so it has to be built last of the three.
     */
    public final UploadComponent provideUploadComponent(Context context, CommonComponent commonComponent, ApiComponent apiComponent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(commonComponent, "commonComponent");
        Intrinsics.checkNotNullParameter(apiComponent, "apiComponent");
        return DaggerUploadComponent.factory().create(context, commonComponent, apiComponent);
    }
}
