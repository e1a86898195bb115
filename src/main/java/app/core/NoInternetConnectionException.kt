package app.core

import java.io.IOException

class NoInternetConnectionException : IOException("No internet connection")
