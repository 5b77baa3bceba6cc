/*
 * One history record; timestamp defaults to creation time in epoch milliseconds.
 */
package com.prirera.app.data

data class HistoryEntry(
    val id: Long,
    val expression: String,
    val result: String,
    val timestamp: Long = System.currentTimeMillis()
)
