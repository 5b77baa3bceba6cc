/*
 * Holds the graphing screen's state as StateFlows and turns user actions into evaluations that run
 * away from the main thread. Adding or removing functions and every viewport change pass through
 * recompute, which cancels the previous job and rebuilds one trace per function from the current
 * viewport, angle mode and stored variables. Trace mode evaluates a single point per drag.
 * Analysis is a small state machine: startAnalysis arms it, two calls to onAnalysisBoundSet
 * collect the bounds, and the second call launches a bisection or ternary search whose result is
 * published in analysisResult. The zoom helpers only build a new Viewport and hand it to
 * updateViewport.
 */
package com.prirera.app.ui.graph

import android.app.Application
import android.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.prirera.app.data.VariableRepository
import com.prirera.app.engine.ExpressionParser
import com.prirera.app.engine.FunctionTrace
import com.prirera.app.engine.GraphEngine
import com.prirera.app.engine.GraphMode
import com.prirera.app.engine.Viewport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Stored variables are read through the Application held by AndroidViewModel, and every job runs
 * in viewModelScope, so all of them end when the view model is cleared.
 */
class GraphViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Starts from the Viewport() defaults; each change replaces the value and triggers a
     * recompute.
     */
    private val _viewport = MutableStateFlow(Viewport())
    val viewport: StateFlow<Viewport> = _viewport

    /**
     * Entries stay in insertion order, and a position in this list is the funcIndex used by trace
     * and analysis, so removing an entry shifts the indices of later ones.
     */
    private val _functions = MutableStateFlow<List<FunctionEntry>>(emptyList())
    val functions: StateFlow<List<FunctionEntry>> = _functions

    /**
     * Holds one trace per function, in the order of the function list snapshot the producing job
     * used; it is empty when there are no functions.
     */
    private val _traces = MutableStateFlow<List<FunctionTrace>>(emptyList())
    val traces: StateFlow<List<FunctionTrace>> = _traces

    private val _traceActive = MutableStateFlow(false)
    val traceActive: StateFlow<Boolean> = _traceActive

    /**
     * Null until a point has been evaluated, and reset to null on exiting trace.
     */
    private val _traceState = MutableStateFlow<TraceState?>(null)
    val traceState: StateFlow<TraceState?> = _traceState

    /** Analysis state machine */
    private val _analysisState = MutableStateFlow(AnalysisState.IDLE)
    val analysisState: StateFlow<AnalysisState> = _analysisState

    /** Result of completed analysis */
    private val _analysisResult = MutableStateFlow<AnalysisResult?>(null)
    val analysisResult: StateFlow<AnalysisResult?> = _analysisResult

    /** Bounds set during analysis (0, 1, or 2 entries) */
    private val _analysisBounds = MutableStateFlow<List<Float>>(emptyList())
    val analysisBounds: StateFlow<List<Float>> = _analysisBounds

    /**
     * True means radians; each job reads it when it starts, so the job uses the mode current at
     * launch.
     */
    private val _angleModeRad = MutableStateFlow(true)
    val angleModeRad: StateFlow<Boolean> = _angleModeRad

    /**
     * Set to true synchronously in recompute and set back to false only after a job has stored its
     * results.
     */
    private val _isComputing = MutableStateFlow(false)
    val isComputing: StateFlow<Boolean> = _isComputing

    // ── Function management ───────────────────────────────────────────────────

    private val traceColors = listOf(
        Color.parseColor("#F59E0B"),
        Color.parseColor("#1E88E5"),
        Color.parseColor("#16A34A"),
        Color.parseColor("#DC2626"),
        Color.parseColor("#7C3AED")
    )

    fun addFunction(
        expr: String,
        mode: GraphMode = GraphMode.CARTESIAN,
        yExpr: String = "",
        tMin: Float = -10f,
        tMax: Float = 10f
    ) {
        val trimmed = expr.trim()
        if (trimmed.isEmpty()) return
        // Colors cycle by the current list size: with five entries already present, the sixth gets
        // index 5 % 5 = 0, the first color again.
        val color = traceColors[_functions.value.size % traceColors.size]
        val entry = FunctionEntry(trimmed, color, mode, yExpr.trim(), tMin, tMax)
        // A new list is assigned so the StateFlow sees a changed value and emits it.
        _functions.value = _functions.value + entry
        recompute()
    }

    fun removeFunction(expr: String) {
        // Removes every entry with exactly this expression, so duplicates all disappear together.
        _functions.value = _functions.value.filter { it.expression != expr }
        recompute()
    }

    /**
     * Unlike removeFunction this skips recompute, so trace and analysis state referring to old
     * indices stay as they were; a computation still running is cancelled.
     */
    fun clearAll() {
        // Cancelling first keeps a running compute from writing traces back after the list is
        // cleared.
        computeJob?.cancel()
        _functions.value = emptyList()
        _traces.value = emptyList()
    }

    // ── Viewport ─────────────────────────────────────────────────────────────

    fun updateViewport(v: Viewport) {
        _viewport.value = v
        recompute()
    }

    fun zoomStandard() {
        updateViewport(Viewport(xMin = -10f, xMax = 10f, yMin = -10f, yMax = 10f,
            xScl = 1f, yScl = 1f))
    }

    fun zoomDecimal() {
        updateViewport(Viewport(xMin = -4.7f, xMax = 4.7f, yMin = -3.1f, yMax = 3.1f,
            xScl = 0.5f, yScl = 0.5f))
    }

    fun zoomIn() {
        val v = _viewport.value
        val cx = (v.xMin + v.xMax) / 2f
        val cy = (v.yMin + v.yMax) / 2f
        // Halves the half-width around the centre: -10..10 becomes -5..5, while the scale fields
        // are kept by copy.
        val hw = ((v.xMax - v.xMin) / 2f) * 0.5f
        val hh = ((v.yMax - v.yMin) / 2f) * 0.5f
        updateViewport(v.copy(xMin = cx - hw, xMax = cx + hw, yMin = cy - hh, yMax = cy + hh))
    }

    fun zoomOut() {
        val v = _viewport.value
        val cx = (v.xMin + v.xMax) / 2f
        val cy = (v.yMin + v.yMax) / 2f
        // Doubles the half-width: -10..10 becomes -20..20 around the same centre.
        val hw = ((v.xMax - v.xMin) / 2f) * 2f
        val hh = ((v.yMax - v.yMin) / 2f) * 2f
        updateViewport(v.copy(xMin = cx - hw, xMax = cx + hw, yMin = cy - hh, yMax = cy + hh))
    }

    /** ZoomSquare: keep x range, adjust y so units are equal */
    fun zoomSquare(screenW: Int, screenH: Int) {
        if (screenW <= 0 || screenH <= 0) return
        val v = _viewport.value
        val xRange = v.xMax - v.xMin
        // Example: an x range of 20 on a 1080×1920 screen gives an aspect of about 1.778 and a new
        // y range of about 35.56, centred where the old one was.
        val aspect = screenH.toFloat() / screenW
        val newYRange = xRange * aspect
        val cy = (v.yMin + v.yMax) / 2f
        updateViewport(v.copy(yMin = cy - newYRange / 2f, yMax = cy + newYRange / 2f))
    }

    /**
     * ZoomFit: set y range to data range with 10% padding.
     * Clamps extreme discontinuity values (e.g. tan asymptotes).
     */
    fun zoomFit() {
        val traces = _traces.value
        if (traces.isEmpty()) return
        val v = _viewport.value
        // Null points (gaps in a trace) are skipped, so only evaluated y values count.
        val allY = traces.flatMap { it.points.mapNotNull { p -> p?.y } }
        if (allY.isEmpty()) return
        // Clamp to avoid one asymptote blowing up the range
        val maxYDelta = (v.xMax - v.xMin) * 100f
        val rawMin = allY.min()
        val rawMax = allY.max()
        val clampedMin = rawMin.coerceAtLeast(-maxYDelta)
        val clampedMax = rawMax.coerceAtMost(maxYDelta)
        // Example: y data spanning -1..1 gives a pad of 0.2 and a window of -1.2..1.2. A constant
        // function has a span of 0, so 1 is used on each side instead.
        val pad = (clampedMax - clampedMin) * 0.1f
        updateViewport(v.copy(
            yMin = clampedMin - (pad.takeIf { it > 0f } ?: 1f),
            yMax = clampedMax + (pad.takeIf { it > 0f } ?: 1f)
        ))
    }

    // ── Trace ─────────────────────────────────────────────────────────────────

    private var traceJob: Job? = null

    fun enterTrace(funcIndex: Int) {
        // An out-of-range index is ignored, and trace mode is not entered.
        if (funcIndex < 0 || funcIndex >= _functions.value.size) return
        _traceActive.value = true
        // Set trace to middle of current view
        val v = _viewport.value
        val midX = (v.xMin + v.xMax) / 2f
        // The index is passed explicitly because traceState may be null or may point at another
        // function.
        onTraceDrag(midX, funcIndex)
    }

    fun exitTrace() {
        _traceActive.value = false
        _traceState.value = null
    }

    fun onTraceDrag(worldX: Float, funcIndexOverride: Int = -1) {
        // Without an override, this reuses the function already being traced and falls back to 0
        // when none is.
        val idx = if (funcIndexOverride >= 0) funcIndexOverride
                  else _traceState.value?.funcIndex ?: 0
        val fns = _functions.value
        if (idx !in fns.indices) return
        val fn = fns[idx]
        // Each drag launches a new evaluation and cancels the one before, so the last drag wins.
        traceJob?.cancel()
        traceJob = viewModelScope.launch(Dispatchers.Default) {
            // Variables are read again on every drag, so edits made to them show on the next drag.
            val extraVars = VariableRepository.getVariables(getApplication())
            val rad = _angleModeRad.value
            val y: Double = when (fn.mode) {
                // A failed evaluation ends the job without touching traceState, so the previous
                // point stays shown.
                GraphMode.CARTESIAN -> ExpressionParser.evaluateForX(
                    fn.expression, worldX.toDouble(), rad, extraVars
                ) ?: return@launch
                // Only the y expression is evaluated, at t = worldX, and the reported x stays
                // worldX.
                GraphMode.PARAMETRIC -> {
                    // For parametric: worldX param is t
                    ExpressionParser.evaluateForT(
                        fn.yExpression, worldX.toDouble(), rad, extraVars
                    ) ?: return@launch
                }
                GraphMode.POLAR -> {
                    val r = GraphEngine.evaluateRadius(fn.expression, worldX.toDouble(), rad, extraVars)
                        ?: return@launch
                    // Polar treats worldX as theta and reports the Cartesian y component
                    // r·sin(theta), while x stays theta.
                    Math.sin(worldX.toDouble()) * r
                }
            }
            // Approximate derivative
            val dydx: Float? = if (fn.mode == GraphMode.CARTESIAN) {
                // Central difference: for x² at x = 3, (9.00006 − 8.99994) / 2e-5 gives 6.
                val h = 1e-5
                val y1 = ExpressionParser.evaluateForX(fn.expression, worldX + h, rad, extraVars)
                val y0 = ExpressionParser.evaluateForX(fn.expression, worldX - h, rad, extraVars)
                // The slope is null if either side fails, and non-Cartesian modes never get a
                // slope.
                if (y1 != null && y0 != null) ((y1 - y0) / (2 * h)).toFloat() else null
            } else null

            // The result is published on the main thread, after all evaluation work is done.
            withContext(Dispatchers.Main) {
                _traceState.value = TraceState(idx, worldX, y.toFloat(), dydx)
            }
        }
    }

    // ── Analysis ─────────────────────────────────────────────────────────────

    private var pendingAnalysisType = AnalysisType.ZERO
    /**
     * Set by startAnalysis; only the first two entries are read.
     */
    private var pendingFuncIndices = listOf(0)
    /**
     * Remembers the first tap so the second tap can form the interval; it mirrors the first entry
     * of analysisBounds.
     */
    private var leftBound: Float? = null
    private var analysisJob: Job? = null

    /**
     * Begin an analysis operation. User must then tap two bounds on the canvas.
     * @param type       Analysis type
     * @param funcIndices Which function(s) to analyse
     */
    fun startAnalysis(type: AnalysisType, funcIndices: List<Int> = listOf(0)) {
        pendingAnalysisType = type
        pendingFuncIndices = funcIndices
        leftBound          = null
        _analysisBounds.value = emptyList()
        _analysisResult.value = null
        // From here on taps are accepted; in IDLE, COMPUTING and RESULT they are ignored.
        _analysisState.value = AnalysisState.WAITING_LEFT
    }

    /** User has tapped a bound on the canvas */
    fun onAnalysisBoundSet(worldX: Float) {
        when (_analysisState.value) {
            AnalysisState.WAITING_LEFT -> {
                leftBound = worldX
                _analysisBounds.value = listOf(worldX)
                _analysisState.value  = AnalysisState.WAITING_RIGHT
            }
            AnalysisState.WAITING_RIGHT -> {
                // If no left bound is stored, the tap is dropped and the state stays
                // WAITING_RIGHT.
                val left  = leftBound ?: return
                val right = worldX
                _analysisBounds.value = listOf(left, right)
                // The state is set before the expressions are resolved; a failed lookup goes
                // through cancelAnalysis, which returns the state to IDLE.
                _analysisState.value  = AnalysisState.COMPUTING
                // Run analysis
                val fns = _functions.value
                // Missing indices fall back to function 0. An INTERSECTION needs a second function
                // other than the first; without one, as without a first, the analysis is cancelled.
                val idx1 = pendingFuncIndices.getOrElse(0) { 0 }
                // Example for INTERSECTION: indices [2] give idx2 = 0, which differs from 2, so
                // function 0 is used; indices [0] give idx2 = idx1 = 0 and the analysis is
                // cancelled.
                val idx2 = pendingFuncIndices.getOrElse(1) { 0 }
                val expr1 = fns.getOrNull(idx1)?.expression ?: return cancelAnalysis()
                val expr2 = if (pendingAnalysisType == AnalysisType.INTERSECTION) {
                    fns.getOrNull(idx2)?.takeIf { idx2 != idx1 }?.expression ?: return cancelAnalysis()
                } else expr1
                // Launched on the scope's main dispatcher; runAnalysis moves the numeric work to
                // Default and publishes its result after returning.
                analysisJob = viewModelScope.launch {
                    runAnalysis(
                        type   = pendingAnalysisType,
                        expr1  = expr1,
                        expr2  = expr2,
                        leftX  = minOf(left, right).toDouble(),
                        rightX = maxOf(left, right).toDouble()
                    )
                }
            }
            else -> { /* ignore taps in other states */ }
        }
    }

    /**
     * Returns the machine to IDLE and drops the bounds and any result; the cancelled job does not
     * reach its final state writes.
     */
    fun cancelAnalysis() {
        analysisJob?.cancel()
        _analysisState.value  = AnalysisState.IDLE
        _analysisBounds.value = emptyList()
        _analysisResult.value = null
        leftBound             = null
    }

    private suspend fun runAnalysis(
        type: AnalysisType,
        expr1: String,
        expr2: String,
        leftX: Double,
        rightX: Double
    ) {
        val result = withContext(Dispatchers.Default) {
            val extraVars = VariableRepository.getVariables(getApplication())
            val rad = _angleModeRad.value
            when (type) {
                AnalysisType.ZERO -> {
                    val f: (Double) -> Double? = { x ->
                        ExpressionParser.evaluateForX(expr1, x, rad, extraVars)
                    }
                    val x0 = bisect(f, leftX, rightX)
                    if (x0 != null) {
                        // y is recomputed at the root, and 0.0 is reported if evaluation fails
                        // there.
                        val y0 = f(x0) ?: 0.0
                        // String.format without a locale uses the default one, so the decimal
                        // separator follows the device settings.
                        AnalysisResult("Zero", x0, y0,
                            "Zero: x = ${String.format("%.6f", x0)}")
                    } else null
                }
                AnalysisType.MIN -> {
                    val f: (Double) -> Double? = { x ->
                        ExpressionParser.evaluateForX(expr1, x, rad, extraVars)
                    }
                    // Ternary search finds the minimum only when the function has a single dip in
                    // the interval; otherwise it may settle on a local minimum or near an
                    // endpoint.
                    val xMin = ternaryMin(f, leftX, rightX)
                    if (xMin != null) {
                        val yMin = f(xMin) ?: 0.0
                        AnalysisResult("Min", xMin, yMin,
                            "Min: (${String.format("%.4f", xMin)}, ${String.format("%.4f", yMin)})")
                    } else null
                }
                AnalysisType.MAX -> {
                    val f: (Double) -> Double? = { x ->
                        ExpressionParser.evaluateForX(expr1, x, rad, extraVars)?.let { -it }
                    }
                    val xMax = ternaryMin(f, leftX, rightX)
                    if (xMax != null) {
                        // The original expression is evaluated again so the reported y has its
                        // true sign.
                        val yMax = ExpressionParser.evaluateForX(expr1, xMax, rad, extraVars) ?: 0.0
                        AnalysisResult("Max", xMax, yMax,
                            "Max: (${String.format("%.4f", xMax)}, ${String.format("%.4f", yMax)})")
                    } else null
                }
                AnalysisType.INTERSECTION -> {
                    // A zero of the difference is where the two curves meet; the reported y comes
                    // from the first function.
                    val f: (Double) -> Double? = { x ->
                        val y1 = ExpressionParser.evaluateForX(expr1, x, rad, extraVars)
                        val y2 = ExpressionParser.evaluateForX(expr2, x, rad, extraVars)
                        if (y1 != null && y2 != null) y1 - y2 else null
                    }
                    val x0 = bisect(f, leftX, rightX)
                    if (x0 != null) {
                        val y0 = ExpressionParser.evaluateForX(expr1, x0, rad, extraVars) ?: 0.0
                        AnalysisResult("Intersection", x0, y0,
                            "Intersect: (${String.format("%.4f", x0)}, ${String.format("%.4f", y0)})")
                    } else null
                }
            }
        }
        _analysisResult.value = result
        // RESULT is set even when the result is null, which means nothing was found in the
        // interval.
        _analysisState.value  = AnalysisState.RESULT
    }

    // ── Numerical helpers ─────────────────────────────────────────────────────

    private fun bisect(f: (Double) -> Double?, a: Double, b: Double): Double? {
        // Both endpoints must evaluate, or no root is reported.
        val fa0 = f(a) ?: return null
        val fb  = f(b) ?: return null
        // A product of at most zero is required, so an exact zero at an endpoint passes. For x² −
        // 4, [0, 3] gives −4 and 5 and proceeds, while [−3, 3] gives 5 and 5 and returns null.
        if (fa0 * fb > 0) return null // no sign change (no root in range)
        var lo = a; var hi = b
        // need per-iteration fa tracking (fa changes as lo changes)
        var flo = fa0
        repeat(100) {
            val mid = (lo + hi) / 2.0
            // When the midpoint fails, the interval is unchanged, so the same midpoint is tried
            // again. Each retry uses one of the 100 iterations.
            val fm  = f(mid) ?: return@repeat
            if (hi - lo < 1e-10) { return mid }
            // The root lies in [lo, mid] when the signs differ or fm is exactly zero; otherwise lo
            // moves up.
            if (flo * fm <= 0) { hi = mid }
            else { lo = mid; flo = fm }
        }
        // An interval of width 3 drops below 1e-10 after about 35 halvings, well within 100.
        return (lo + hi) / 2.0
    }

    /**
     * Each step discards one third, so the width shrinks by 2/3. Going from 20 to below 1e-10
     * takes about 65 of the 200 steps. Any failed evaluation returns null.
     */
    private fun ternaryMin(f: (Double) -> Double?, a: Double, b: Double): Double? {
        var lo = a; var hi = b
        repeat(200) {
            if (hi - lo < 1e-10) return (lo + hi) / 2.0
            val m1 = lo + (hi - lo) / 3.0
            val m2 = hi - (hi - lo) / 3.0
            val f1 = f(m1) ?: return null
            val f2 = f(m2) ?: return null
            // Ties move lo, discarding the left third.
            if (f1 < f2) hi = m2 else lo = m1
        }
        return (lo + hi) / 2.0
    }

    // ── Compute ───────────────────────────────────────────────────────────────

    private var computeJob: Job? = null

    private fun recompute() {
        // Each call cancels the job of the call before, so traces of an older function list
        // never overwrite newer ones.
        computeJob?.cancel()
        val fns = _functions.value
        // An empty list clears the traces at once, without launching a job.
        if (fns.isEmpty()) { _traces.value = emptyList(); return }
        _isComputing.value = true
        computeJob = viewModelScope.launch {
            // The viewport and angle mode are read when the job starts, not when recompute is
            // called.
            val v   = _viewport.value
            val rad = _angleModeRad.value
            // Variables are loaded on the IO dispatcher before evaluation starts.
            val extraVars = withContext(Dispatchers.IO) {
                VariableRepository.getVariables(getApplication())
            }
            val results = withContext(Dispatchers.Default) {
                // Functions are evaluated in list order, so the trace at index i belongs to the
                // function at index i of this snapshot.
                fns.map { fn ->
                    GraphEngine.evaluate(
                        fn.expression, v, fn.color, rad,
                        fn.mode, extraVars, fn.tMin.toDouble(), fn.tMax.toDouble(), fn.yExpression
                    )
                }
            }
            // Back on the main dispatcher of viewModelScope, the whole list is replaced in a
            // single assignment.
            _traces.value = results
            _isComputing.value = false
        }
    }
}
