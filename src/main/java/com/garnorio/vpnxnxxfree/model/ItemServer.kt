/*
 * Gson reads the array into ItemServer and builds each ItemServerItem by matching JSON keys to
 * these property names.
 */
package com.garnorio.vpnxnxxfree.model

/** What server_free and server_premium return: a JSON array of servers. */
class ItemServer : ArrayList<ItemServerItem>()

data class ItemServerItem(
    val name: String,
    val flag: String,
    val config: String,
    val username: String,
    val password: String
)
