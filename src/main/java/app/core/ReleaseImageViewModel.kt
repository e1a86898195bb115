/*
 * A BaseUserViewModel subclass with no members of its own.
 */
package app.core

class ReleaseImageViewModel : BaseUserViewModel()
