/*
 * Holds an editable text field's content in two layers: a mutable EditingBuffer that edits land
 * in, and an observable TextState holding the last committed text, selection, composition and
 * highlight. Edits enter through performEdit and applyEdit, which compare the buffer with the
 * committed state, optionally run an EditAction over a separate EditBuffer, and then commit either
 * directly or through applyTransformation, which first rebuilds or adjusts the buffer. Each commit
 * publishes the new TextState and clears the focused flag, after which handleHistory records or
 * clears undo history according to the HistoryBehavior.
 */
package app.core;

import androidx.compose.runtime.snapshots.Snapshot;

public final class TextFieldState {

    public interface PendingEdit {
    }

    public final EditHistory history;

    public final EditingSession inputSession;

    public final MutableValue selectionState;

    public final ObjectVector pendingEdits;

    public final MutableValue focusedState;

    public TextFieldState(String initialText, long selection, ConstructorMarker marker) {
        this(initialText, selection);
    }

    public TextFieldState(String initialText, long selection, EditHistory editHistory, ConstructorMarker marker) {
        this(initialText, selection, editHistory);
    }

    private TextFieldState(String initialText, long selection) {
        // This default path gives each state a freshly built EditHistory.
        this(initialText, selection, new EditHistory(null, null, 3, null));
    }

    private TextFieldState(String text, long selection, EditHistory editHistory) {
        this.history = editHistory;
        // The buffer's selection is clamped to the text's bounds through SelectionRanges.coerceIn
        // before the buffer is created.
        this.textBuffer = new EditingBuffer(text, SelectionRanges.coerceIn(selection, 0, text.length()), null);
        this.focusedState = StateFactory.createState(Boolean.FALSE, null, 2, null);
        this.selectionState = StateFactory.createState(new TextState(text, selection, null, null, 12, null), null, 2, null);
        this.inputSession = new EditingSession(this);
        // Pending edits start empty, with room for 16 entries.
        this.pendingEdits = new ObjectVector(new PendingEdit[16], 0);
    }

    public static final void performEdit(TextFieldState textFieldState, EditAction edits, boolean notifyImeOfChanges, HistoryBehavior historyBehavior) {
        textFieldState.applyEdit(edits, notifyImeOfChanges, historyBehavior);
    }

    public final void applyTransformation(EditBuffer set, SelectionRange newCursor, boolean textChanged, boolean selectionChanged) {
        String string = this.textBuffer.toString();
        TextState previousState = new TextState(string, this.textBuffer.getSelection(), this.textBuffer.getComposition(), null, 8, null);
        // Computed before the buffer is touched, so newCursor is compared with the composition as
        // it stood before this call.
        boolean compositionUnchanged = Equality.areEqual(newCursor, this.textBuffer.getComposition());
        // A text change replaces the buffer with one built from the edited text and selection; a
        // selection-only change keeps the buffer and copies the edited range in as its min and
        // then its max.
        if (textChanged) {
            this.textBuffer = new EditingBuffer(set.toString(), set.getSelection(), null);
        } else if (selectionChanged) {
            this.textBuffer.setSelection(SelectionRange.getMin(set.getSelection()), SelectionRange.getMax(set.getSelection()));
        }
        // A non-collapsed newCursor becomes the composition, while a null or collapsed one commits
        // any composition; applyEdit passes null, so on that path the composition is always
        // committed.
        if (newCursor != null && !SelectionRange.isCollapsed(newCursor.getPackedValue())) {
            this.textBuffer.setComposition(SelectionRange.getStart(newCursor.getPackedValue()), SelectionRange.getEnd(newCursor.getPackedValue()));
        } else {
            this.textBuffer.commitComposition();
        }
        // Parsed as textChanged || (!selectionChanged && !compositionUnchanged): a text change, or
        // a composition change without a selection change, also commits the composition.
        if (textChanged || !selectionChanged && !compositionUnchanged) {
            this.textBuffer.commitComposition();
        }
        // Uses the edited text only when the text changed; otherwise it uses the string captured
        // at the start.
        TextState newState = new TextState(textChanged ? set.toString() : string, this.textBuffer.getSelection(), this.textBuffer.getComposition(), null, 8, null);
        commitState(previousState, newState, true);
    }

    /**
     * Publishes newState as the committed state and then sets the focused flag to false.
     */
    public final void commitState(TextState oldState, TextState newState, boolean markEdited) {
        setState(newState);
        unfocus();
        ObjectVector edits = this.pendingEdits;
        if (edits.getSize() > 0) {
            NullChecks.checkNotNull(edits.getContent()[0]);
            throw null;
        }
    }

