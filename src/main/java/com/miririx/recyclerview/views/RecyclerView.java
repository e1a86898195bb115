/*
 * Extends the androidx RecyclerView so that item clicks, long clicks and checked-item state are
 * handled by two helper objects built during construction. Each constructor calls initialize,
 * which creates the inner ChoiceListener, the click delegate and the choice manager, then hands
 * the listener and a child-attach listener to the view. The checked-item getters and setters,
 * setAdapter and the interface method a forward to the choice manager, while the item-click
 * setters forward to the click delegate.
 */
package com.miririx.recyclerview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;

import o.h93;
import o.hh0;
import o.i93;
import o.lh4;
import o.m83;
import o.oj0;
import o.ow4;
import o.pw4;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView implements h93 {

    public class ChoiceListener extends oj0 {

        public ChoiceListener(androidx.recyclerview.widget.RecyclerView recyclerView) {
            super(recyclerView);
        }

        // The choice manager gets the click first; the click listeners only see it if unhandled.
        @Override
        public boolean f(androidx.recyclerview.widget.RecyclerView parent, View view, int position, long id) {
            boolean result = choiceManager.i().f(parent, view, position, id);

            // When result is true the choice manager has handled the click, so true is returned
            // without calling the click delegate.
            return !result ? clickListeners.c().f(parent, view, position, id) : result;
        }

        @Override
        public boolean g(androidx.recyclerview.widget.RecyclerView parent, View view, int position, long id) {
            boolean result = choiceManager.i().g(parent, view, position, id);

            return !result ? clickListeners.c().g(parent, view, position, id) : result;
        }

        @Override
        public void c(boolean enabled) {
            b = enabled;
        }
    }
    public ChoiceListener choiceListener;
    public m83 clickListeners;
    /**
     * All three fields are assigned once in initialize, which runs from every constructor.
     */
    public i93 choiceManager;

    public RecyclerView(Context context) {
        super(context);
        initialize();
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    /**
     * Public and overridable so a subclass can supply its own delegate; it runs from the
     * superclass constructor, before any subclass field initializers.
     */
    public m83 createClickDelegate() {
        return m83.a(this, false);
    }

    public i93 createChoiceManager() {
        return i93.b(this, false);
    }
    public final void initialize() {
        // The listener reads choiceManager and clickListeners only when a click arrives, so they
        // may be created after it.
        choiceListener = new ChoiceListener(this);
        clickListeners = createClickDelegate();
        choiceManager = createChoiceManager();
        
        // Passed only after both helpers exist.
        l(choiceListener);
        k(getOnChildAttachStateChangeListener());
    }
    @Override
    public void a() {
        choiceManager.a();
    }
    public int getCheckedItemCount() {
        return choiceManager.d();
    }
    public long[] getCheckedItemIds() {
        return choiceManager.e();
    }
    public int getCheckedItemPosition() {
        return choiceManager.f();
    }
    public SparseBooleanArray getCheckedItemPositions() {
        return choiceManager.g();
    }
    public hh0 getChoiceMode() {
        return choiceManager.h();
    }
    /**
     * Builds a new listener on each call; only b forwards the view to the choice manager, and a
     * does nothing.
     */
    public androidx.recyclerview.widget.RecyclerView.r getOnChildAttachStateChangeListener() {
        return new androidx.recyclerview.widget.RecyclerView.r() {
            @Override
            public void b(View view) {
                choiceManager.m(view);
            }

            @Override
            public void a(View view) {
            }
        };
    }
    @Override
    public void setAdapter(androidx.recyclerview.widget.RecyclerView.h adapter) {
        // The superclass sets the adapter first, so the view already holds it when the choice
        // manager receives it.
        super.setAdapter(adapter);
        choiceManager.p(adapter);
    }
    public void setChoiceMode(hh0 choiceMode) {
        choiceManager.q(choiceMode);
    }
    public void setItemsChecked(boolean checked) {
        choiceManager.s(checked);
    }
    public void setMultiChoiceModeListener(lh4 listener) {
        choiceManager.t(listener);
    }
    public void setOnItemClickListener(ow4 listener) {
        clickListeners.d(listener);
    }
    public void setOnItemLongClickListener(pw4 listener) {
        clickListeners.e(listener);
    }
}
