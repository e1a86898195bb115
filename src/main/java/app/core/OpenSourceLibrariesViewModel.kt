/*
 * A view model with no members of its own; everything it does comes from BaseUserViewModel.
 */
package app.core

class OpenSourceLibrariesViewModel : BaseUserViewModel()
