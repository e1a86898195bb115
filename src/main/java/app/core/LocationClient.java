/*
 * Location client built on the Google Play services GoogleApi base. It reads the last known
 * location and registers or removes location update callbacks, returning each operation as an
 * ApiTask. Registration and removal both build the listener key from the callback and the
 * LocationUpdateCallback simple class name. Removal must therefore be given the same callback that
 * was registered.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.location.LocationRequest;

public class LocationClient extends GoogleApi {
  public LocationClient(Context context) {
    super(context, LocationApis.API, null, new ApiErrorMapper());
  }

  public LocationClient(Activity activity) {
    super(activity, LocationApis.API, null, new ApiErrorMapper());
  }

  public static ResultCallbackBinder createTaskCallback(LocationClient client, TaskSource taskSource) {
    return client.newTaskCallback(taskSource);
  }

  /**
   * The lambda receives the internal client and the task source. It completes the task with that
   * client's last location, requested under this context's attribution tag.
   */
  public ApiTask getLastLocation() {
    return doRead(TaskCall.builder()
      .run((client, taskSource) -> {
        ((TaskSource) taskSource).setResult(((LocationClientImpl) client).getLastLocation(getContextAttributionTag()));
      })
      .build());
  }

  public ApiTask removeLocationUpdates(LocationUpdateCallback callback) {
    return TaskUtils.wrap(doUnregisterEventListener(ListenerKeys.createKey(callback, LocationUpdateCallback.class.getSimpleName())));
  }

  public ApiTask requestLocationUpdates(LocationRequest request, LocationUpdateCallback callback, Looper looper) {
    // Wraps the public request with a null first argument and registers it with no flush listener.
    return registerLocation(InternalLocationRequest.create(null, request), callback, looper, null);
  }

  public final ApiTask registerLocation(final InternalLocationRequest internalRequest,
      LocationUpdateCallback callback,
      Looper looper,
      final FlushListener flushListener) {
    // The key combines the callback, the looper wrapper and the class simple name.
    // removeLocationUpdates builds its key from the same callback and name so that it finds this
    // registration.
    ListenerHandle key = ListenerKeys.createHolder(callback, LooperUtils.of(looper), LocationUpdateCallback.class.getSimpleName());
    ListenerRegistration registration = new RegistrationCall(this, key);
    // Not run here. It goes into the registration spec together with the matching unregister call,
    // and the attribution tag is set on the request each time it runs.
    ClientCall pendingOp = (client, taskSource) -> {
      FlushCallback resultCallback = new FlushCallback((TaskSource) taskSource,
        new FlushForwarder(this, registration, callback, flushListener));
      internalRequest.setTag(getContextAttributionTag());
      ((LocationClientImpl) client).requestLocationUpdates(internalRequest, key, resultCallback);
    };
    return doRegisterEventListener(RegistrationSpec.builder().register(pendingOp).unregister(registration).withHolder(key).build());
  }

  public final ResultCallbackBinder newTaskCallback(TaskSource taskSource) {
    return new TaskResultCallback(this, taskSource);
  }

  public interface FlushListener {
    void onFlushed();
  }

  /**
   * On a status result it completes the task through the base class; on onCompleted it calls the
   * flush listener.
   */
  public static final class FlushCallback extends ResultCallbackBase {
    public final FlushListener flushListener;

    public FlushCallback(TaskSource taskSource, FlushListener flushListener) {
      super(taskSource);
      this.flushListener = flushListener;
    }

    @Override
    public final void onCompleted() {
      flushListener.onFlushed();
    }
  }

  /**
   * Base for the unregister half of a registration spec. isEnabled reports true until setEnabled
   * is first called.
   */
  public abstract static class ListenerRegistration implements ClientCall {
    public boolean enabled = true;

    // The argument is ignored: the flag can only be cleared.
    public final void setEnabled(boolean enabled) {
      this.enabled = false;
    }

    public final boolean isEnabled() {
      return enabled;
    }
  }

  /**
   * Bridges a status callback to a task. onResult completes the held task source with the status;
   * onCompleted does nothing unless a subclass overrides it.
   */
  public static class ResultCallbackBase extends ResultCallbackStub {
    public final TaskSource taskSource;

    public ResultCallbackBase(TaskSource taskSource) {
      this.taskSource = taskSource;
    }

    @Override
    public final void onResult(StatusResult status) {
      TaskUtils.completeWithStatus(status.getStatus(), taskSource);
    }

    @Override
    public void onCompleted() {}
  }
}
