/*
 * Casts an object to ViewTranslationCallback. It throws ClassCastException for any other type and
 * passes null through.
 */
package app.core;

import android.view.translation.ViewTranslationCallback;

public abstract class TranslationCallbacks {
  public static ViewTranslationCallback asViewTranslationCallback(Object obj) {
    return (ViewTranslationCallback)obj;
  }
}
