/*
 * Maps the viewport linearly between world units and pixels, and uses that map both to draw and to
 * read touches back. Each setter stores its state and invalidates. onDraw paints in layers: grid,
 * axes, traces, analysis bounds, then the trace point on top. Touches go to the pinch detector
 * first and reach the gesture detector only while no pinch is in progress, so a pinch never also
 * pans. Pan and zoom update the view's own viewport at once and also report it. Trace drags and
 * taps only report world values and leave any redrawing to whoever calls the setters.
 */
package com.prirera.app.ui.graph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.prirera.app.engine.FunctionTrace
import com.prirera.app.engine.Viewport
import kotlin.math.ceil
import kotlin.math.floor

/**
 * The graph canvas: maps the viewport onto the view's pixels and draws the grid, the axes, each
 * trace, the trace point and the analysis bounds. A drag pans and a pinch zooms (the new viewport
 * goes out through onViewportChanged); in trace mode a drag reports its world x through
 * onTraceDrag instead, and a tap reports its world point through onGraphTap.
 */
class GraphView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Any of these three callbacks may be left null, in which case the matching gesture just has
     * no outside effect.
     */
    var onViewportChanged: ((Viewport) -> Unit)? = null
    var onTraceDrag: ((Float) -> Unit)? = null
    var onGraphTap: ((Float, Float) -> Unit)? = null

    private var viewport = Viewport()
    private var traces: List<FunctionTrace> = emptyList()
    private var traceMode = false
    private var traceState: TraceState? = null
    private var analysisBounds: List<Float> = emptyList()

    private val gridPaint = Paint().apply { color = Color.parseColor("#E0E0E0"); strokeWidth = 1f }
    private val axisPaint = Paint().apply { color = Color.DKGRAY; strokeWidth = 3f }
    private val tracePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 5f }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private val boundPaint = Paint().apply { color = Color.parseColor("#7C3AED"); strokeWidth = 3f }

    fun setTraces(t: List<FunctionTrace>) { traces = t; invalidate() }
    fun setViewport(v: Viewport) { viewport = v; invalidate() }
    fun setTraceMode(active: Boolean) { traceMode = active; invalidate() }
    fun setTraceState(ts: TraceState?) { traceState = ts; invalidate() }
    fun setAnalysisBounds(b: List<Float>) { analysisBounds = b; invalidate() }

    /**
     * xMin maps to pixel 0 and xMax to width. With −10..10 on 400 px, x = 5 gives (15 / 20) · 400
     * = 300. This needs xMax ≠ xMin and a laid-out view.
     */
    private fun toPxX(x: Float) = (x - viewport.xMin) / (viewport.xMax - viewport.xMin) * width
    /**
     * Flipped because pixel rows grow downward: yMax maps to 0 and yMin to height.
     */
    private fun toPxY(y: Float) = (viewport.yMax - y) / (viewport.yMax - viewport.yMin) * height
    /**
     * Inverse of toPxX: on 400 px over −10..10, pixel 300 gives −10 + 0.75 · 20 = 5.
     */
    private fun toWorldX(px: Float) = viewport.xMin + px / width * (viewport.xMax - viewport.xMin)
    private fun toWorldY(py: Float) = viewport.yMax - py / height * (viewport.yMax - viewport.yMin)

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.WHITE)
        val v = viewport
        // Ticks every xScl / yScl, left out when a scale is not positive or would crowd the view.
        if (v.xScl > 0 && (v.xMax - v.xMin) / v.xScl <= 200) {
            // The first line is the lowest multiple of xScl at or above xMin. For example, xMin
            // −2.5 with xScl 1 starts at −2.
            var x = ceil(v.xMin / v.xScl) * v.xScl
            while (x <= v.xMax) { canvas.drawLine(toPxX(x), 0f, toPxX(x), height.toFloat(), gridPaint); x += v.xScl }
        }
        if (v.yScl > 0 && (v.yMax - v.yMin) / v.yScl <= 200) {
            // Horizontal lines start at the highest multiple of yScl at or below yMax and step
            // downward.
            var y = floor(v.yMax / v.yScl) * v.yScl
            while (y >= v.yMin) { canvas.drawLine(0f, toPxY(y), width.toFloat(), toPxY(y), gridPaint); y -= v.yScl }
        }
        // The axes sit at world 0. When 0 is outside the window, they land outside the view's
        // bounds and do not show.
        canvas.drawLine(0f, toPxY(0f), width.toFloat(), toPxY(0f), axisPaint)
        canvas.drawLine(toPxX(0f), 0f, toPxX(0f), height.toFloat(), axisPaint)

        for (trace in traces) {
            tracePaint.color = trace.color
            // Each trace gets its own Path, with the paint colour set just before it is drawn.
            val path = Path()
            var penDown = false
            for (p in trace.points) {
                // A null point breaks the curve: the next point starts a new piece.
                if (p == null) { penDown = false; continue }
                if (penDown) path.lineTo(toPxX(p.x), toPxY(p.y)) else path.moveTo(toPxX(p.x), toPxY(p.y))
                penDown = true
            }
            canvas.drawPath(path, tracePaint)
        }

        for (b in analysisBounds) canvas.drawLine(toPxX(b), 0f, toPxX(b), height.toFloat(), boundPaint)
        traceState?.let { canvas.drawCircle(toPxX(it.worldX), toPxY(it.worldY), 12f, pointPaint) }
    }

    /**
     * Own state is updated before the listener is told, so a listener that calls setViewport back
     * with the same value only causes a redraw.
     */
    private fun changeViewport(v: Viewport) {
        viewport = v
        invalidate()
        onViewportChanged?.invoke(v)
    }

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event is what lets the detector go on to deliver the scroll and tap
        // events that follow it.
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onGraphTap?.invoke(toWorldX(e.x), toWorldY(e.y))
            return true
        }

        // distanceX and distanceY are previous minus current position, turned into world units by
        // the current span. Dragging right by 40 px on 400 px over −10..10 gives dx = −2, so the
        // window becomes −12..8 and the content follows the finger. y is subtracted because world
        // y grows upward.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (traceMode) {
                onTraceDrag?.invoke(toWorldX(e2.x))
                return true
            }
            val dx = distanceX / width * (viewport.xMax - viewport.xMin)
            val dy = distanceY / height * (viewport.yMax - viewport.yMin)
            changeViewport(viewport.copy(
                xMin = viewport.xMin + dx, xMax = viewport.xMax + dx,
                yMin = viewport.yMin - dy, yMax = viewport.yMax - dy
            ))
            return true
        }
    })

    private val pinch = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The point under the fingers' focus stays in place while the window shrinks or grows.
            val f = 1f / detector.scaleFactor
            val fx = toWorldX(detector.focusX)
            val fy = toWorldY(detector.focusY)
            changeViewport(viewport.copy(
                xMin = fx - (fx - viewport.xMin) * f, xMax = fx + (viewport.xMax - fx) * f,
                yMin = fy - (fy - viewport.yMin) * f, yMax = fy + (viewport.yMax - fy) * f
            ))
            return true
        }
    })

    /**
     * Always returns true so that the view keeps receiving the whole touch stream.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        pinch.onTouchEvent(event)
        if (!pinch.isInProgress) gestures.onTouchEvent(event)
        return true
    }
}
