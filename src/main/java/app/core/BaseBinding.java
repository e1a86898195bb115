/*
 * Every binding built on this is inert: it takes no variables, observes no fields and never has
 * pending work, so its views are only read and never updated by binding.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The base of the app's view bindings: a data binding that holds the views of one layout and
 * binds no variables.
 */
public abstract class BaseBinding extends ViewDataBinding {
    protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Inflates through BindingInit; component is cast to DataBindingComponent, so any non-null
     * object of another type throws ClassCastException.
     */
    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot, Object component) {
        return BindingInit.inflate(inflater, layoutId, root, attachToRoot, (DataBindingComponent) component);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells callers that this binding does not know the variable id.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
