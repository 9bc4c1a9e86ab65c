/*
 * Holds the ip field of the backend's IP reply, which Gson fills by name.
 */
package com.garnorio.vpnxnxxfree.model

data class ItemIpAddress(val ip: String)
