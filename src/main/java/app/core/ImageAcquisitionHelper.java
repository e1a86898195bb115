/*
 * Lets a fragment get images or videos from the camera, a single gallery pick or a multi-item
 * media picker, and passes the resulting URIs to an ImageSourceListener. registerLaunchers must
 * run first, because every launch method does nothing while its launcher field is still null.
 * showSourceDialog lists the sources, and a click is routed through onSourceClicked to a
 * permission request; the permission callback then starts the camera or a picker. Results return
 * through the static dispatch methods into handleCameraResult or handleSelectedUris, which either
 * notify the listener or show a failure toast. permissionMode and cameraOutputUri carry state from
 * the request to the matching callback or result.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// Source codes: 1 = camera, 2 = gallery, 3 = media picker
public class ImageAcquisitionHelper {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_ITEMS = 8;
    public static final String TAG = ImageAcquisitionHelper.class.getSimpleName();
    public Fragment fragment;
    /**
     * Created lazily by showProcessing and reused; reportSelectionFailure, hideDialogs and
     * clearDialogs dismiss it, and only clearDialogs sets it back to null.
     */
    public AcquisitionDialog processingDialog;
    /**
     * Built lazily by showSourceDialog and reused on later calls until clearDialogs drops it, so
     * the next show builds a fresh one.
     */
    public AcquisitionDialog sourceDialog;
    /**
     * Holds 2 or 3, set just before a storage permission request; the permission callback reads it
     * to pick the launcher and the denial message. It stays 0 until the first storage request.
     */
    public int permissionMode;
    /**
     * Set by launchSource(1) before the camera starts, read by handleCameraResult and then
     * cleared, so one URI serves exactly one capture.
     */
    public Uri cameraOutputUri;
    /**
     * Holds either a multi-pick or a single GetContent launcher depending on maxItems; the
     * launchers stay null until registerLaunchers runs.
     */
    public ResultLauncher multipleGalleryLauncher;
    public ResultLauncher galleryLauncher;
    public ResultLauncher cameraLauncher;
    public PermissionLauncher permissionLauncher;
    public ImageSourceListener listener;

    /**
     * Only stores the fragment; no launcher exists until registerLaunchers is called.
     */
    public ImageAcquisitionHelper(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "parentFragment");
        this.fragment = fragment;
    }

    // register launchers/result launchers/permission launcher with caller instance
    public final void registerLaunchers(Fragment fragment, int maxItems) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // With maxItems above 1 the PickMultiple contract returns a list to
        // onMultipleGalleryResult. With maxItems of 1 (or 0) a GetContent contract returns one Uri
        // to onPickerSingleResult, which wraps it into a one-element list.
        multipleGalleryLauncher = (maxItems > 1 ?
                fragment.registerForActivityResult(new PickMultiple(maxItems),result -> onMultipleGalleryResult(ImageAcquisitionHelper.this, result)) :
                fragment.registerForActivityResult(new GetContent(), result -> onPickerSingleResult(ImageAcquisitionHelper.this, result)));

        galleryLauncher = fragment.registerForActivityResult(new GetContent(),
                result -> onGallerySingleResult(ImageAcquisitionHelper.this, result));

        cameraLauncher = fragment.registerForActivityResult(new TakePicture(),
                result -> dispatchCameraResult(ImageAcquisitionHelper.this, result));

        attachLauncher(fragment);
    }

    // creates the permission launcher and attaches it to the calling fragment
    public final void attachLauncher(Fragment fragment) {
        // createPermissionLauncher is overridable; if an override returns null, every later
        // permission request is silently skipped.
        permissionLauncher = createPermissionLauncher(createPermissionCallback());
        if (permissionLauncher != null) {
            permissionLauncher.attach(fragment);
        }
    }

    // handles alert item click events
    public static final void onSourceClicked(ImageAcquisitionHelper helper,
                                             AcquisitionDialog alertDialog,
                                             View itemView,
                                             int position,
                                             CharSequence itemName) {
        Logger.log(Log.ERROR, TAG, "onClick clicked " + position);
        Activity activity = helper.fragment.getActivity();
        // Stops a flow from starting when the fragment is detached or its activity is closing.
        boolean invalidActivity = (activity == null) || activity.isFinishing();
        if (invalidActivity) {
            return;
        }

        // The dialog position decides the flow: 0 is the camera, 1 requests storage permission
        // with mode 2, and any other position uses mode 3.
        switch (position) {
            case 0:
                helper.startCamera(activity);
                break;
            case 1:
                helper.requestGalleryPermission(activity);
                break;
            default:
                helper.requestMediaPermission(activity);
                break;
        }
    }

    // request camera permission if a camera is available
    public final void startCamera(Activity activity) {
        // A device counts as having a camera only when some activity resolves the IMAGE_CAPTURE
        // intent; otherwise the user gets a toast and no permission is requested.
        if (!isCameraAvailable(activity)) {
            Logger.log(Log.ERROR, TAG, "Camera not available!");
            showToast(StringResources.common_image_acquisition_camera_not_available);
            return;
        }

        if (permissionLauncher != null) {
            permissionLauncher.requestCameraPermission(activity);
        }
    }

    // request gallery permission
    public final void requestGalleryPermission(Activity activity) {
        // The mode must be recorded before the request, because the shared gallery callback cannot
        // otherwise tell which source asked.
        permissionMode = 2;
        if (permissionLauncher != null) {
            permissionLauncher.requestPermission(activity);
        }
    }

    // request media permission
    public final void requestMediaPermission(Activity activity) {
        permissionMode = 3;
        if (permissionLauncher != null) {
            permissionLauncher.requestPermission(activity);
        }
    }

    // permission result callback
    public final PermissionCallback createPermissionCallback() {
        return new PermissionCallback() {
            @Override
            public void onCameraPermissionResult(boolean success) {
                if (success) {
                    launchSource(1);
                } else {
                    showPermissionDenied(1);
                }
            }

            @Override
            public void onGalleryPermissionResult(boolean success) {
                if (success) {
                    // Mode 3 goes through retryGallery to the single-item galleryLauncher, while
                    // mode 2 goes through launchSource(2) to the multipleGalleryLauncher.
                    if (permissionMode == 3) {
                        retryGallery();
                    } else {
                        launchSource(2);
                    }
                } else {
                    // Both storage modes differ from 1, so a denial here always shows the
                    // gallery-denied message.
                    showPermissionDenied(permissionMode);
                }
            }
        };
    }

    // permission launcher
    public PermissionLauncher createPermissionLauncher(PermissionCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        return (PermissionLauncher)(new DefaultPermissionLauncher(listener));
    }

    // called when gallery permission is granted
    public final void retryGallery() {
        launchGallery();
    }

    // show permission denied message
    public final void showPermissionDenied(int requestCode) {
        // Only code 1 selects the camera message; any other value, 0 included, shows the gallery
        // message.
        showToast((requestCode == 1 ?
                StringResources.common_image_acquisition_camera_permissions_denied :
                StringResources.common_image_acquisition_gallery_permissions_denied));
    }

    // get camera image result for processing
    public static final void dispatchCameraResult(ImageAcquisitionHelper imageAcquisitionHelper,
                                                  boolean success) {
        imageAcquisitionHelper.handleCameraResult(success);
    }

    // handles the result returned by the camera
    public final void handleCameraResult(boolean success) {
        // The flag comes from the TakePicture contract. Even when it is true, a missing
        // cameraOutputUri still counts as a failure.
        if (success) {
            if (cameraOutputUri != null) {
                ImageSource2 source = ImageSource2.IMAGE_SOURCE_CAMERA;
                Uri uri = cameraOutputUri;
                Intrinsics.checkNotNull(uri);
                notifyListener(source, CollectionsKt.listOf(uri));
            } else {
                reportSelectionFailure();
            }
        } else {
            reportSelectionFailure();
        }

        // Cleared on every path, so a later result can never reuse the URI of an earlier capture.
        cameraOutputUri = null;
    }

    // handle multiple gallery result
    public static final void onMultipleGalleryResult(ImageAcquisitionHelper imageAcquisitionHelper, List result) {
        Intrinsics.checkNotNullParameter(result, "result");
        imageAcquisitionHelper.handleSelectedUris(result);
    }

    // handle single picker result
    public static final void onPickerSingleResult(ImageAcquisitionHelper imageAcquisitionHelper, Uri result) {
        // A null result, such as a cancelled pick, becomes Uri.EMPTY and runs through the same
        // MIME filter instead of being handled separately.
        Uri uri = (result != null) ? result : Uri.EMPTY;
        imageAcquisitionHelper.handleSelectedUris(CollectionsKt.listOf(uri));
    }

    // single gallery result
    public static final void onGallerySingleResult(ImageAcquisitionHelper imageAcquisitionHelper, Uri result) {
        Uri uri = (result != null) ? result : Uri.EMPTY;
        imageAcquisitionHelper.handleSelectedUris(CollectionsKt.listOf(uri));
    }

    // handle all selected images by any source
    public final void handleSelectedUris(List selectedUris) {
        Intrinsics.checkNotNullParameter(selectedUris, "selectedUris");
        List supportedUris = new ArrayList();
        // Keeps the input order. For example, URIs resolving to jpeg, png and mp4 leave jpeg and
        // mp4. All non-camera results are reported as IMAGE_SOURCE_GALLERY.
        for (Object item : selectedUris) {
            Uri it = (Uri)item;
            if (isSupportedMedia(it)) {
                supportedUris.add(it);
            }
        }
        if (supportedUris.isEmpty()) {
            reportSelectionFailure();
        } else {
            notifyListener(ImageSource2.IMAGE_SOURCE_GALLERY, supportedUris);
        }
    }

    // checks if selected uri is supported media files
    public final boolean isSupportedMedia(Uri uri) {
        // The match is exact, so types such as "image/png" or a null MIME value are rejected.
        String mime = MimeTypeResolver.resolve(fragment.getContext(), uri);
        return CollectionsKt.arrayListOf("video/mp4", "image/jpeg").contains(mime);
    }

    // set the listener that receives the result
    public final void setListener(ImageSourceListener listener) {
        this.listener = listener;
    }

    /**
     * Cancellation, capture failure and unsupported types all lead here: the processing dialog is
     * hidden and the same toast is shown.
     */
    public final void reportSelectionFailure() {
        hideProcessing();
        showToast(StringResources.common_image_acquisition_multiple_failed);
    }

    // show processing dialog
    public final void showProcessing() {
        if (processingDialog == null) {
            processingDialog = createProcessingDialog();
        }
        // Dismissing before showing means repeated calls reuse one dialog instead of stacking
        // several.
        if (processingDialog != null) {
            processingDialog.dismiss();
        }
        if (processingDialog != null) {
            processingDialog.show();
        }
    }

    // create processing dialog
    public final AcquisitionDialog createProcessingDialog() {
        // Builds an indeterminate progress dialog that outside touches do not cancel, although its
        // cancelable flag is true.
        AcquisitionDialog acquisitionDialog = new AcquisitionDialog
                .Builder(fragment.requireContext())
                .setProgress(true, 0)
                .setIndeterminate(true)
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setMessage(StringResources.common_image_acquisition_processing)
                .build();
        Intrinsics.checkNotNullExpressionValue(acquisitionDialog, "build(...)");
        return acquisitionDialog;
    }

    // hide processing dialog
    public final void hideProcessing() {
        if (processingDialog != null) {
            processingDialog.dismiss();
        }
    }

    // hide dialogs
    public final void hideDialogs() {
        // Dismisses both dialogs but keeps them for reuse, unlike clearDialogs.
        if (processingDialog != null) {
            processingDialog.dismiss();
        }
        if (sourceDialog != null) {
            sourceDialog.dismiss();
        }
    }

    // hide dialogs and drop them
    public final void clearDialogs() {
        if (processingDialog != null) {
            processingDialog.dismiss();
        }
        processingDialog = null;
        if (sourceDialog != null) {
            sourceDialog.dismiss();
        }
        sourceDialog = null;
    }

    public final void showToast(int resourceId) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // Toasts are skipped when there is no activity or it is finishing, so late results after
        // the activity closes show nothing.
        if (activity.isFinishing()) {
            return;
        }

        Toast.makeText(activity, resourceId, Toast.LENGTH_LONG).show();
    }

    public final void notifyCameraOutput(Uri cameraOutputUri) {
        Intrinsics.checkNotNullParameter(cameraOutputUri, "cameraOutputUri");
        if (cameraLauncher != null) {
            // The TakePicture contract writes the photo to this URI and reports only a success
            // flag.
            cameraLauncher.launch(cameraOutputUri);
        }
    }

    public final void launchMultipleGallery() {
        if (multipleGalleryLauncher != null) {
            // Requests multiple items from the launcher set up in registerLaunchers.
            PickerRequest request = PickerRequest.create(GetContent.MultiplePick.INSTANCE);
            ( multipleGalleryLauncher).launch(request);
        }
    }

    // launch gallery to select single item
    public final void launchGallery() {
        if (galleryLauncher != null) {
            PickerRequest request = PickerRequest
                    .create(GetContent.SinglePick.INSTANCE);
            ( galleryLauncher)
                    .launch(request);
        }
    }

    public final void launchSource(int src) {
        // 1 starts the camera; any other value opens the multipleGalleryLauncher.
        if (src == 1) {
            Activity activity = fragment.getActivity();
            if (activity == null) {
                return;
            }

            File cameraOutputFile = null;
            try {
                // If the file cannot be created, the user gets a toast and the camera does not
                // start, and cameraOutputUri is left as it was.
                cameraOutputFile = createImageFile(activity);
            } catch (IOException e) {
                Logger.log(Log.ERROR, TAG, "Failed to create camera output " +
                        "file with exception " + Log.getStackTraceString(e));
                showToast(StringResources.common_image_acquisition_camera_output_file);
                return;
            }
            String fileProviderAuthority = getFileProviderAuthority(activity);
            // Stored before the launch so that handleCameraResult can find the file when the
            // result arrives.
            cameraOutputUri = createCameraUri(activity, fileProviderAuthority, cameraOutputFile);
            Uri uri = cameraOutputUri;
            Intrinsics.checkNotNull(uri);
            notifyCameraOutput(uri);
        } else {
            launchMultipleGallery();
        }
    }

    public final void notifyListener(ImageSource2 imgSrc, List fileUriList) {
        // With no listener set, results are dropped without any message.
        ImageSourceListener src = listener;
        if (src != null) {
            src.onImageSourceSelected(imgSrc, fileUriList);
        }
    }

    // create content uri for the camera output file
    public final Uri createCameraUri(Activity parentActivity, String fileProviderAuthority, File photoFile) {
        Intrinsics.checkNotNullParameter(parentActivity, "parentActivity");
        Intrinsics.checkNotNullParameter(fileProviderAuthority, "fileProviderAuthority");
        Intrinsics.checkNotNullParameter(photoFile, "photoFile");
        // FileProvider turns the file into a content URI the camera app can write to. The
        // authority must match a provider declared in the manifest, and the file must lie under
        // one of that provider's configured paths.
        Uri imgUri = FileProvider.getUriForFile(parentActivity, fileProviderAuthority, photoFile);
        Intrinsics.checkNotNullExpressionValue(imgUri, "getUriForFile(...)");
        return imgUri;
    }

    // create authority for file provider based on package name
    public final String getFileProviderAuthority(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // For example, package "com.example.app" gives the authority
        // "com.example.app.fileprovider".
        return context.getPackageName() + ".fileprovider";
    }

    // check if camera is available to capture image
    public final boolean isCameraAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        PackageManager packageManager = context.getPackageManager();
        return takePictureIntent.resolveActivity(packageManager) != null;
    }

    // create a temporary file to return captured image
    public final File createImageFile(Context context) throws IOException {
        File storageDir = context.getExternalCacheDir();
        // Names the file "IMG_" plus TimestampUtils.now() plus ".jpg" inside the external cache
        // directory.
        File imageFile = new File(((storageDir != null) ? storageDir.getAbsolutePath() : null) +
                File.separator +
                "IMG_" +
                TimestampUtils.now() +
                ".jpg");
        imageFile.createNewFile();
        return imageFile;
    }

    // create source dialog
    public AcquisitionDialog createSourceDialog() {
        // The order of the array items must match the position mapping in onSourceClicked.
        AcquisitionDialog acquisitionSourceDialog = new AcquisitionDialog
                .Builder(fragment.requireContext())
                .setTitle(StringResources.common_acquisition_media_source_select)
                .setItems(ArrayResources.acquisition_media_source)
                .setItemClickListener(createClickListener())
                .setCancelable(true)
                .build();

        Intrinsics.checkNotNullExpressionValue(acquisitionSourceDialog, "build(...)");
        return acquisitionSourceDialog;
    }

    // item click listener for the source dialog
    public final AcquisitionDialog.ItemClickListener createClickListener() {
        ImageAcquisitionHelper helper = this;
        // The lambda keeps this helper so that clicks reach onSourceClicked with the right
        // instance.
        return (alertDialog, itemView, position, itemName) ->
                onSourceClicked(helper, alertDialog, itemView, position, itemName);
    }

    // create and show source alert
    public final void showSourceDialog() {
        Activity activity = fragment.getActivity();
        boolean correctActivity = (activity != null && !activity.isFinishing());
        if (!correctActivity) {
            return;
        }

        // The dialog is built once and reused; dismissing it before showing avoids a duplicate
        // when it is already visible.
        if (sourceDialog == null) {
            sourceDialog = createSourceDialog();
        }
        Intrinsics.checkNotNull(sourceDialog);
        sourceDialog.dismiss();
        Intrinsics.checkNotNull(sourceDialog);
        sourceDialog.show();
    }

    public interface ImageSourceListener {
        /**
         * Receives the source kind and the accepted URIs: one camera file, or the filtered picker
         * results.
         */
        void onImageSourceSelected(ImageSource2 src, List flieUriList);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
