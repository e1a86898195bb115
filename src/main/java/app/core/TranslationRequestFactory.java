/*
 * Creates a ViewTranslationRequest.Builder by passing the autofill id and the long type argument
 * unchanged to the platform constructor.
 */
package app.core;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public abstract class TranslationRequestFactory {
    public static ViewTranslationRequest.Builder createBuilder(AutofillId id, long type) {
        return new ViewTranslationRequest.Builder(id, type);
    }
}
