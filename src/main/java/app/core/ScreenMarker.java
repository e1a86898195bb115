/*
 * Package-private interface that extends Compose's Saver without adding members.
 */
package app.core;

import androidx.compose.runtime.saveable.Saver;

interface ScreenMarker extends Saver {
}
