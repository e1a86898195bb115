package app.core

import com.miririx.contributor.ContributorShutterstockApplication
import com.miririx.ui.UIShutterstockApplication

/**
 * The app's Application base: after the common setup (WorkManager, cookies, lifecycle) it builds
 * the object graph and hands it to the application, before the application's own init steps.
 */
abstract class BaseApplication : UIShutterstockApplication() {
    override fun onCreate() {
        super.onCreate()
        AppInjector.inject(this as ContributorShutterstockApplication)
    }
}
