package com.norbelia.countdown.day.model

/**
 * 导出结果
 */
data class ExportFileResult(
    val filePath: String,
    val fileName: String,
    val sizeBytes: Long,
    val itemCount: Int,
    val savedToGallery: Boolean = false
)
