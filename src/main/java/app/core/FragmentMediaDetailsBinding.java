/*
 * Holds the single ViewPager2 of fragment_media_details, resolved once from the root.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.miririx.contributor.R;

/** The views of fragment_media_details: the pager of media pages. */
public class FragmentMediaDetailsBinding extends BaseBinding {
    public final ViewPager2 pager;

    public FragmentMediaDetailsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        pager = root.findViewById(R.id.pager);
    }

    public static FragmentMediaDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast needs BindingInit.inflate to return this class for fragment_media_details, or
        // it throws ClassCastException.
        return (FragmentMediaDetailsBinding) BindingInit.inflate(inflater, R.layout.fragment_media_details, parent, attachToParent);
    }
}
