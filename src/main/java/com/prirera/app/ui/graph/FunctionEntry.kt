package com.prirera.app.ui.graph

import com.prirera.app.engine.GraphMode

/**
 * tMin and tMax bound the parameter range used only in parametric mode.
 */
data class FunctionEntry(
    val expression: String,        // expression for Cartesian mode, or x(t) for parametric mode
    val color: Int,
    val mode: GraphMode = GraphMode.CARTESIAN,
    val yExpression: String = "",  // y(t) for parametric mode
    val tMin: Float = -10f,
    val tMax: Float = 10f
)
