/*
 * Builds scroll listeners that ask the host's pager whether it is loading or on its last page, and
 * that request the next page from loadMore. The linear variant wraps a LinearLayoutManager in a
 * position provider and delegates to the general one. The pager is fetched from the host on every
 * call rather than captured once.
 */
package app.core;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import kotlin.jvm.internal.Intrinsics;

public interface PagerHost {
    Context getContext();

    ReleaseListHost getPager();

    abstract class Helpers {
        public static PaginationScrollListener createController(PagerHost host, PositionProvider layoutAdapter) {
            // The page size is read only once here, so later changes to it do not reach this
            // listener.
            return new PaginationScrollListener(layoutAdapter, host.getPager().getPageSize()) {

                @Override
                public boolean isLoading() {
                    return host.getPager().isLoading();
                }

                @Override
                public boolean isLastPage() {
                    return host.getPager().isLastPage();
                }

                @Override
                public void loadMore() {
                    // When the app is in the background a pager that has failed is not retried. In
                    // the foreground the next page loads regardless of earlier failure.
                    if (!AppForegroundChecker.isInForeground(host.getContext())) {
                        if (host.getPager().hasFailed()) {
                            return;
                        }
                        host.getPager().loadNextPage();
                    } else {
                        host.getPager().loadNextPage();
                    }
                }
            };
        }

        public static PaginationScrollListener createLinearController(PagerHost host, LinearLayoutManager layoutManager) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
            return createController(host, new LinearPositionProvider(layoutManager));
        }
    }
}
