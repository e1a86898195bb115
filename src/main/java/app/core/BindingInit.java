package app.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;


public class BindingInit {
    public static DataBinderMapper sMapper = new MergedDataBinderMapper();
    
    private BindingInit() {
    }

    public static <T extends ViewDataBinding> T bind(DataBindingComponent dataBindingComponent, View root, int i) {
        return (T) sMapper.getDataBinder(dataBindingComponent, root, i);
    }

    public static <T extends ViewDataBinding> T bindAll(DataBindingComponent dataBindingComponent, View[] roots, int i) {
        return (T) sMapper.getDataBinder(dataBindingComponent, roots, i);
    }

    /**
     * Binds only the children from index i onward. For example, 5 children with i=3 gives views at
     * 3 and 4.
     */
    public static <T extends ViewDataBinding> T bindChildren(DataBindingComponent dataBindingComponent, ViewGroup container, int i, int i2) {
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

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, i, viewGroup, z, null);
    }


    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int i, ViewGroup container, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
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

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int i) {
        return setContentView(activity, i, null);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int i, DataBindingComponent dataBindingComponent) {
        activity.setContentView(i);
        // Starts at index 0, so every child of the content frame is bound.
        return bindChildren(dataBindingComponent, (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content), 0, i);
    }
}
