/*
 * A BaseUserViewModel subclass that adds nothing of its own.
 */
package app.core

class ReleaseContainerViewModel : BaseUserViewModel()
