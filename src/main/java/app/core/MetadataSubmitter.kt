package app.core

/** The submit dialog's name for the activity's DetailsViewModel. */
typealias MetadataSubmitter = DetailsViewModel
