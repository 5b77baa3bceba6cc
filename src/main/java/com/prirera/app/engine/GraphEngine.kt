package com.prirera.app.engine

import android.graphics.PointF
import kotlin.math.cos
import kotlin.math.sin

/**
 * GraphEngine — converts mathematical expressions into PointF plot traces
 * using ExpressionParser. Supports CARTESIAN, POLAR, and PARAMETRIC modes.
 */
object GraphEngine {

    private const val CARTESIAN_POINTS = 600
    private const val POLAR_STEPS      = 720
    private const val PARAMETRIC_STEPS = 500

    /**
     * Main evaluation dispatcher.
     *
     * @param expression  Primary expression (y(x) for Cartesian, r(θ) for Polar,
     *                    x(t) for Parametric).
     * @param viewport    Current visible window.
     * @param color       Trace colour.
     * @param angleModeRad True → radians.
     * @param mode        Graph mode.
     * @param extraVars   Extra variable bindings passed to the parser.
     * @param tMin / tMax Parametric t range (ignored for Cartesian/Polar).
     * @param yExpression Second parametric expression y(t) (only for Parametric).
     */
    fun evaluate(
        expression: String,
        viewport: Viewport,
        color: Int,
        angleModeRad: Boolean = true,
        mode: GraphMode = GraphMode.CARTESIAN,
        extraVars: Map<String, Double> = emptyMap(),
        tMin: Double = -10.0,
        tMax: Double = 10.0,
        yExpression: String = ""
    ): FunctionTrace = when (mode) {
        GraphMode.CARTESIAN  -> evaluateCartesian(expression, viewport, color, angleModeRad, extraVars)
        GraphMode.POLAR      -> evaluatePolar(expression, viewport, color, angleModeRad, extraVars)
        GraphMode.PARAMETRIC -> evaluateParametric(expression, yExpression, viewport, color, angleModeRad, extraVars, tMin, tMax)
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Cartesian  y = f(x)
    // ─────────────────────────────────────────────────────────────────────────

    private fun evaluateCartesian(
        expression: String,
        viewport: Viewport,
        color: Int,
        angleModeRad: Boolean,
        extraVars: Map<String, Double>
    ): FunctionTrace {
        val pts = mutableListOf<PointF?>()
        // Dividing the span by CARTESIAN_POINTS gives that many intervals, so the loop below
        // visits 601 samples with both viewport edges included. Example: xMin = -10, xMax = 10
        // gives step = 20 / 600 ≈ 0.0333.
        val step = (viewport.xMax - viewport.xMin) / CARTESIAN_POINTS

        // Each sample yields exactly one list entry, a point or null, so the list always holds
        // CARTESIAN_POINTS + 1 entries.
        for (i in 0..CARTESIAN_POINTS) {
            val x = (viewport.xMin + i * step).toDouble()
            val y = ExpressionParser.evaluateForX(expression, x, angleModeRad, extraVars)
            // Interrupt the curve automatically at asymptotes (|y| > 10^10)
            if (y != null && !y.isInfinite() && !y.isNaN() && Math.abs(y) <= 1e10) {
                pts.add(PointF(x.toFloat(), y.toFloat()))
            } else {
                // A null entry stands for a break, so the drawn curve stops here instead of
                // joining two points across the gap.
                pts.add(null)
            }
        }

        return FunctionTrace(expression, color, pts, GraphMode.CARTESIAN)
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Polar  r = f(θ)  →  x = r·cosθ,  y = r·sinθ
    // ─────────────────────────────────────────────────────────────────────────

    private fun evaluatePolar(
        expression: String,
        viewport: Viewport,
        color: Int,
        angleModeRad: Boolean,
        extraVars: Map<String, Double>
    ): FunctionTrace {
        val pts      = mutableListOf<PointF?>()
        val twoPI    = 2.0 * Math.PI

        for (i in 0..POLAR_STEPS) {
            // Theta always sweeps one full turn, 0 to 2π in 720 steps of 0.5° each. The viewport
            // is ignored.
            val theta = i * twoPI / POLAR_STEPS
            val r     = evaluateRadius(expression, theta, angleModeRad, extraVars)
            // Unlike the Cartesian case there is no 1e10 magnitude cutoff, so any finite r is
            // plotted.
            if (r != null && !r.isInfinite() && !r.isNaN()) {
                val px = (r * cos(theta)).toFloat()
                val py = (r * sin(theta)).toFloat()
                pts.add(PointF(px, py))
            } else {
                pts.add(null)
            }
        }

        return FunctionTrace(expression, color, pts, GraphMode.POLAR)
    }

    /**
     * r at an angle theta given in radians. In DEG mode theta goes to the parser in degrees, the
     * unit its trig functions then read.
     */
    fun evaluateRadius(expression: String, theta: Double, angleModeRad: Boolean, extraVars: Map<String, Double>): Double? =
        ExpressionParser.evaluateForT(expression, if (angleModeRad) theta else Math.toDegrees(theta), angleModeRad, extraVars)

    // ─────────────────────────────────────────────────────────────────────────
    // Parametric  x = fx(t),  y = fy(t)
    // ─────────────────────────────────────────────────────────────────────────

    private fun evaluateParametric(
        xExpression: String,
        yExpression: String,
        viewport: Viewport,
        color: Int,
        angleModeRad: Boolean,
        extraVars: Map<String, Double>,
        tMin: Double,
        tMax: Double
    ): FunctionTrace {
        val pts  = mutableListOf<PointF?>()
        // If tMax equals tMin, step is 0 and all 501 samples use the same t. If tMax is less than
        // tMin, t runs downward.
        val step = (tMax - tMin) / PARAMETRIC_STEPS

        for (i in 0..PARAMETRIC_STEPS) {
            val t  = tMin + i * step
            val x  = ExpressionParser.evaluateForT(xExpression, t, angleModeRad, extraVars)
            // An empty yExpression is still evaluated at each t, so the whole trace depends on
            // what the parser returns for it.
            val y  = ExpressionParser.evaluateForT(yExpression, t, angleModeRad, extraVars)
            if (x != null && y != null && !x.isInfinite() && !x.isNaN() && !y.isInfinite() && !y.isNaN()) {
                pts.add(PointF(x.toFloat(), y.toFloat()))
            } else {
                pts.add(null)
            }
        }

        // Only the x expression is stored as the trace label.
        return FunctionTrace(xExpression, color, pts, GraphMode.PARAMETRIC)
    }
}
