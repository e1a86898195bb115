/*
 * Finds a ViewModelStoreProvider for the composition by reading a View from the composer and
 * passing it to ViewTreeOwners.find. The composer's e call at entry is matched by S before
 * returning, and the ComposerKt.Y and X calls run only when ComposerKt.P returns true.
 */
package app.core;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ViewTreeViewModelStoreOwners {

	public static final ViewModelStoreProvider findViewTreeViewModelStoreOwner(Composer composer, int changed) {
		composer.e(1382572291);
		
		if (ComposerKt.P()) {
			ComposerKt.Y(1382572291, changed, -1, "androidx.lifecycle.viewmodel.compose.findViewTreeViewModelStoreOwner (LocalViewModelStoreOwner.android.kt:25)");
		}
		
		View local = (View)composer.J(AndroidCompositionLocals_androidKt.j());
		ViewModelStoreProvider storeOwner = ViewTreeOwners.find(local);
		if (ComposerKt.P()) {
			ComposerKt.X();
		}
		
		composer.S();
		return storeOwner;
	}
}
