/*
 * Maps the abstract paging hooks (page size, emptiness, connectivity, subtitle, video ids) onto
 * the CatalogSetDetailsParams contract. It also forwards the list-state calls to ReleaseListHost's
 * page and post methods.
 */
package app.core;

import java.util.List;

public abstract class BasePaginatedPresenter extends ReleaseListHost implements CatalogSetDetailsParams {

    /**
     * No-op by default; subclasses override it when they track position.
     */
    public void setPosition(int pos) {
    }

    public abstract int getPerPage();

    public abstract boolean isEmpty();

    public abstract void setCount(int count);

    public abstract String getSubtitle();

    public abstract List<String> getVideoIds();

    public abstract boolean isOnline();

    public void setArguments(int count) {
        setCount(count);
    }

    @Override
    public int getPageSize() {
        return getPerPage();
    }

    @Override
    public boolean hasItems() {
        // Inverts isEmpty, so hasItems is true exactly when the subclass reports items.
        return !isEmpty();
    }

    @Override
    public boolean isConnected() {
        return isOnline();
    }

    @Override
    public String getTitle() {
        return getSubtitle();
    }

    @Override
    public List<String> getImageIds() {
        return getVideoIds();
    }

    public void updatePagination(List<?> page) {
        // Only the size of the loaded page is forwarded; the items themselves are not passed on.
        pageLoaded(page.size());
    }

    public void showEmpty() {
        postNoItems();
    }

    public void showItems(List<?> items) {
        postItems(items);
    }

    public void showLoading() {
        postLoading();
    }

    public void showError(Throwable error) {
        pageFailed(error);
    }
}
