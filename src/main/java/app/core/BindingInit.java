package app.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import app.core.hj1;
import app.core.ij1;
import app.core.yu9;

public class BindingInit {
    public static hj1 sMapper = new DataBinderMapperImpl();
    
    private BindingInit() {
    }

    public static yu9 bind(ij1 dataBindingComponent, View root, int i) {
        return sMapper.b(dataBindingComponent, root, i);
    }

    public static yu9 bindAll(ij1 dataBindingComponent, View[] roots, int i) {
        return sMapper.c(dataBindingComponent, roots, i);
    }

    /**
     * Binds only the children from index i onward. For example, 5 children with i=3 gives views at
     * 3 and 4.
     */
    public static yu9 bindChildren(ij1 dataBindingComponent, ViewGroup container, int i, int i2) {
        int childCount = container.getChildCount();
        int childCount2 = childCount - i;
        // Exactly one new child is bound as a single view. With none, an empty array goes to
        // bindAll.
        if (childCount2 != 1) {
            View[] viewArr = new View[childCount2];
            for (int i3 = 0; i3 < childCount2; i3++) {
                viewArr[i3] = container.getChildAt(i3 + i);
            }
            return bindAll(dataBindingComponent, viewArr, i2);
        }
        return bind(dataBindingComponent, container.getChildAt(childCount - 1), i2);
    }

    public static ij1 getDefaultComponent() {
        return null;
    }

    public static yu9 inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, i, viewGroup, z, null);
    }


    public static yu9 inflate(LayoutInflater inflater, int i, ViewGroup container, boolean attachToRoot, ij1 dataBindingComponent) {
        // The child count is taken before inflating, so only views added by this inflate are
        // bound.
        boolean z = container != null && attachToRoot;
        int childCount = z?container.getChildCount() : 0;
        View root=inflater.inflate(i, container, attachToRoot);
        if (z) {
            return bindChildren(dataBindingComponent, container, childCount, i);
        }

        return bind(dataBindingComponent, root, i);
    }

    public static yu9 setContentView(Activity activity, int i) {
        return setContentView(activity, i, null);
    }

    public static yu9 setContentView(Activity activity, int i, ij1 dataBindingComponent) {
        activity.setContentView(i);
        // Starts at index 0, so every child of the content frame is bound.
        return bindChildren(dataBindingComponent, (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content), 0, i);
    }
}
