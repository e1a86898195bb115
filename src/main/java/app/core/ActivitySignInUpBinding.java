/*
 * Holds the views of the sign-in and sign-up screen, which the constructor looks up once by id.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.miririx.contributor.R;

/**
 * The views of activity_sign_in_up: the navigation host of the sign-in and sign-up steps and the
 * error and disconnected views shown in its place.
 */
public class ActivitySignInUpBinding extends BaseBinding {
    public final FragmentContainerView navHostFragment;
    public final View errorView;
    public final View disconnectedView;

    public ActivitySignInUpBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null for an id the layout lacks, so any of these fields is null
        // when its view is missing.
        navHostFragment = root.findViewById(R.id.nav_host_fragment);
        errorView = root.findViewById(R.id.error_view);
        disconnectedView = root.findViewById(R.id.disconnected_view);
    }
}
