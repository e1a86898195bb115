/*
 * Reports the outcome of a Play services Task for one request. create decides whether to track the
 * request at all and whether to capture start times, based on the client's connection, the shared
 * config and the host's limit policy. onComplete re-checks the same gates against fresh state and
 * maps success, cancellation or failure to a status code and a connection code. It then submits a
 * RequestEvent through the client, with timing only when start times were captured and still
 * permitted.
 */
package app.core;

import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ReportCompletionListener implements OnCompleteListener {
   public final ApiClient client;
   public final int requestType;
   public final RequestKey requestKey;
   public final long startTimeMillis;
   public final long startElapsedMillis;

   // the two string arguments are not stored
   public ReportCompletionListener(ApiClient client, int requestType, RequestKey requestKey, long startTimeMillis, long startElapsedMillis, String label, String tag) {
      this.client = client;
      this.requestType = requestType;
      this.requestKey = requestKey;
      this.startTimeMillis = startTimeMillis;
      this.startElapsedMillis = startElapsedMillis;
   }

   /**
    * A null return means the request is not tracked. This happens when the client is disconnected,
    * the config is disabled, or the queue item's host is not a ClientHost. A policy check, when
    * required, that rejects the request also gives null.
    */
   public static ReportCompletionListener create(ApiClient client, int requestType, RequestKey requestKey) {
      if (!client.isConnected()) {
         return null;
      }

      ClientConfig config = ClientConfigProvider.getInstance().getConfig();
      boolean isLoggingEnabled;
      if (config != null) {
         if (!config.isEnabled()) {
            return null;
         }

         isLoggingEnabled = config.isLoggingEnabled();
         QueueItem item = client.getQueueItem(requestKey);
         if (item != null) {
            if (!(item.getHost() instanceof ClientHost)) {
               return null;
            }

            ClientHost host = (ClientHost)item.getHost();
            // A host with a limit policy that is not exempt must pass findLimitPolicy. Passing
            // marks the queue item dispatched, and the policy's enforced flag then decides timing
            // instead of the config's logging flag.
            if (host.hasLimitPolicy() && !host.isExempt()) {
               LimitPolicy policy = findLimitPolicy(item, host, requestType);
               if (policy == null) {
                  return null;
               }

               item.markDispatched();
               isLoggingEnabled = policy.isEnforced();
            }
         }
      } else {
         // Without any config, timing is captured by default.
         isLoggingEnabled = true;
      }

      // Zero start times mean timing is off. onComplete treats startTimeMillis > 0 as the signal
      // to report durations.
      long startTimeMillis = isLoggingEnabled ? System.currentTimeMillis() : 0L;
      long startElapsedMillis = isLoggingEnabled ? SystemClock.elapsedRealtime() : 0L;
      return new ReportCompletionListener(client, requestType, requestKey, startTimeMillis, startElapsedMillis, null, null);
   }

   /**
    * When allowed codes are present, only those codes pass and the blocked list is ignored.
    * Otherwise the blocked list excludes codes. For example, allowed {1, 2} rejects type 3, and
    * blocked {3} with no allowed list also rejects 3. A passing policy is returned only while
    * item.getCount() is below getLimit().
    */
   public static LimitPolicy findLimitPolicy(QueueItem item, ClientHost host, int requestType) {
      LimitPolicy policy = host.getLimitPolicy();
      if (policy != null && policy.isEnabled()) {
         int[] allowed = policy.getAllowedCodes();
         if (allowed == null) {
            int[] blocked = policy.getBlockedCodes();
            if (blocked != null && ArrayUtils.contains(blocked, requestType)) {
               return null;
            }
         } else if (!ArrayUtils.contains(allowed, requestType)) {
            return null;
         }

         if (item.getCount() < policy.getLimit()) {
            return policy;
         }
      }

      return null;
   }

   @Override
   public final void onComplete(Task task) {
      // The gates are read again here from current state, so a request now over its limit, or now
      // disabled by the config, sends no event.
      if (!this.client.isConnected()) {
         return;
      }

      ClientConfig config = ClientConfigProvider.getInstance().getConfig();
      if (config != null && !config.isEnabled()) {
         return;
      }

      QueueItem item = this.client.getQueueItem(this.requestKey);
      if (item != null && item.getHost() instanceof ClientHost) {
         ClientHost host = (ClientHost)item.getHost();
         // Timing is reported only if start times were captured and, when a config exists, its
         // logging flag is set.
         boolean timingEnabled = this.startTimeMillis > 0L;
         int statusCode = 0;
         int priority = host.getPriority();
         int retryLimit;
         int intervalMillis;
         int maxRetries;
         if (config != null) {
            timingEnabled &= config.isLoggingEnabled();
            intervalMillis = config.getIntervalMillis();
            maxRetries = config.getMaxRetries();
            retryLimit = config.getRetryLimit();
            if (host.hasLimitPolicy() && !host.isExempt()) {
               LimitPolicy policy = findLimitPolicy(item, host, this.requestType);
               if (policy == null) {
                  return;
               }

               // For limited hosts, the policy's enforced flag replaces the config's logging
               // check, and the policy's limit replaces the config's max retries.
               timingEnabled = policy.isEnforced() && this.startTimeMillis > 0L;
               maxRetries = policy.getLimit();
            }
         } else {
            // Without a config, the event is submitted with retry limit 0, max retries 100 and
            // interval 5000.
            retryLimit = 0;
            maxRetries = 100;
            intervalMillis = 5000;
         }

         int connectionCode;
         // Success gives codes 0 and 0. Cancellation gives 100 and -1. An ApiException gives its
         // status code plus the connection result's error code, or -1 when there is no result. Any
         // other failure gives 101 and -1.
         if (task.isSuccessful()) {
            connectionCode = 0;
         } else if (task.isCanceled()) {
            statusCode = 100;
            connectionCode = -1;
         } else {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
               Status status = ((ApiException)exception).getStatus();
               statusCode = status.getStatusCode();
               ConnectionResult result = status.getConnectionResult();
               connectionCode = result == null ? -1 : result.getErrorCode();
            } else {
               statusCode = 101;
               connectionCode = -1;
            }
         }

         long startMillis;
         long endMillis;
         int elapsed;
         if (timingEnabled) {
            startMillis = this.startTimeMillis;
            endMillis = System.currentTimeMillis();
            // The duration comes from elapsedRealtime, which ignores wall-clock changes, while
            // start and end stay wall-clock times. Without timing, start and end are 0 and the
            // duration is -1.
            elapsed = (int)(SystemClock.elapsedRealtime() - this.startElapsedMillis);
         } else {
            startMillis = 0L;
            endMillis = 0L;
            elapsed = -1;
         }

         RequestEvent event = new RequestEvent(this.requestType, statusCode, connectionCode, startMillis, endMillis, null, null, priority, elapsed);
         this.client.submitEvent(event, retryLimit, intervalMillis, maxRetries);
      }
   }
}
