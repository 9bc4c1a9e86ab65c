/*
 * Holds versionCode from the settings reply. The tests expect it to equal the app's
 * BuildConfig.VERSION_CODE.
 */
package com.garnorio.vpnxnxxfree.model

data class ItemSettings(val versionCode: Int)
