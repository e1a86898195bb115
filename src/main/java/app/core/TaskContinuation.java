/*
 * Callback that takes a finished Google Play services Task and produces a value, and may throw
 * ApiException or IOException.
 */
package app.core;

import com.google.android.gms.common.api.ApiException;

import java.io.IOException;

public interface TaskContinuation {
    Object then(com.google.android.gms.tasks.Task task) throws ApiException, IOException;
}
