// Stand-in for Fast Android Networking (not served here): why a request failed.
package com.androidnetworking.error

class ANError(message: String, cause: Throwable?) : Exception(message, cause)
