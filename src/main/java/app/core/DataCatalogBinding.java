/*
 * Hand-written view binding for fragment_data_catalog. The constructor looks up every view once by
 * id. The nested Header groups the two header texts and sets the status text from the opt-out
 * flag. inflate goes through BindingInit and casts the result, so it relies on that layout
 * producing this class; otherwise the cast throws ClassCastException.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miririx.contributor.R;

/** The views of fragment_data_catalog: the opt-in header, the list and its state views. */
public class DataCatalogBinding extends BaseBinding {
    /** The header: whether the account's images are in data licensing, and the link to the account settings. */
    public static final class Header {
        public final View root;
        public final TextView tvHeaderStatus;
        public final TextView tvHeaderInfo;

        Header(View root) {
            this.root = root;
            tvHeaderStatus = root.findViewById(R.id.tv_header_status);
            tvHeaderInfo = root.findViewById(R.id.tv_header_info);
        }

        /**
         * Both null and false show opted in, and only TRUE shows opted out. Calling equals on
         * Boolean.TRUE avoids unboxing a null.
         */
        public void setOptedOut(Boolean optedOut) {
            tvHeaderStatus.setText(Boolean.TRUE.equals(optedOut) ? R.string.data_catalog_opted_out : R.string.data_catalog_opted_in);
        }
    }

    public final Header header;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final View stateLoading;
    public final View errorView;
    public final View emptyContainer;
    public final View emptyView;
    public final View stateDisconnected;

    public DataCatalogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // If the header id is missing, findViewById returns null and the Header constructor throws
        // NullPointerException.
        header = new Header(root.findViewById(R.id.data_catalog_header));
        // Any of these views missing from the layout simply stays null in its field.
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        recyclerView = root.findViewById(R.id.recycler_view);
        stateLoading = root.findViewById(R.id.state_loading);
        errorView = root.findViewById(R.id.error_view);
        emptyContainer = root.findViewById(R.id.empty_container);
        emptyView = root.findViewById(R.id.empty_view);
        stateDisconnected = root.findViewById(R.id.state_disconnected);
    }

    public static DataCatalogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (DataCatalogBinding) BindingInit.inflate(inflater, R.layout.fragment_data_catalog, parent, attachToParent);
    }
}
