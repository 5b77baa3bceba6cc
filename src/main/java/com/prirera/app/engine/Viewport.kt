package com.prirera.app.engine

/**
 * The visible window of the graph in world units, with the tick spacing of each axis.
 */
data class Viewport(
    val xMin: Float = -10f,
    val xMax: Float = 10f,
    val yMin: Float = -10f,
    val yMax: Float = 10f,
    val xScl: Float = 1f,
    val yScl: Float = 1f
)
