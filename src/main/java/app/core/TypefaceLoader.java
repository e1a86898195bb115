/*
 * Contract for producing a platform Typeface from a Compose FontWeight and an int font style,
 * either for the default family or for a given GenericFontFamily.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.GenericFontFamily;

import android.graphics.Typeface;

public interface TypefaceLoader {
    Typeface loadDefaultTypeface(FontWeight fontWeight, int fontStyle);

    Typeface loadTypeface(GenericFontFamily fontFamily, FontWeight fontWeight, int fontStyle);
}
