/*
 * Binder IInterface whose single callback delivers a ResultStatus.
 */
package app.core;

import android.os.IInterface;

public interface ResultCallback extends IInterface {
    void onResult(ResultStatus status);
}
