// Stand-in for Fast Android Networking (not served here): the answer to a GET as string.
package com.androidnetworking.interfaces

import com.androidnetworking.error.ANError

interface StringRequestListener {
    fun onResponse(response: String)
    fun onError(anError: ANError)
}
