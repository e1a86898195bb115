/*
 * Declares a single method returning a ViewModelStore.
 */
package app.core;
import androidx.lifecycle.ViewModelStore;

public interface ViewModelStoreProvider {

	public abstract ViewModelStore getViewModelStore();
}
