package app.core;

/**
 * Anything that can hand out a ViewModelStore.
 */
public interface ViewModelStoreProvider {

	public abstract ViewModelStore getViewModelStore();
}
