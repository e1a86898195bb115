/*
 * A Binder-based interface exposing one call that sends a Bundle and returns a Bundle.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;

public interface RemoteBundleService extends IInterface {

    Bundle sendBundle(Bundle bundle);
}
