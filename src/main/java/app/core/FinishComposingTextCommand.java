/*
 * Edit command that commits the buffer's current composition. Every instance equals every other,
 * and the hash comes from the shared Kotlin class object, so equal commands always hash alike.
 */
package app.core;
import androidx.compose.ui.text.input.EditCommand;
import kotlin.jvm.internal.Reflection;

public final class FinishComposingTextCommand implements EditCommand {
    @Override
    public void applyTo(androidx.compose.ui.text.input.EditingBuffer editingBuffer) {
        editingBuffer.commitComposition$androidx_compose_ui_ui_text();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FinishComposingTextCommand;
    }

    @Override
    public int hashCode() {
        return Reflection.getOrCreateKotlinClass(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public String toString() {
        return "FinishComposingTextCommand()";
    }
}
