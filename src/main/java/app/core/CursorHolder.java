/*
 * Holder for a mutable database Cursor; the Reader constructor argument is not used.
 */
package app.core;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    private CursorHolder() {
    }

    public CursorHolder(Reader reader) {
        this();
    }
}
