/*
 * Builds and launches Android intents for opening the app's store page, viewing a URL and sharing
 * plain text, all through one singleton. openAppStore and openUrl start activities themselves and
 * handle failure differently: the first falls back to a web page on ActivityNotFoundException,
 * while the second reports any Throwable through an optional callback. The other methods only
 * build intents and leave launching to the caller.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class IntentUtils {
   public static final IntentUtils instance = new IntentUtils();

   public final void openAppStore(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");

      try {
         // Tries the store app first through rateAppIntent; an ActivityNotFoundException from the
         // web fallback below is not caught and reaches the caller.
         context.startActivity(rateAppIntent(context));
      } catch (ActivityNotFoundException e) {
         context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
      }

   }

   public final void openUrl(Context context, String url, Function0 onFailure) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(url, "url");
      Intent intent = viewUrlIntent(url);
      // 131072 is PackageManager.MATCH_ALL.
      Iterable resolveInfos = context.getPackageManager().queryIntentActivities(intent, 131072);
      Intrinsics.checkNotNullExpressionValue(resolveInfos, "queryIntentActivities(...)");
      // Takes the first resolver whose activity is exported; if none qualifies, the intent stays
      // implicit and the system picks a handler.
      ResolveInfo firstExported = null;
      Iterator iterator = resolveInfos.iterator();

      while(iterator.hasNext()) {
         ResolveInfo element = (ResolveInfo)iterator.next();
         ActivityInfo activityInfo = element.activityInfo;
         if (activityInfo != null && activityInfo.exported) {
            firstExported = element;
            break;
         }
      }

      try {
         if (firstExported != null) {
            // Pinning the package sends the URL straight to that activity instead of letting the
            // system choose.
            intent.setPackage(firstExported.activityInfo.packageName);
         }

         context.startActivity(intent);
      } catch (Throwable e) {
         // When onFailure is null, any launch error is swallowed.
         if (onFailure != null) {
            onFailure.invoke();
         }
      }

   }

   /**
    * Kotlin default-argument bridge: bit 4 of mask marks the omitted third parameter, which then
    * defaults to null.
    */
   public static void openUrl$default(IntentUtils utils, Context context, String url, Function0 onFailure, int mask, Object marker) {
      if ((mask & 4) != 0) {
         onFailure = null;
      }

      utils.openUrl(context, url, onFailure);
   }

   public final Intent rateAppIntent(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String packageName = context.getPackageName();
      Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
      return marketIntent(packageName);
   }

   public final Intent marketIntent(String packageName) {
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
      // Restricts the market URI to one fixed store package; if no activity there handles it,
      // startActivity throws ActivityNotFoundException, which openAppStore catches.
      intent.setPackage("com.android.vending");
      return intent;
   }

   public static final Intent viewUrlIntent(String url) {
      Intrinsics.checkNotNullParameter(url, "url");
      return new Intent("android.intent.action.VIEW", Uri.parse(url));
   }

   public final Intent shareTextIntent(String shareText) {
      Intrinsics.checkNotNullParameter(shareText, "shareText");
      // A null subject makes shareIntent leave out the subject extra.
      return shareIntent(null, shareText);
   }

   public final Intent shareIntent(String subject, String shareText) {
      Intrinsics.checkNotNullParameter(shareText, "shareText");
      Intent intent = new Intent("android.intent.action.SEND");
      intent.setType("text/plain");
      intent.putExtra("android.intent.extra.TEXT", shareText);
      // TextUtils.isEmpty is true for both null and "", so either one leaves the subject out.
      if (!TextUtils.isEmpty(subject)) {
         intent.putExtra("android.intent.extra.SUBJECT", subject);
      }

      return intent;
   }

   private IntentUtils() {
   }
}
