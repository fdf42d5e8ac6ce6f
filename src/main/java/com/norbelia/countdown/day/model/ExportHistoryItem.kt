package com.norbelia.countdown.day.model

/**
 * 导出历史文件。
 */
data class ExportHistoryItem(
    val filePath: String,
    val fileName: String,
    val sizeBytes: Long,
    val modifiedMs: Long,
    val fileType: ExportFileType
)
