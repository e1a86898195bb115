/*
 * Runs ConsoleSession as a JUnit test from a plain main method, starting the stub server first and
 * printing its base URL, switching off Robolectric's preinstrumented jars, printing failure
 * traces, stopping the server and exiting with 0 on success or 1 otherwise.
 */
package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import stubs.server.StubServer;

public final class AppConsole {
    public static void main(String[] args) {
        StubServer server = AppTestRunner.server();
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.out.println("stub server: " + server.baseUrl());
        Result r = JUnitCore.runClasses(ConsoleSession.class);
        r.getFailures().forEach(f -> System.out.println("session failed: " + f.getTrace()));
        server.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
