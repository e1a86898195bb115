package app.core

/** The media details pager's view model: the pages are built from the arguments and the media cache. */
class MultipleMediaDetailsViewModel : BaseUserViewModel()
