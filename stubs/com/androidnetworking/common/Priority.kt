// Stand-in for Fast Android Networking (not served here): a request's priority.
package com.androidnetworking.common

enum class Priority { HIGH }
