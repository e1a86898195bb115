/*
 * As an IOException, it is caught by any handler for I/O failures.
 */
package com.miririx.common.exceptions

import java.io.IOException

class NoInternetConnectionException : IOException("No internet connection")
