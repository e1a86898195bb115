/*
 * Binds the release image screen without BaseBinding: inflate inflates the layout, and the
 * constructor looks its four views up from whatever inflate returned. With attachToRoot true and a
 * non-null parent, LayoutInflater returns the parent, so in that case root and every lookup start
 * from the parent and not from the layout's own top view.
 */
package com.miririx.contributor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miririx.contributor.R;

/** The views of fragment_release_image: the image and its loading, error and disconnected states. */
public class FragmentReleaseImageBinding {
    public final View root;
    public final ImageView ivContainer;
    public final View stateLoading;
    public final View errorView;
    public final View stateDisconnected;

    public FragmentReleaseImageBinding(View root) {
        this.root = root;
        ivContainer = root.findViewById(R.id.iv_container);
        stateLoading = root.findViewById(R.id.state_loading);
        errorView = root.findViewById(R.id.error_view);
        stateDisconnected = root.findViewById(R.id.state_disconnected);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentReleaseImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new FragmentReleaseImageBinding(inflater.inflate(R.layout.fragment_release_image, root, attachToRoot));
    }
}
