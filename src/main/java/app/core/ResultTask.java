/*
 * Delivers the result of a connection attempt to a listener proxy. Status 0 reports a status of 8
 * only when the subclass has no pending result. Any other status is reported along with the
 * pending intent found in the extras, if there is one. Both reporting paths first set the owner's
 * connection state to 1.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Bundle;

public abstract class ResultTask extends ListenerProxy {

   public final ClientHost owner;
   public final int statusCode;
   public final Bundle extras;

   public ResultTask(ClientHost owner, int statusCode, Bundle extras) {
      super(owner, Boolean.TRUE);
      this.owner = owner;
      this.statusCode = statusCode;
      this.extras = extras;
   }

   public abstract boolean hasPendingResult();

   @Override
   public final void deliverCallback(Object target) {
      // With status 0 and a pending result, nothing is delivered and the connection state is left
      // unchanged.
      if (this.statusCode == 0) {
         if (!this.hasPendingResult()) {
            ClientHost.setConnectionState(this.owner, 1, null);
            this.deliverResult(new StatusResult(8, null));
         }
      } else {
         ClientHost.setConnectionState(this.owner, 1, null);
         Bundle extras = this.extras;
         PendingIntent pendingIntent = null;
         if (extras != null) {
            pendingIntent = (PendingIntent)extras.getParcelable("pendingIntent");
         }
         this.deliverResult(new StatusResult(this.statusCode, pendingIntent));
      }
   }

   public abstract void deliverResult(StatusResult result);

   @Override
   public final void onRelease() {
   }
}
