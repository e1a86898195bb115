/*
 * Holds the views of fragment_rejected_media, resolved once from the root. They are the content
 * view with the zoomable image, the rejection-reasons list and the make-changes button, plus the
 * loading, error and disconnected views. This binding has no empty-state view.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.miririx.contributor.R;
import com.miririx.ui.views.zoomable_image.ZoomableImageContainer;

/** The views of fragment_rejected_media: the media's image, its rejection reasons and the state views. */
public class FragmentRejectedMediaBinding extends BaseBinding {
    public final View contentView;
    public final ZoomableImageContainer ivImage;
    public final RecyclerView rvRejectionReasons;
    public final Button btMakeChanges;
    public final View stateLoading;
    public final View errorView;
    public final View stateDisconnected;

    public FragmentRejectedMediaBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        contentView = root.findViewById(R.id.content_view);
        ivImage = root.findViewById(R.id.iv_image);
        rvRejectionReasons = root.findViewById(R.id.rv_rejection_reasons);
        // btMakeChanges is typed Button, so the bt_make_changes view must be a Button or the
        // assignment throws ClassCastException.
        btMakeChanges = root.findViewById(R.id.bt_make_changes);
        stateLoading = root.findViewById(R.id.state_loading);
        errorView = root.findViewById(R.id.error_view);
        stateDisconnected = root.findViewById(R.id.state_disconnected);
    }

    public static FragmentRejectedMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast needs BindingInit.inflate to return this class for fragment_rejected_media, or
        // it throws ClassCastException.
        return (FragmentRejectedMediaBinding) BindingInit.inflate(inflater, R.layout.fragment_rejected_media, parent, attachToParent);
    }
}
