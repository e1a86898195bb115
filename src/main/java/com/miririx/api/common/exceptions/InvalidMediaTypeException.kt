package com.miririx.api.common.exceptions

/**
 * Thrown to indicate that the media type in question does not match the required type for the called upon object
 */
class InvalidMediaTypeException : Exception()
