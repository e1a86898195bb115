package app.core;
import android.se.omapi.Reader;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    private CursorHolder() {
    }

    /**
     * The reader is ignored, and cursor stays null until it is assigned.
     */
    public CursorHolder(Reader reader) {
        this();
    }
}
