package com.miririx.api.common.exceptions

/** The file is smaller than an upload may be. */
class FileSizeException : Exception()
