/*
 * Extends Robolectric's runner with a single stub server and a lifecycle that resets the app's
 * static singletons after each test. The first runner constructed starts the server and points the
 * app's hosts at it. Classes kept out of the sandbox are loaded once by the parent class loader,
 * so the static server field is shared across tests. The lifecycle grants network permissions
 * before each test and clears WorkManager, analytics and the DataStore delegate after it.
 */
package host;

import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import org.robolectric.util.ReflectionHelpers;

import stubs.server.StubServer;

/**
 * Runs the app in Robolectric against the stub server: one server for the whole JVM, started
 * before any app starts, with the app's hosts pointed at it. Tests and the server share one copy
 * of the server's classes.
 */
public class AppTestRunner extends RobolectricTestRunner {
    /**
     * Null until the first call to server(); after that it holds the same instance for the whole
     * JVM.
     */
    private static StubServer server;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // Starting the server in the constructor sets the host properties before any test's
        // application is created.
        server();
    }

    /**
     * Synchronized so that two runners built at once still start only one server; Backend.point
     * writes the api.* system properties from its base URL.
     */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start();
            Backend.point(server.baseUrl());
        }
        return server;
    }

    /** Each test starts a new app, which sets up WorkManager, its analytics clients and its user's DataStore again: the last one's are dropped. */
    public static class Lifecycle extends DefaultTestLifecycle {
        /** The permissions the manifest asks for are granted, as on a device. */
        @Override
        public void prepareTest(Object test) {
            super.prepareTest(test);
            org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                    .grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE);
        }

        @Override
        public void afterTest(Method method) {
            super.afterTest(method);
            // Clearing both WorkManager statics makes the next application's getInstance create a
            // fresh WorkManager rather than return the finished one.
            ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
            ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
            ReflectionHelpers.setStaticField(com.segment.analytics.Analytics.class, "singleton", null);
            ((java.util.List<?>) ReflectionHelpers.getStaticField(com.segment.analytics.Analytics.class, "INSTANCES")).clear();
            // Sets INSTANCE to null in the object held by EncryptedUserStoreKt's
            // dataStore$delegate static, so the next access creates a new DataStore.
            ReflectionHelpers.setField(ReflectionHelpers.getStaticField(app.core.EncryptedUserStoreKt.class, "dataStore$delegate"), "INSTANCE", null);
        }
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return Lifecycle.class;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Robolectric would otherwise load a separate sandbox copy of these classes, each with its
        // own static server field (null) and its own server state. Excluding them keeps tests,
        // Backend and the server on the one copy.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubs.server")
                .doNotAcquireClass(AppTestRunner.class.getName())
                .doNotAcquireClass(Backend.class.getName())
                .build();
    }
}
