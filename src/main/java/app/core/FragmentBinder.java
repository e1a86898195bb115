/*
 * Static helpers write a view-model factory into field P0 and a bottom-sheet callback into field
 * Q0 of a given c50. An instance only keeps the two uu6 factories it was built with.
 */
package app.core;

import androidx.lifecycle.a0;

public final class FragmentBinder {
  public static void setViewModelFactory(c50 fragment, a0.c viewModelFactory) {
    fragment.P0 = viewModelFactory;
  }

  public static void setBottomSheetCallback(
      c50 fragment, e30 bottomSheetCallback) {
    fragment.Q0 = bottomSheetCallback;
  }

  public final uu6 fragmentFactory;

  public final uu6 lifecycleFactory;

  public FragmentBinder(uu6 fragmentFactory, uu6 lifecycleFactory) {
    this.fragmentFactory = fragmentFactory;
    this.lifecycleFactory = lifecycleFactory;
  }
}
