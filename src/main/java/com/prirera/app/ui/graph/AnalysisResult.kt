/*
 * Immutable value pairing a type name and a label with x and y.
 */
package com.prirera.app.ui.graph

data class AnalysisResult(
    val type: String,
    val x: Double,
    val y: Double,
    val label: String
)
