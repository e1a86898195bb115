/*
 * Declares a loader call that takes a media type, an index and a Continuation and returns an
 * untyped Object.
 */
package app.core;

import com.miririx.ui.enums.MediaTypeEnum;

public interface MediaLoader {
    Object load(MediaTypeEnum mediaTypeEnum, int index, Continuation continuation);
}
