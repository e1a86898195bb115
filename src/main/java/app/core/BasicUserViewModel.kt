package app.core

/** A view model for screens that only need the base user state. */
class BasicUserViewModel : BaseUserViewModel()
