/*
 * Looks up each view of the upload manager layout once, in the constructor, and keeps it in a
 * public final field for the fragment. inflate builds the layout through BindingInit and casts the
 * result to this class.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.miririx.contributor.R;

/** The views of fragment_upload_manage: media type, tabs, their pager, the add button and the state views. */
public class UploadManageBinding extends BaseBinding {
    public final Spinner mediaTypeSpinner;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final View contentView;
    public final View ibAdd;
    public final View stateLoading;
    public final View errorView;
    public final View stateDisconnected;

    /**
     * An id missing under root leaves its field null, since findViewById returns null rather than
     * throwing.
     */
    public UploadManageBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        mediaTypeSpinner = root.findViewById(R.id.media_type_spinner);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        contentView = root.findViewById(R.id.content_view);
        ibAdd = root.findViewById(R.id.ib_add);
        stateLoading = root.findViewById(R.id.state_loading);
        errorView = root.findViewById(R.id.error_view);
        stateDisconnected = root.findViewById(R.id.state_disconnected);
    }

    public static UploadManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast assumes BindingInit returns this binding class for this layout; any other class
        // fails with ClassCastException.
        return (UploadManageBinding) BindingInit.inflate(inflater, R.layout.fragment_upload_manage, parent, attachToParent);
    }
}
