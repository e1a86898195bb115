/*
 * Completes the callback with the nested "data" bundle of the received bundle, or with an empty
 * bundle when that key is absent. The callback never reports failure.
 */
package app.core;

import android.os.Bundle;

public final class BundleDataTask extends BundleCallbackBase {

   public BundleDataTask(int statusCode, int unused, Bundle extras) {
      super(statusCode, 1, extras);
   }

   @Override
   public final void onBundleReceived(Bundle bundle) {
      Bundle data = bundle.getBundle("data");
      Bundle result = data == null ? Bundle.EMPTY : data;
      this.complete(result);
   }

   @Override
   public final boolean isFailure() {
      return false;
   }
}
