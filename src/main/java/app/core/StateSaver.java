/*
 * Pairs a save step that takes a SaverScope with a restore step that maps a saved value back.
 */
package app.core;
import androidx.compose.runtime.saveable.SaverScope;

public interface StateSaver {
    Object restore(Object value);

    Object save(SaverScope scope, Object value);
}
