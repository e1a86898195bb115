/*
 * Builds the dialog's composable wrappers once when the class loads, each with a key matching the
 * trace key in its lambda class; only the camera and gallery wrappers have getters.
 */
package app.core;

public final class SelectSourceDialogSingletons {
    public static final SelectSourceDialogSingletons INSTANCE = new SelectSourceDialogSingletons();
    public static ComposableLambda cameraOption = ComposableFactory.create(813114910, false, CameraOptionLambda.INSTANCE);
    public static ComposableLambda galleryOption = ComposableFactory.create(488503559, false, GalleryOptionLambda.INSTANCE);
    public static Function2 sourceDialogLambda = ComposableFactory.create(-1364849519, false, SourceDialogLambda.INSTANCE);

    public final ComposableLambda getCameraOption() {
        return cameraOption;
    }

    public final ComposableLambda getGalleryOption() {
        return galleryOption;
    }
}
