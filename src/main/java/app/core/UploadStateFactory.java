/*
 * Builds an UploadState by wrapping the given inputs and dependencies in UploadStateImpl.
 */
package app.core;

public abstract class UploadStateFactory {
    public static final UploadState create(UploadStateInputs inputs, UploadStateDeps deps) {
        return new UploadStateImpl(inputs, deps);
    }
}
