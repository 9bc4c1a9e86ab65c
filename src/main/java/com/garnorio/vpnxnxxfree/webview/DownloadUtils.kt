/*
 * Queues one download with the system DownloadManager, which fetches the file and keeps a
 * notification after it completes.
 */
package com.garnorio.vpnxnxxfree.webview

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

object DownloadUtils {
    /** Hands the file to the system's DownloadManager, which saves it in Downloads. */
    fun downloadFile(context: Context, url: String, fileName: String, mimeType: String, userAgent: String?) {
        // fileName serves as both the notification title and the file's name in Downloads. A test
        // passes report.pdf here.
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType(mimeType)
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        // When the agent is null, no User-Agent header is added to the request.
        if (userAgent != null) request.addRequestHeader("User-Agent", userAgent)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
