/*
 * Runs UI initialization first, so it is in place before the base onCreate sets up cookies and
 * WorkManager.
 */
package com.miririx.ui;

import com.miririx.common.CommonShutterstockApplication;

import app.core.UiContextProvider;
import app.core.UiInitializer;

public class UIShutterstockApplication extends CommonShutterstockApplication {
    @Override
    public void onCreate() {
        // Applied before the base setup runs
        UiInitializer.apply(UiContextProvider.from(this));

        super.onCreate();
    }
}
