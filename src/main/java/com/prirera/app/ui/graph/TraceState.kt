package com.prirera.app.ui.graph

/** Represents the current Trace interaction state. */
data class TraceState(
    val funcIndex: Int,    // Index of the traced function
    val worldX: Float,     // World coordinate of the traced point x
    val worldY: Float,     // World coordinate of the traced point y
    val dydx: Float? = null // Derivative at the traced point, if known
)
