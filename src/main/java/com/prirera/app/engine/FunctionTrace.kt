/*
 * Holds one plotted expression with its color, graph mode and nullable sample points.
 */
package com.prirera.app.engine

import android.graphics.PointF

data class FunctionTrace(
    val expression: String,
    val color: Int,
    val points: List<PointF?>,
    val mode: GraphMode = GraphMode.CARTESIAN
)
