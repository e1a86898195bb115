/*
 * Single-method callback that is handed an Exception to report.
 */
package app.core;

public interface ErrorCallback {
    void onError(Exception exception);
}
