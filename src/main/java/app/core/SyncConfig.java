/*
 * Holds cache and refresh durations in milliseconds, with chainable setters that raise any value
 * below a floor up to that floor.
 */
package app.core;

public abstract class SyncConfig implements Configurable {
    public int cacheDuration = 3_600_000;
    public int refreshInterval = 300_000;
    
    public SyncConfig setCacheDuration(int ms) {
        // Example: 600_000 becomes 900_000, while 3_600_000 is kept.
        if (ms < 900_000) {
            cacheDuration = 900_000; // enforce minimum
        } else {
            cacheDuration = ms;
        }
        return this;
    }
    
    public SyncConfig setRefreshInterval(int ms) {
        // A value of exactly 300_000 takes the else branch but ends up with the same result.
        if (ms > 300_000) {
            refreshInterval = ms;
        } else {
            refreshInterval = 300_000; // enforce minimum
        }
        return this;
    }
}
