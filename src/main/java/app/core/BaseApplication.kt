package app.core

import com.miririx.ui.UIShutterstockApplication

/** The app's Application base, on the UI and common setup (WorkManager, cookies, lifecycle). */
abstract class BaseApplication : UIShutterstockApplication()
