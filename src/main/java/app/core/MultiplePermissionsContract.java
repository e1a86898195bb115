/*
 * Asks for several runtime permissions at once through the androidx REQUEST_PERMISSIONS intent and
 * turns the answer into a map from permission name to granted flag. createIntent and
 * getSynchronousResult cast their untyped input to a String array and forward it to buildIntent
 * and checkSelfPermissions. buildIntent gets the intent from the RequestBuilder companion.
 * checkSelfPermissions gives a ready result only when no request is needed, and parseResult reads
 * the permission names and grant results back from the returned intent.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MultiplePermissionsContract extends ResultContract {
   /**
    * RequestBuilder is reached only through this shared instance.
    */
   public static final MultiplePermissionsContract.RequestBuilder Companion = new MultiplePermissionsContract.RequestBuilder((ConstructorMarker)null);

   @Override
   public Intent createIntent(Context context, Object input) {
      // Input must be a String array; any other type throws ClassCastException here.
      return buildIntent(context, (String[]) input);
   }

   @Override
   public ResultContract.SyncResult getSynchronousResult(Context context, Object input) {
      return checkSelfPermissions(context, (String[]) input);
   }

   public Intent buildIntent(Context context, String[] input) {
      NullChecks.checkNotNullParameter(context, "context");
      NullChecks.checkNotNullParameter(input, "input");
      return Companion.createRequestIntent(input);
   }

   public ResultContract.SyncResult checkSelfPermissions(Context context, String[] input) {
      NullChecks.checkNotNullParameter(context, "context");
      NullChecks.checkNotNullParameter(input, "input");
      // An empty request resolves at once with an empty map.
      if ((input.length == 0)) {
         return new ResultContract.SyncResult((Map)MapUtils.emptyMap());
      } else {
         String[] permissions = input;
         int count = permissions.length;

         for(int i = 0; i < count; ++i) {
            String permission = permissions[i];
            // A check result of 0 means granted. The first permission not yet held ends the check
            // with null, so no synchronous result is given.
            if (!(PermissionUtils.checkSelfPermission(context, permission) == 0)) {
               return null;
            }
         }

         // This point is reached only when every permission is held, so each name maps to TRUE.
         // Insertion order follows the input, duplicate names collapse into one entry, and the
         // capacity is at least 16.
         Map granted = (Map)(new LinkedHashMap(MapCapacity.atLeast(CapacityCalculator.mapCapacity(count), 16)));

         for(int i = 0; i < count; ++i) {
            String permission = permissions[i];
            LinkHolder pair = PairFactory.of(permission, Boolean.TRUE);
            granted.put(pair.getFirst(), pair.getSecond());
         }

         return new ResultContract.SyncResult((Map)granted);
      }
   }

   @Override
   public Map parseResult(int resultCode, Intent intent) {
      // -1 is Activity.RESULT_OK
      if (resultCode != -1) {
         return (Map)MapUtils.emptyMap();
      } else if (intent == null) {
         return (Map)MapUtils.emptyMap();
      } else {
         String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
         int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
         // Both extras must be present; if either is missing, the result is an empty map.
         if (grantResults != null && permissions != null) {
            Collection grantStates = new ArrayList(grantResults.length);
            for (int grantResult : grantResults) {
               // 0 is PackageManager.PERMISSION_GRANTED
               grantStates.add(grantResult == 0);
            }
            // Names and grant states are paired by position; for example, names [A, B] and results
            // [0, -1] give {A=true, B=false}.
            return MapUtils.toMap(IterableUtils.zip(ArrayConversions.toList(permissions), grantStates));
         }
         return (Map)MapUtils.emptyMap();
      }
   }

   public static final class RequestBuilder {
      private RequestBuilder() {
      }

      /**
       * The marker argument is ignored; it only reaches the private constructor.
       */
      public RequestBuilder(ConstructorMarker marker) {
         this();
      }

      public final Intent createRequestIntent(String[] permissions) {
         NullChecks.checkNotNullParameter(permissions, "input");
         // parseResult reads this same PERMISSIONS extra key back from the result intent.
         Intent intent = (new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")).putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
         NullChecks.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
         return intent;
      }
   }
}
