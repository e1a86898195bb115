/*
 * Converts density-independent values to pixels with the display density, and reports the
 * display's width and height in pixels.
 */
package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtils {

  public static int dpToPx(Context context, double dp) {
    float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before the int cast rounds to nearest for positive input: 10 dp at density 2.625
    // gives 26.25 + 0.5 = 26.75, which truncates to 26.
    return (int) (dp * scale + 0.5f);
  }

  /** The display's width and height in pixels. */
  public static DisplaySize getDisplaySize(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return new DisplaySize(metrics.widthPixels, metrics.heightPixels);
  }
}
