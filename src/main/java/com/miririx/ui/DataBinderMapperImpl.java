/*
 * Data-binding mapper for this module that binds no layouts itself. Both getDataBinder overloads
 * only check tags and then return null or throw, and collectDependencies hands lookups on to the
 * base adapters mapper.
 */
package com.miririx.ui;

import android.util.SparseIntArray;
import android.view.View;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseBinding;
import app.core.DataBinderMapper;
import app.core.DataBindingComponent;

@Instrumented
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The array is empty, so get returns 0 for every layout id and neither tag check ever throws.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public List collectDependencies() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public BaseBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int id = tagRequiredIds.get(layoutId);
        if (id > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public BaseBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, so it cannot cause an index
        // error.
        if (views == null || views.length == 0 || tagRequiredIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
