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
    public final Button X;
    public final TextView Y;
    public final TextView Z;
    public final ImageView a0;
    public final ImageView b0;
    public final LinearLayout c0;
    public final View d0;
    public final ConstraintLayout e0;
    public final RecyclerView f0;
    public final RecyclerView g0;
    public final ToggleButton h0;
    public final TextView i0;

    protected KeywordSuggestionBinding(Object bindingComponent, View root, int localFieldCount, Button retry, TextView empty,
            TextView error, ImageView addAll, ImageView removeAll, LinearLayout content, View loading, ConstraintLayout header,
            RecyclerView grid, RecyclerView row, ToggleButton toggle, TextView headerText) {
        super(bindingComponent, root, localFieldCount);
        X = retry;
        Y = empty;
        Z = error;
        a0 = addAll;
        b0 = removeAll;
        c0 = content;
        d0 = loading;
        e0 = header;
        f0 = grid;
        g0 = row;
        h0 = toggle;
        i0 = headerText;
    }

    public static KeywordSuggestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (KeywordSuggestionBinding) BaseBinding.inflate(inflater, R.layout.keyword_suggestion, root, attachToRoot, null);
    }
}
