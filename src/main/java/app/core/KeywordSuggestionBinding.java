/*
 * An abstract data-binding class for the keyword suggestion panel. A subclass passes every view to
 * the constructor, which keeps them in public final fields, and inflate builds an instance through
 * BaseBinding from the keyword_suggestion layout.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.miririx.contributor.R;

/**
 * The views of keyword_suggestion: retry button, empty and error texts, add-all and remove-all
 * icons, content column, loading view, header, suggestion grid and row, toggle and header text.
 */
public abstract class KeywordSuggestionBinding extends BaseBinding {
    public final Button retry;
    public final TextView empty;
    public final TextView error;
    public final ImageView addAll;
    public final ImageView removeAll;
    public final LinearLayout content;
    public final View loading;
    public final ConstraintLayout header;
    public final RecyclerView grid;
    public final RecyclerView row;
    public final ToggleButton toggle;
    public final TextView headerText;

    protected KeywordSuggestionBinding(Object bindingComponent, View root, int localFieldCount, Button retry, TextView empty,
            TextView error, ImageView addAll, ImageView removeAll, LinearLayout content, View loading, ConstraintLayout header,
            RecyclerView grid, RecyclerView row, ToggleButton toggle, TextView headerText) {
        // bindingComponent, root and localFieldCount go to BaseBinding unchanged; each view is
        // stored as given, so callers read the fields directly.
        super(bindingComponent, root, localFieldCount);
        this.retry = retry;
        this.empty = empty;
        this.error = error;
        this.addAll = addAll;
        this.removeAll = removeAll;
        this.content = content;
        this.loading = loading;
        this.header = header;
        this.grid = grid;
        this.row = row;
        this.toggle = toggle;
        this.headerText = headerText;
    }

    public static KeywordSuggestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // BaseBinding.inflate returns a general binding; the cast assumes keyword_suggestion
        // produces this type and throws ClassCastException otherwise.
        return (KeywordSuggestionBinding) BaseBinding.inflate(inflater, R.layout.keyword_suggestion, root, attachToRoot, null);
    }
}
