package com.miririx.contributor.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.miririx.common.interfaces.OnEndListener;
import com.miririx.common.models.UriLocalSaveResult;
import com.miririx.common.models.UriLocalSaveTaskResult;
import com.miririx.common.tasks.UriLocalSaveTask;
import com.miririx.contributor.R;
import com.miririx.ui.views.IndeterminateProgressDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Handles an intent to share image(s): the shared URIs are saved locally while a progress dialog is shown.
 */

@Metadata(mv = {1, 1, 16}, d1 = {"\u0000\\\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0000\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\n\b\u0016\u0018\u0000 32\u00020\u0001:\u00013B\u0005\u00a2\u0006\u0002\u0010\u0002J\u001d\u0010\u0015\u001a\u00020\u00162\u000e\u0010\u0017\u001a\n\u0012\u0004\u0012\u00020\u0019\u0018\u00010\u0018H\u0000\u00a2\u0006\u0002\b\u001aJ\u001d\u0010\u001b\u001a\u00020\u001c2\u000e\u0010\u001d\u001a\n\u0012\u0004\u0012\u00020\u001e\u0018\u00010\u0018H\u0000\u00a2\u0006\u0002\b\u001fJ\r\u0010 \u001a\u00020\nH\u0010\u00a2\u0006\u0002\b!J\r\u0010\"\u001a\u00020#H\u0010\u00a2\u0006\u0002\b$J\u001d\u0010%\u001a\n\u0012\u0004\u0012\u00020\u0019\u0018\u00010\u00182\u0006\u0010&\u001a\u00020\'H\u0000\u00a2\u0006\u0002\b(J\u0013\u0010)\u001a\b\u0012\u0004\u0012\u00020\u00100*H\u0000\u00a2\u0006\u0002\b+J\u0012\u0010,\u001a\u00020\u00162\b\u0010-\u001a\u0004\u0018\u00010#H\u0016J\b\u0010.\u001a\u00020\u0016H\u0014J\r\u0010/\u001a\u00020\u0016H\u0010\u00a2\u0006\u0002\b0J\u0015\u00101\u001a\u00020\u00162\u0006\u0010&\u001a\u00020\'H\u0010\u00a2\u0006\u0002\b2R\u001a\u0010\u0003\u001a\u00020\u0004X\u0084.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001c\u0010\t\u001a\u0004\u0018\u00010\nX\u0084\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001c\u0010\u000f\u001a\u0004\u0018\u00010\u0010X\u0084\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014\u00a8\u00064"}, d2 = {"Lcom/miririx/contributor/activities/ShareStartActivity;", "Lcom/miririx/contributor/activities/AbstractStartActivity;", "()V", "progressDialog", "Lcom/miririx/ui/views/IndeterminateProgressDialog;", "getProgressDialog", "()Lcom/miririx/ui/views/IndeterminateProgressDialog;", "setProgressDialog", "(Lcom/miririx/ui/views/IndeterminateProgressDialog;)V", "uriLocalSaveTask", "Lcom/miririx/common/tasks/UriLocalSaveTask;", "getUriLocalSaveTask", "()Lcom/miririx/common/tasks/UriLocalSaveTask;", "setUriLocalSaveTask", "(Lcom/miririx/common/tasks/UriLocalSaveTask;)V", "uriLocalSaveTaskResult", "Lcom/miririx/common/models/UriLocalSaveTaskResult;", "getUriLocalSaveTaskResult", "()Lcom/miririx/common/models/UriLocalSaveTaskResult;", "setUriLocalSaveTaskResult", "(Lcom/miririx/common/models/UriLocalSaveTaskResult;)V", "convertUrisToPaths", "", "sharedImagesUris", "", "Landroid/net/Uri;", "convertUrisToPaths$shutterstock_contributor_mobile_productionRelease", "createFailedUrisMessage", "", "failedUris", "Lcom/miririx/common/models/UriLocalSaveResult;", "createFailedUrisMessage$shutterstock_contributor_mobile_productionRelease", "createUriLocalSaveTask", "createUriLocalSaveTask$shutterstock_contributor_mobile_productionRelease", "getIntentExtras", "Landroid/os/Bundle;", "getIntentExtras$shutterstock_contributor_mobile_productionRelease", "getSharedImagesUris", "intent", "Landroid/content/Intent;", "getSharedImagesUris$shutterstock_contributor_mobile_productionRelease", "getUriLocalSaveTaskOnEndListener", "Lcom/miririx/common/interfaces/OnEndListener;", "getUriLocalSaveTaskOnEndListener$shutterstock_contributor_mobile_productionRelease", "onCreate", "savedInstanceState", "onPause", "onProgressDialogDismissed", "onProgressDialogDismissed$shutterstock_contributor_mobile_productionRelease", "processStartingIntent", "processStartingIntent$shutterstock_contributor_mobile_productionRelease", "Companion", "shutterstock-contributor-mobile_productionRelease"})
@Instrumented
public class ShareStartActivity extends AbstractStartActivity {