    /**
     * ClearHistory empties the history; MergeIfPossible and NeverMerge both record the old-to-new
     * change, passing true or false for merging; any other value does nothing.
     */
    public final void handleHistory(TextState oldState, TextState newState, EditBuffer.ChangeList changeDescription, HistoryBehavior historyBehavior) {
        switch (historyBehavior) {
            case ClearHistory:
                this.history.clear();
                break;
            case MergeIfPossible:
                EditHistoryRecorder.record(this.history, oldState, newState, changeDescription, true);
                break;
            case NeverMerge:
                EditHistoryRecorder.record(this.history, oldState, newState, changeDescription, false);
                break;
            default:
                break;
        }
    }

    public final void setFocused(boolean z) {
        this.focusedState.setValue(Boolean.valueOf(z));
    }

    public final void setState(TextState textState) {
        this.selectionState.setValue(textState);
    }

    public final void unfocus() {
        setFocused(false);
    }

    public final void applyEdit(EditAction edits, boolean notifyImeOfChanges, HistoryBehavior historyBehavior) {
        TextState currentState = getCurrentState();
        // Edit work is needed only when the buffer has recorded changes or its selection differs
        // from the committed one; otherwise only composition or highlight differences are
        // published further down.
        if (this.textBuffer.getChanges().getChangeCount() != 0 || !SelectionRange.isSame(currentState.getSelection(), this.textBuffer.getSelection())) {
            String string = this.textBuffer.toString();
            long selection = this.textBuffer.getSelection();
            SelectionRange composition = this.textBuffer.getComposition();
            TextState bufferState = new TextState(string, selection, composition, this.textBuffer.getHighlight(), null);
            // With no EditAction, the buffer's state is committed as it is and then recorded in
            // history.
            if (edits == null) {
                commitState(currentState, bufferState, notifyImeOfChanges);
                handleHistory(currentState, bufferState, this.textBuffer.getChanges(), historyBehavior);
                return;
            }
            ChangeTracker changes = this.textBuffer.getChanges();
            // The action runs on a separate EditBuffer seeded from the buffer state, the buffer's
            // change list and the committed state.
            EditBuffer editBuffer = new EditBuffer(bufferState, changes, currentState, null, 8, null);
            edits.apply(editBuffer);
            boolean textUnchanged = StringUtils2.contentEquals(editBuffer.getContent(), bufferState);
            boolean textChanged = !textUnchanged;
            boolean selectionUnchanged = SelectionRange.isSame(editBuffer.getSelection(), bufferState.getSelection());
            boolean selectionChanged = !selectionUnchanged;
            // Example: an action that leaves text and selection as they were commits a state
            // rebuilt from the edit buffer with the old composition; any difference goes through
            // applyTransformation instead.
            if (textUnchanged && selectionUnchanged) {
                commitState(currentState, EditBuffer.toTextState(editBuffer, 0L, bufferState.getComposition(), 1, null), notifyImeOfChanges);
            } else {
                applyTransformation(editBuffer, null, textChanged, selectionChanged);
            }
            // History reads getCurrentState() after the commit, so it records the state actually
            // published rather than bufferState.
            handleHistory(currentState, getCurrentState(), editBuffer.getChanges(), historyBehavior);
            return;
        }
        // When text and selection match but composition or highlight differs, the buffer's state
        // is still published, with no history entry.
        if (!Equality.areEqual(currentState.getComposition(), this.textBuffer.getComposition()) || !Equality.areEqual(currentState.getHighlight(), this.textBuffer.getHighlight())) {
            commitState(getCurrentState(), new TextState(this.textBuffer.toString(), this.textBuffer.getSelection(), this.textBuffer.getComposition(), this.textBuffer.getHighlight(), null), notifyImeOfChanges);
        }
    }

    public final long getSelection() {
        return getCurrentState().getSelection();
    }

    public final EditingBuffer getTextBuffer() {
        return this.textBuffer;
    }

    public final CharSequence getText() {
        return getCurrentState().getText();
    }

    public EditingBuffer textBuffer;

    /**
     * Bit 1 of mask replaces text with an empty string, and bit 2 replaces selection with a cursor
     * at the end of the resulting text. Example: mask 2 with "abc" puts the cursor at 3, while
     * mask 3 puts it at 0.
     */
    public TextFieldState(String text, long selection, int mask, ConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : text, (mask & 2) != 0 ? SelectionRanges.cursorAt(((mask & 1) != 0 ? "" : text).length()) : selection, (ConstructorMarker) null);
    }

    public final TextState getCurrentState() {
        return (TextState) this.selectionState.getValue();
    }

    @Override
    public String toString() {
        // Reads the state without registering snapshot read observers.
        Snapshot.Companion companion = Snapshot.e;
        Snapshot previous = companion.d();
        ReadObserver observer;
        if (previous != null) {
            observer = previous.g();
        } else {
            observer = null;
        }
        Snapshot current = companion.e(previous);
        try {
            return "TextFieldState(selection=" + SelectionRange.describe(getSelection()) + ", text=\"" + getText() + "\")";
        } finally {
            companion.l(previous, current, observer);
        }
    }
}
