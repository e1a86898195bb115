/*
 * Sets up process-wide state when the app process starts: a static application context, a debug
 * flag, a default cookie handler and WorkManager on a shared executor. onCreate gets each
 * collaborator through an overridable method, then registers the instance with the process
 * lifecycle so foreground and background changes reach the two hooks, which are empty here.
 */
package com.miririx.common;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;

import com.miririx.common.constants.ApiConstants;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.concurrent.Executor;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.work.WorkManager;

import app.core.ExecutorProvider;

public abstract class CommonShutterstockApplication extends Application implements LifecycleObserver {
    public static Context instance;
    public static boolean debug;

    /**
     * Assigned in the constructor as well, so getInstance is non-null for code that runs before
     * onCreate.
     */
    public CommonShutterstockApplication() {
        instance = this;
    }

    /**
     * Allow for global access to an application context
     *
     * @return application context
     */
    public static Context getInstance() {
        return instance;
    }

    public static boolean getDebug() {
        return debug;
    }

    public CookieManager createCookieManager() {
        return new CookieManager();
    }

    public LifecycleOwner getProcessLifecycleOwner() {
        return ProcessLifecycleOwner.get();
    }

    public void initWorkManager(Context context, Configuration configuration) {
        WorkManager.initialize(context, configuration);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        getProcessLifecycleOwner().getLifecycle().addObserver(this);

        // Non-zero only when the manifest marks the app debuggable.
        ApiConstants.DEBUG = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        // Sets a JVM-wide cookie store, so every HttpURLConnection in the process shares cookies.
        CookieHandler.setDefault(createCookieManager());

        // WorkManager.initialize throws if WorkManager is already initialized, so this must run
        // once per process.
        initWorkManager(instance, new Configuration.Builder()
                                      .setExecutor((Executor) ExecutorProvider.DEFAULT.get())
                                      .build());
    }

    /**
     * The process lifecycle sends ON_START when the first activity starts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {

    }

    /**
     * ON_STOP comes only after the last activity stops, after a short delay.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {

    }
}