   private static final String TAG_URI_LOCAL_SAVE_TASK = "start_activity_uri_local_save_task";
   public static final String EXTRA_IS_SHARE_INTENT = "is_share_intent";
   public static final String EXTRA_SHARED_IMAGES = "shared_images";
   public static final ShareStartActivity.Companion Companion = new ShareStartActivity.Companion((DefaultConstructorMarker)null);
   private static final String TAG = ShareStartActivity.class.getSimpleName();
   @NotNull
   protected IndeterminateProgressDialog progressDialog;
   @Nullable
   private UriLocalSaveTask uriLocalSaveTask;
   @Nullable
   private UriLocalSaveTaskResult uriLocalSaveTaskResult;


   @NotNull
   protected final IndeterminateProgressDialog getProgressDialog() {
      IndeterminateProgressDialog dialog = this.progressDialog;
      if(dialog == null) {
         Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
      }

      return dialog;
   }

   protected final void setUriLocalSaveTaskResult(@Nullable UriLocalSaveTaskResult result) {
      this.uriLocalSaveTaskResult = result;
   }

   @Nullable
   protected final UriLocalSaveTaskResult getUriLocalSaveTaskResult() {
      return this.uriLocalSaveTaskResult;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.progressDialog = new IndeterminateProgressDialog((Context)this, this.getOnProgressDialogDismissedListener());
   }

   @Override
   public void processStartingIntent$shutterstock_contributor_mobile_productionRelease(@NotNull Intent intent) {
      Intrinsics.checkParameterIsNotNull(intent, "intent");
      List<Uri> sharedImagesUris = this.getSharedImagesUris$shutterstock_contributor_mobile_productionRelease(intent);
      this.convertUrisToPaths$shutterstock_contributor_mobile_productionRelease(sharedImagesUris);
   }

   @Nullable
   public final List<Uri> getSharedImagesUris$shutterstock_contributor_mobile_productionRelease(@NotNull Intent intent) {
      Intrinsics.checkParameterIsNotNull(intent, "intent");
      Bundle extras = intent.getExtras();
      if(extras == null) {
         return (List)null;
      } else {
         Intrinsics.checkExpressionValueIsNotNull(extras, "intent.extras ?: return null");
         List sharedImagesUris = null;
         if(extras.containsKey("android.intent.extra.STREAM")) {
            if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SEND")) {
               Uri imageUri = (Uri) extras.getParcelable("android.intent.extra.STREAM");
               Log.println(4, TAG, "EXTRA_STREAM URI is " + imageUri);
               sharedImagesUris = CollectionsKt.toMutableList((Iterable) CollectionsKt.listOf(new Uri[]{imageUri}));
            } else if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SEND_MULTIPLE")) {
               ArrayList imageUris = extras.getParcelableArrayList("android.intent.extra.STREAM");
               Log.println(4, TAG, "EXTRA_STREAM URIs are " + imageUris);
               sharedImagesUris = (List) imageUris;
            }
         }

