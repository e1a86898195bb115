/*
 * Runnable that acts on a connection result only after the lifecycle callback has started. If the
 * result has a resolution, it launches that through the lifecycle fragment. Otherwise, if an error
 * resolution intent exists, it shows an error dialog fragment. For error code 18 it shows an
 * updating dialog and registers an UpdateDialogListener. Any other result is reported through
 * reportFailure with the source's client id.
 */
package app.core;

import android.app.Dialog;
import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiActivity;

public final class ResolutionRunnable implements Runnable {
    public final ConnectionLifecycleCallback lifecycleCallback;
    public final ConnectionSource connectionSource;

    public ResolutionRunnable(ConnectionLifecycleCallback lifecycleCallback, ConnectionSource connectionSource) {
        this.lifecycleCallback = lifecycleCallback;
        this.connectionSource = connectionSource;
    }

    @Override
    public final void run() {
        // Without the started flag, run returns before even fetching the connection result.
        if (!this.lifecycleCallback.started) {
            return;
        }
        StatusResult result = connectionSource.getConnectionResult();
        if (result.hasResolution()) {
            ConnectionLifecycleCallback callback = lifecycleCallback;
            // The resolution is wrapped by GoogleApiActivity.createResolutionIntent together with
            // the source's client id and started for result with request code 1.
            callback.mLifecycleFragment.startActivityForResult(GoogleApiActivity.createResolutionIntent(callback.getActivity(), (PendingIntent) Preconditions.checkNotNull(result.getResolution()), this.connectionSource.getClientId(), false), 1);
        } else {
            ConnectionLifecycleCallback callback2 = lifecycleCallback;
            // The intent is only probed for existence here; the dialog fragment itself is shown
            // with request code 2.
            if (callback2.apiAvailability.getErrorResolutionIntent(callback2.getActivity(), result.getErrorCode(), null) != null) {
                ConnectionLifecycleCallback callback3 = lifecycleCallback;
                callback3.apiAvailability.showErrorDialogFragment(callback3.getActivity(), lifecycleCallback.mLifecycleFragment, result.getErrorCode(), 2, lifecycleCallback);
            } else {
                if (result.getErrorCode() == 18) {
                    Dialog dialog = lifecycleCallback.apiAvailability.showUpdatingDialog(lifecycleCallback.getActivity(), lifecycleCallback);
                    ConnectionLifecycleCallback callback4 = lifecycleCallback;
                    // The registered UpdateDialogListener receives this runnable and the dialog
                    // just shown.
                    lifecycleCallback.apiAvailability.registerUpdateReceiver(callback4.getActivity().getApplicationContext(), new UpdateDialogListener(this, dialog));
                    // Returning early skips reportFailure in this branch.
                    return;
                }
                ConnectionLifecycleCallback.reportFailure(lifecycleCallback, result, connectionSource.getClientId());
            }
        }
    }
}
