/*
 * Passes typed or pasted text through EmojiCompat as a TextView input filter. Once EmojiCompat has
 * loaded, filter processes only the inserted range. While it is still loading, filter registers
 * one lazily created WeakViewFilterCallback and leaves the text unchanged. That callback holds
 * weak references to the view and the filter. When loading finishes, it reprocesses the view's
 * whole text, but only if this same filter is still installed and the view is attached, and it
 * restores the selection afterward.
 */
package app.core;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Input filter that runs incoming text through EmojiCompat.
 */
public final class EmojiInputFilter implements InputFilter {
    public final TextView view;
    public EmojiCompat.InitCallback callback;

    public EmojiInputFilter(final TextView view) {
        this.view = view;
    }

    @Override
    public CharSequence filter(
        CharSequence source,
        final int start,
        final int end,
        final Spanned dest,
        final int dstart,
        final int dend
    ) {
        // In a layout editor preview the text is returned untouched, without consulting
        // EmojiCompat.
        if (view.isInEditMode()) {
            return source;
        }

        // Any state not listed below, such as a failed load, falls through and returns source
        // unchanged.
        final int state = EmojiCompat.get().getLoadState();
        switch (state) {
            case EmojiCompat.LOAD_STATE_LOADING:
            case EmojiCompat.LOAD_STATE_DEFAULT: {
                // The same callback object is passed each time, because getEmojiCallback creates
                // it once and caches it in the field.
                EmojiCompat.get().registerInitCallback(getEmojiCallback());
                break;
            }

            case EmojiCompat.LOAD_STATE_SUCCEEDED: {
                // Skips processing only when the view's own text object replaces an empty
                // destination at 0..0; any other edit gets processed.
                if (dend != 0 || dstart != 0 || dest.length() != 0 || source != view.getText()) {
                    if (source != null) {
                        // Trims to the start..end range so the returned value covers just the
                        // inserted part, which the framework puts in place of that range.
                        if (start != 0 || end != source.length()) {
                            source = source.subSequence(start, end);
                        }
                        source = EmojiCompat.get().process(source, 0, source.length());
                    }
                }
                break;
            }
        }

        return source;
    }

    public final EmojiCompat.InitCallback getEmojiCallback() {
        if (callback == null) {
            callback = new WeakViewFilterCallback(view, EmojiInputFilter.this);
        }
        return callback;
    }

    public static void setSelectionSafe(
        final Spannable text,
        final int start,
        final int stop
    ) {
        // Selection offsets are -1 when absent. For example, start -1 with stop 4 places the
        // cursor at 4, and two negative values leave the selection untouched.
        if (start >= 0 && stop >= 0) {
            Selection.setSelection(text, start, stop);
        } else if (start >= 0) {
            Selection.setSelection(text, start);
        } else if (stop >= 0) {
            Selection.setSelection(text, stop);
        }
    }

    public static class WeakViewFilterCallback
        extends EmojiCompat.InitCallback {
        public final Reference view;
        public final Reference callback;

        public WeakViewFilterCallback(
            final TextView view,
            final EmojiInputFilter emojiInputFilter
        ) {
            this.view = new WeakReference<>(view);
            callback = new WeakReference<>(emojiInputFilter);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();

            final TextView textView = (TextView) view.get();
            final InputFilter filter = (InputFilter) callback.get();
            // Also returns false when either weak reference has been cleared, so a collected view
            // or filter ends the callback.
            if (!hasFilter(textView, filter)) {
                return;
            }

            if (!textView.isAttachedToWindow()) {
                return;
            }

            final CharSequence text = textView.getText();
            final CharSequence replace = EmojiCompat.get().process(text);
            // An unchanged result comes back as the same object, so the identity check avoids a
            // needless setText.
            if (text == replace) {
                return;
            }

            // Offsets are read from the processed text before setText and then reapplied to it.
            final int start = Selection.getSelectionStart(replace);
            final int end = Selection.getSelectionEnd(replace);
            textView.setText(replace);
            if (replace instanceof Spannable) {
                setSelectionSafe((Spannable) replace, start, end);
            }
        }

        public final boolean hasFilter(
            final TextView textView,
            final InputFilter filter
        ) {
            if (filter == null || textView == null) {
                return false;
            }

            final InputFilter[] filters = textView.getFilters();
            if (filters == null) {
                return false;
            }

            for (int i = 0; i < filters.length; i++) {
                // Compares by identity, so only this exact filter instance counts, not an equal
                // copy.
                if (filters[i] == filter) {
                    return true;
                }
            }

            return false;
        }
    }
}
