/*
 * Holds the banner and interstitial strings of the ads reply, which Gson fills by field name.
 */
package com.garnorio.vpnxnxxfree.model

data class ItemAds(val banner: String, val interstitial: String)
