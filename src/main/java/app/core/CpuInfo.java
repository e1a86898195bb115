/*
 * Reports the number of processors available to the JVM through Runtime; the class cannot be
 * instantiated.
 */
package app.core;

public final class CpuInfo {

    private CpuInfo() {
    }

    public static int getCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
