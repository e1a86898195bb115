/*
 * Declares what a view model for the "more" screen must provide on top of BaseUserViewModel. It
 * exposes LiveData streams for status, results, selection, errors, progress, loading, items and
 * the user, and a LiveValue request. It also requires count queries and commands such as retry,
 * refresh, applyFilter, dismiss and cancel. It holds no state or logic of its own.
 */
package app.core;

import androidx.lifecycle.LiveData;
import com.miririx.contributor.fragments.more.MoreItem;
import com.miririx.contributor.fragments.more.ToggleMoreKey;

public abstract class MoreViewModelBase extends BaseUserViewModel {

    public abstract LiveData getStatus();

    public abstract LiveData getResults();

    public abstract LiveData getSelection();

    public abstract int getCount();

    public abstract void retry();

    public abstract void clearSelection();

    public abstract void dismiss();

    public abstract void applyFilter(ToggleMoreKey moreKey, Object obj);

    public abstract void refresh();

    public abstract void onMoreAction(MoreItem moreItem);

    public abstract LiveData getError();

    public abstract LiveValue getRequest();

    public abstract int getTotalCount();

    public abstract LiveData getProgress();

    public abstract int getSelectedCount();

    public abstract LiveData getUser();

    public abstract LiveData getLoading();

    public abstract LiveData getItems();

    public abstract void cancel();
}
