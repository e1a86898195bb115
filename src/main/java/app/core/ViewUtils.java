/*
 * Static facade over view operations used by transitions, choosing an API-29-or-later or a legacy
 * implementation once at class load and forwarding each call to it. Two Property objects expose
 * transition alpha and clip bounds so animators can read and set them on any View. wrapOverlay and
 * wrapWindowId return a new wrapper object on each call.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

public class ViewUtils {
   /**
    * Set in the static initializer; because it is public and not final, reassigning it changes
    * what every forwarding method below does.
    */
   public static ViewUtilsImpl impl;
   public static final Property translationAlphaProperty;
   public static final Property clipBoundsProperty;

   private ViewUtils() {
   }

   static {
      if (Build.VERSION.SDK_INT >= 29) {
         impl = new ViewUtilsApi29();
      } else {
         impl = new ViewUtilsLegacy();
      }

      // Property named translationAlpha that reads and writes the transition alpha through impl;
      // the Float value is unboxed, so setting null throws NullPointerException.
      translationAlphaProperty = new Property(Float.class, "translationAlpha") {
         public void setValue(View object, Float value) {
            ViewUtils.setTransitionAlpha(object, value);
         }

         public Float getValue(View object) {
            return ViewUtils.getTransitionAlpha(object);
         }

         // The untyped get and set cast their arguments to View and Float, so animators must pass
         // those types.
         @Override
         public Object get(Object object) {
            return getValue((View)object);
         }

         @Override
         public void set(Object object, Object value) {
            setValue((View)object, (Float)value);
         }
      };
      // Reads and writes clip bounds through ViewUtilsCompat rather than through impl.
      clipBoundsProperty = new Property(Rect.class, "clipBounds") {
         public void setValue(View object, Rect value) {
            ViewUtilsCompat.setClipBounds(object, value);
         }

         public Rect getValue(View object) {
            return ViewUtilsCompat.getClipBounds(object);
         }

         @Override
         public Object get(Object object) {
            return getValue((View)object);
         }

         @Override
         public void set(Object object, Object value) {
            setValue((View)object, (Rect)value);
         }
      };
   }

   public static void suppressLayout(View view) {
      impl.suppressLayout(view);
   }

   public static void setTransitionAlpha(View view, float alpha) {
      impl.setTransitionAlpha(view, alpha);
   }

   public static float getTransitionAlpha(View view) {
      return impl.getTransitionAlpha(view);
   }

   public static void setTransitionVisibility(View view, int visibility) {
      impl.setTransitionVisibility(view, visibility);
   }

   public static void transformMatrixToGlobal(View view, Matrix matrix) {
      impl.transformMatrixToGlobal(view, matrix);
   }

   public static void transformMatrixToLocal(View view, Matrix matrix) {
      impl.transformMatrixToLocal(view, matrix);
   }

   public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
      impl.setLeftTopRightBottom(view, left, top, right, bottom);
   }

   public static void clearNonTransitionAlpha(View view) {
      impl.clearNonTransitionAlpha(view);
   }

   public static OverlayView wrapOverlay(View view) {
      return new ViewOverlayImpl(view);
   }

   public static WindowIdProvider wrapWindowId(View view) {
      return new WindowIdImpl(view);
   }

}
