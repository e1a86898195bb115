/*
 * Singleton wrapper around Typeface.create that takes a base typeface, a style value and an italic
 * flag.
 */
package app.core;

import android.graphics.Typeface;

public final class TypefaceFactory {

   public static final TypefaceFactory instance = new TypefaceFactory();

   private TypefaceFactory() {}

   public final Typeface createTypeface(Typeface baseTypeface, int style, boolean isItalic) {
      return Typeface.create(baseTypeface, style, isItalic);
   }
}