         return sharedImagesUris;
      }
   }

   public final void convertUrisToPaths$shutterstock_contributor_mobile_productionRelease(@Nullable List<? extends Uri> sharedImagesUris) {
      Log.println(6, TAG, "shared images are " + sharedImagesUris);
      if(sharedImagesUris != null) {
         IndeterminateProgressDialog event = this.progressDialog;
         if(event == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
         }

         event.setMessage(R.string.start_share_opening);
         UriLocalSaveTask createdTask = this.createUriLocalSaveTask$shutterstock_contributor_mobile_productionRelease();
         this.uriLocalSaveTask = createdTask;
         if (createdTask != null) {
            createdTask.setOnEndListener(this.getUriLocalSaveTaskOnEndListener$shutterstock_contributor_mobile_productionRelease());
         }

         UriLocalSaveTask task = this.uriLocalSaveTask;
         if (task != null) {
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            ArrayList[] params = new ArrayList[]{new ArrayList((Collection)sharedImagesUris)};
            // AsyncTask executions go through New Relic's instrumentation
            if (!(task instanceof AsyncTask)) {
               task.executeOnExecutor(executor, params);
            } else {
               AsyncTaskInstrumentation.executeOnExecutor((AsyncTask) task, executor, params);
            }
         }
      } else {
         this.startNextActivity$shutterstock_contributor_mobile_productionRelease();
      }

   }

   @NotNull
   public UriLocalSaveTask createUriLocalSaveTask$shutterstock_contributor_mobile_productionRelease() {
      return new UriLocalSaveTask(TAG_URI_LOCAL_SAVE_TASK);
   }

   @NotNull
   public final OnEndListener<UriLocalSaveTaskResult> getUriLocalSaveTaskOnEndListener$shutterstock_contributor_mobile_productionRelease() {
      return (OnEndListener)(new OnEndListener() {
         public void onSuccess(@NotNull UriLocalSaveTaskResult result) {
            Intrinsics.checkParameterIsNotNull(result, "result");
            ShareStartActivity.this.getProgressDialog().dismiss();
            ShareStartActivity.this.setUriLocalSaveTaskResult(result);
            UriLocalSaveTaskResult currentResult = ShareStartActivity.this.getUriLocalSaveTaskResult();
            if((currentResult != null ? currentResult.failedResults : null) != null) {
               UriLocalSaveTaskResult failedResult = ShareStartActivity.this.getUriLocalSaveTaskResult();
               java.lang.CharSequence message =  (CharSequence) ShareStartActivity.this.createFailedUrisMessage$shutterstock_contributor_mobile_productionRelease(failedResult != null ? failedResult.failedResults : null);
               int duration = 1;
               Toast.makeText((Context) ShareStartActivity.this, message, duration).show();
            }

            ShareStartActivity.this.startNextActivity$shutterstock_contributor_mobile_productionRelease();
         }

         @Override
         public void onError(@NotNull Throwable e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            ShareStartActivity.this.getProgressDialog().dismiss();
            Log.println(6, ShareStartActivity.Companion.getTAG(), Log.getStackTraceString(e));
            ShareStartActivity.this.startNextActivity$shutterstock_contributor_mobile_productionRelease();
         }

         @Override
         public void onEnd(Object result) {
            this.onSuccess((UriLocalSaveTaskResult)result);
         }
      });
   }

   public final String createFailedUrisMessage$shutterstock_contributor_mobile_productionRelease(@Nullable List<? extends UriLocalSaveResult> failedUris) {
      Resources resources = this.getResources();
      int messageRes = R.string.error_share_failed;
      String errorMsg = resources.getString(messageRes) + "\n\n";
      String imageNames = null;
      if(failedUris != null) {
         Iterable uris = (Iterable)failedUris;
         CharSequence separator = (CharSequence)"\n";
         CharSequence prefix = (CharSequence)"";
         CharSequence postfix = (CharSequence)"";
         int limit = -1;
         CharSequence truncated = (CharSequence)"...";

         imageNames = CollectionsKt.joinToString(uris, separator, prefix, postfix, limit, truncated, (Function1)ShareStartActivity$FileNameMapper.INSTANCE);
      }

      return errorMsg + imageNames;
   }

   @NotNull
   @Override
   public Bundle getIntentExtras$shutterstock_contributor_mobile_productionRelease() {
      Bundle bundle = super.getIntentExtras$shutterstock_contributor_mobile_productionRelease();
      boolean isShareIntent = true;
      UriLocalSaveTaskResult result = this.uriLocalSaveTaskResult;
      boolean hasSuccessfulResults = result != null && result.successfulResults != null
              && !result.successfulResults.isEmpty();

      result = this.uriLocalSaveTaskResult;
      boolean hasFailedResults = result != null && result.failedResults != null
              && !result.failedResults.isEmpty();

      if(!hasSuccessfulResults && !hasFailedResults) {
         isShareIntent = false;
      }

      result = this.uriLocalSaveTaskResult;
      List<String> newImagesPaths;
      if(result != null && result.successfulResults != null) {
         newImagesPaths = new ArrayList<>();
         for (UriLocalSaveResult it : result.successfulResults) {
            String path = it.path;
            if(path != null) {
               newImagesPaths.add(path);
            }
         }
      } else {
         newImagesPaths = (List)(new ArrayList());
      }

      bundle.putBoolean("is_share_intent",isShareIntent);
      bundle.putStringArrayList("shared_images",new ArrayList<>(newImagesPaths));
      return bundle;
   }

   @Override
   public void onPause() {
      super.onPause();
      IndeterminateProgressDialog event = this.progressDialog;
      if(event == null) {
         Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
      }

      event.dismiss();
      UriLocalSaveTask task = this.uriLocalSaveTask;
      if(task != null) {
         task.cancel(true);
      }

   }

   @Override
   public void onProgressDialogDismissed$shutterstock_contributor_mobile_productionRelease() {
      super.onProgressDialogDismissed$shutterstock_contributor_mobile_productionRelease();
      UriLocalSaveTask task = this.uriLocalSaveTask;
      if(task != null) {
         task.cancel(true);
      }

   }

   @Metadata(mv = {1, 1, 16}, d1 = {"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u0016\u0010\u0006\u001a\u0004\u0018\u00010\u0004X\u0084\u0004¢\u0006\b\n\u0000\u001a\u0004\b\u0007\u0010\bR\u000e\u0010\t\u001a\u00020\u0004X\u0084T¢\u0006\u0002\n\u0000¨\u0006\n"}, d2 = {"Lcom/miririx/contributor/activities/ShareStartActivity$Companion;", "", "()V", "EXTRA_IS_SHARE_INTENT", "", "EXTRA_SHARED_IMAGES", "TAG", "getTAG", "()Ljava/lang/String;", "TAG_URI_LOCAL_SAVE_TASK", "shutterstock-contributor-mobile_productionRelease"})
   public static final class Companion {
      private Companion() {}

      protected final String getTAG() {
         return ShareStartActivity.TAG;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
