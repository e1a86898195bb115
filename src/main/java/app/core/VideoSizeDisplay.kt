/*
 * A video size that has a display name, with no members of its own.
 */
package app.core

interface VideoSizeDisplay : DisplayNamed
