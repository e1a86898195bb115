/*
 * Callback interface receiving a start notice, a map of changed flags, an error with its
 * connection mode, and single flag changes.
 */
package app.core;

import com.launchdarkly.sdk.android.ConnectionInformation;
import com.launchdarkly.sdk.android.DataModel$Flag;

import java.util.Map;

public interface FlagListener {
    void onStart();
    void onFlagsReceived(Map changedFlags);
    void onError(ConnectionInformation.ConnectionMode mode, Throwable throwable);
    void onFlagChanged(DataModel$Flag flag);
}
