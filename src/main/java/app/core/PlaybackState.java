/*
 * A state element exposing settings, a source and a copy of itself.
 */
package app.core;

public interface PlaybackState extends StateElement {
    TypeDescriptor getSettings();

    KotlinPrimitiveType getSource();

    PlaybackState copy();
}
