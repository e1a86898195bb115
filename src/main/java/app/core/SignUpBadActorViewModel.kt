package app.core

/** The blocked-account step shows fixed text; its model holds no state of its own. */
class SignUpBadActorViewModel : BaseUserViewModel()
