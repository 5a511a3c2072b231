/*
 * Represents a download as one of four states: idle, in progress with percent, formatted speed,
 * time left and byte counts, finished with its APK file, or failed.
 */
package com.selsatec.iptv.core.data

import java.io.File

sealed class DownloadProgressState {
    object Idle : DownloadProgressState()
    
    data class InProgress(
        val progressPercent: Int,
        val speedFormatted: String,
        val timeLeftFormatted: String,
        val totalSizeFormatted: String,
        val downloadedBytes: Long,
        val totalBytes: Long
    ) : DownloadProgressState()
    
    data class Success(val apkFile: File) : DownloadProgressState()
    
    data class Failed(val error: String) : DownloadProgressState()
}
