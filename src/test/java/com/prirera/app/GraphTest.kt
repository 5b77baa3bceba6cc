/*
 * Robolectric UI tests that drive the graphing screen by clicks, typed text, popup-menu picks and
 * synthetic touches, then check the GraphViewModel's state flows and the texts on screen.
 * openGraph must run first in each test, since it fills the main, fragment and vm fields that
 * every other helper reads. Plotting, zoom fitting and tracing finish asynchronously, so steps
 * that wait on them poll through waitUntil instead of a single idle. The touch helper turns world
 * coordinates into pixels from the current viewport, so it has to be called after the window it
 * relies on is in place.
 */
package com.prirera.app

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.prirera.app.engine.Viewport
import com.prirera.app.ui.graph.GraphFragment
import com.prirera.app.ui.graph.GraphView
import com.prirera.app.ui.graph.GraphViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/**
 * The fixed screen qualifiers give the graph view a known width and height, and the square-zoom
 * and touch arithmetic below depends on those sizes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class GraphTest {

    private lateinit var main: MainActivity
    private lateinit var fragment: GraphFragment
    private lateinit var vm: GraphViewModel
    /**
     * graph and chips are getters, so each use finds the view again in the activity that is
     * current at that moment.
     */
    private val graph get() = main.findViewById<GraphView>(R.id.graphView)!!
    private val chips get() = main.findViewById<ChipGroup>(R.id.functionChips)!!

    private fun openGraph() {
        main = launchMain()
        main.open(R.id.nav_graph)
        fragment = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as GraphFragment
        // The view model comes from the fragment's own ViewModelStore, and the waits in this class
        // read its traces, functions, viewport and analysisState flows.
        vm = ViewModelProvider(fragment)[GraphViewModel::class.java]
        // The screen opens with three default functions, checked by name in the first test, so
        // openGraph returns only after all three traces have been computed.
        waitUntil { vm.traces.value.size == 3 }
    }

    private fun plot(expr: String, yExpr: String? = null) {
        main.type(R.id.editFunction, expr)
        yExpr?.let { main.type(R.id.editYFunction, it) }
        main.press(R.id.btnAddFunction)
        // The add button starts the trace computation in the background, so plot returns only when
        // there is a trace for every listed function.
        waitUntil { vm.traces.value.size == vm.functions.value.size }
    }

    private fun menu(button: Int, item: Int) {
        main.press(button)
        // Robolectric does not show the popup as clickable UI, so the test takes the latest popup
        // from the shadow and calls its item listener directly.
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        idle()
    }

    private fun window(vararg fields: Pair<Int, String>) {
        main.press(R.id.btnWindow)
        // The window sheet is registered in the graph fragment's child fragment manager under the
        // "window_settings" tag, not in the activity's manager.
        val sheet = fragment.childFragmentManager.findFragmentByTag("window_settings") as DialogFragment
        val root = sheet.requireDialog().window!!.decorView
        // Only the fields named in the call are overwritten, and all other fields keep the values
        // the sheet opened with.
        fields.forEach { (id, v) -> root.find<TextView>(id).text = v }
        root.find<View>(R.id.btnApply).performClick()
        idle()
    }

    /** A touch on the graph through the given world x values at world y; one value is a tap. */
    private fun touch(vararg xs: Float, y: Float = 0f) {
        val vp = vm.viewport.value
        // World x maps linearly onto the view width; with a -1..7 window, x = 3 lands at half the
        // width.
        fun px(x: Float) = (x - vp.xMin) / (vp.xMax - vp.xMin) * graph.width
        // Screen y grows downward, so the distance is measured from yMax; world y = 0 in a -2..2
        // window falls at half the height.
        val py = (vp.yMax - y) / (vp.yMax - vp.yMin) * graph.height
        val t = SystemClock.uptimeMillis()
        graph.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px(xs[0]), py, 0))
        // Every later x is sent as a MOVE at the same y, so touch(3f, 1f) is a horizontal drag and
        // a single value is a plain down and up.
        xs.drop(1).forEach { graph.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, px(it), py, 0)) }
        graph.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, px(xs.last()), py, 0))
        idle()
    }

    /**
     * Runs one analysis: it picks the menu item, checks the left-bound prompt, taps the two
     * bounds, and returns the result text, or null when the result card is hidden.
     */
    private fun analyse(item: Int, left: Float, right: Float): String? {
        menu(R.id.btnAnalyze, item)
        assertEquals(main.getString(R.string.tap_left_bound), main.text(R.id.analysisPromptText))
        touch(left)
        touch(right)
        // The analysis state is compared by its enum name, and the result card is read only after
        // the state reaches RESULT.
        waitUntil { vm.analysisState.value.name == "RESULT" }
        val card = main.findViewById<View>(R.id.analysisResultCard)!!
        return if (card.visibility == View.VISIBLE) main.text(R.id.analysisResultText) else null
    }

    /**
     * Takes the first trace-info line that starts with the prefix and parses what follows "= ".
     * For example, "y = 0.1411" gives 0.1411, and "dy/dx" never matches "y" because it starts with
     * "d".
     */
    private fun traceValue(line: String) = main.text(R.id.traceInfo).lines().first { it.startsWith(line) }.substringAfter("= ").toDouble()

    @Test
    fun plotZoomWindowTraceAnalyseAndTable() {
        openGraph()
        assertEquals(listOf("sin(x)", "x^2 - 4", "cos(x) * x / 3"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
        // Clearing while a new plot is still computing: its trace must not come back.
        main.type(R.id.editFunction, "x")
        // Clear is pressed straight after add, while the "x" trace may still be computing.
        main.press(R.id.btnAddFunction, R.id.btnClearAll)
        // Idles about one second in total, so that a late trace result would have time to show up
        // if it were going to.
        repeat(50) { idle(); Thread.sleep(20) }
        assertEquals(0, chips.childCount)
        assertTrue(vm.traces.value.isEmpty())

        plot("x")
        (chips.getChildAt(0) as Chip).performCloseIconClick(); idle()
        assertEquals(0, chips.childCount)
        plot("sin(x)")
        plot("0.5")
        assertEquals(2, chips.childCount)

        menu(R.id.btnZoom, R.id.zoom_out)
        // Zoom-out takes the standard window out to -20..20 on both axes.
        assertEquals(Viewport(-20f, 20f, -20f, 20f), vm.viewport.value)
        menu(R.id.btnZoom, R.id.zoom_square)
        // Square zoom keeps the 40-unit x span and sets the y span to 40 × height / width, so one
        // unit has the same length on both axes.
        assertEquals(40f * graph.height / graph.width, vm.viewport.value.let { it.yMax - it.yMin }, 1e-3f)
        menu(R.id.btnZoom, R.id.zoom_standard)
        assertEquals(Viewport(), vm.viewport.value)
        menu(R.id.btnZoom, R.id.zoom_fit)
        waitUntil { vm.viewport.value.yMax < 5f }
        // Fitting sin(x) with the constant 0.5 gives a y range of about ±1.2, compared after
        // rounding to two decimals.
        assertEquals(-1.2f to 1.2f, vm.viewport.value.let { Math.round(it.yMin * 100) / 100f to Math.round(it.yMax * 100) / 100f })
        menu(R.id.btnZoom, R.id.zoom_standard)

        menu(R.id.btnZoom, R.id.zoom_in)
        assertEquals(Viewport(-5f, 5f, -5f, 5f), vm.viewport.value)
        menu(R.id.btnZoom, R.id.zoom_decimal)
        // Decimal zoom gives the fixed bounds ±4.7 by ±3.1 with 0.5 scales, and the window sheet
        // below keeps those scales.
        assertEquals(Viewport(-4.7f, 4.7f, -3.1f, 3.1f, 0.5f, 0.5f), vm.viewport.value)
        window(R.id.editXmin to "-1", R.id.editXmax to "7", R.id.editYmin to "-2", R.id.editYmax to "2")
        assertEquals(Viewport(-1f, 7f, -2f, 2f, 0.5f, 0.5f), vm.viewport.value)

        // Dragging pans the window.
        touch(3f, 1f)
        // Dragging the finger from world x = 3 to x = 1 shifts the window 2 units right, so xMin
        // goes from -1 to 1, within 0.05.
        assertEquals(1f, vm.viewport.value.xMin, 0.05f)
        window(R.id.editXmin to "-1", R.id.editXmax to "7")

        main.press(R.id.btnTrace)
        waitUntil { main.text(R.id.traceInfo).isNotEmpty() }
        // 3 is the midpoint of the -1..7 window restored just above; sin(3) = 0.1411 and cos(3) =
        // -0.9900.
        assertEquals("x = 3.0000\ny = 0.1411\ndy/dx = -0.9900", main.text(R.id.traceInfo))
        // With trace on, the same drag moves the cursor to x = 2 instead of panning.
        touch(3f, 2f)
        waitUntil { main.text(R.id.traceInfo).startsWith("x = 2.0") }
        assertEquals(Math.sin(traceValue("x")), traceValue("y"), 1e-3)
        // Chip 1 is the constant 0.5, and selecting it moves the trace onto that curve, where y is
        // exactly 0.5.
        chips.getChildAt(1).performClick()
        waitUntil { traceValue("y") == 0.5 }
        main.press(R.id.btnTrace)
        // Pressing trace a second time turns tracing off and hides the tooltip.
        assertEquals(View.GONE, main.findViewById<View>(R.id.traceTooltip)!!.visibility)

        // sin(x) has its zero π inside 2..4; on 0..2 the zero found is the left bound itself.
        assertEquals("Zero: x = 3.141593", analyse(R.id.analyze_zero, 2f, 4f))
        assertEquals("Zero: x = 0.000000", analyse(R.id.analyze_zero, 0f, 2f))
        // sin peaks at π/2 ≈ 1.5708 on 0..3 and bottoms out at 3π/2 ≈ 4.7124 on 3..6; sin(x) meets
        // 0.5 at π/6 ≈ 0.5236.
        assertEquals("Max: (1.5708, 1.0000)", analyse(R.id.analyze_max, 0f, 3f))
        assertEquals("Min: (4.7124, -1.0000)", analyse(R.id.analyze_min, 3f, 6f))
        assertEquals("Intersect: (0.5236, 0.5000)", analyse(R.id.analyze_intersection, 0f, 1f))

        // Tab 1 switches the screen from the graph to the table.
        main.findViewById<TabLayout>(R.id.graphTabLayout)!!.getTabAt(1)!!.select()
        idle()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tableContainer)!!.visibility)
        val delta = main.findViewById<TextView>(R.id.editDeltaTbl)!!
        delta.text = "1"
        delta.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        val table = main.findViewById<RecyclerView>(R.id.tableRecycler)!!
        // With a step of 1 across -1..7 there are nine rows, plus the header row, which gives 10
        // items.
        assertEquals(10, table.adapter!!.itemCount)
        // The RecyclerView gets no layout pass on its own here, so it is measured and laid out by
        // hand before getChildAt can return rows.
        table.measure(0, 0); table.layout(0, 0, 1000, 3000)
        fun row(i: Int) = table.getChildAt(i) as android.view.ViewGroup
        assertEquals(listOf("x", "sin(x)", "0.5"), (0..2).map { (row(0).getChildAt(it) as TextView).text.toString() })
        // Row 3 is x = 1 (rows 1, 2 and 3 hold -1, 0 and 1), where sin(1) = 0.8415.
        assertEquals(listOf("1.0000", "0.8415", "0.5000"), (0..2).map { (row(3).getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun undefinedPointBreaksTheCurveAndTableFallsBackToThirtySteps() {
        openGraph()
        main.press(R.id.btnClearAll)
        // Widens the window to -300..300 so that the samples of 1/x fall on whole numbers.
        window(R.id.editXmin to "-300", R.id.editXmax to "300")
        plot("1/x")
        val points = vm.traces.value.single().points
        // The neighbours at 299 and 301 evaluate to -1 and 1, so index 300 is x = 0, where 1/x is
        // undefined and the point is null.
        assertNull(points[300])
        assertEquals(-1f, points[299]!!.y)
        assertEquals(1f, points[301]!!.y)

        main.findViewById<TabLayout>(R.id.graphTabLayout)!!.getTabAt(1)!!.select()
        idle()
        // No step typed: thirty steps across the window, 20 units each.
        val table = main.findViewById<RecyclerView>(R.id.tableRecycler)!!
        // 600 units split into 30 steps of 20 gives 31 x values from -300 to 300, plus the header,
        // which makes 32 items.
        assertEquals(32, table.adapter!!.itemCount)
        table.measure(0, 0); table.layout(0, 0, 1000, 3000)
        // Row 1 is -300, so row 2 is -300 + 20 = -280.
        assertEquals("-280.0000", ((table.getChildAt(2) as android.view.ViewGroup).getChildAt(0) as TextView).text)
    }

    @Test
    fun polarAndParametricTraces() {
        openGraph()
        // The polar chip relabels the first input as an r expression.
        main.press(R.id.btnClearAll, R.id.chipPolar)
        assertEquals(main.getString(R.string.hint_r_expr), main.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.inputLayoutX)!!.hint)
        plot("2")
        main.press(R.id.btnTrace)
        // Drags the trace cursor to θ ≈ π/2; on the circle r = 2, both the radius and the
        // Cartesian height there equal 2.
        touch(0f, 1.5708f)
        waitUntil { main.text(R.id.traceInfo).startsWith("x = 1.5") }
        assertEquals(2.0, traceValue("y"), 0.01)

        // Trace is turned off first, and then the parametric chip shows the second input for y(t).
        main.press(R.id.btnTrace, R.id.btnClearAll, R.id.chipParametric)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.inputLayoutY)!!.visibility)
        plot("t", "t^2")
        val trace = vm.traces.value.single()
        // The first point of x = t, y = t² is (-10, 100), so sampling starts at t = -10.
        assertEquals(-10f to 100f, trace.points.first()!!.let { it.x to it.y })
        main.press(R.id.btnTrace)
        touch(0f, 3f)
        waitUntil { main.text(R.id.traceInfo).startsWith("x = 3.0") }
        // At x = 3 the curve y = x² gives 9, compared within 0.1.
        assertEquals(9.0, traceValue("y"), 0.1)
    }

    @Test
    fun windowSheetRefusesBadBoundsAndAnalysisWithoutSignChangeGivesNothing() {
        openGraph()
        val before = vm.viewport.value
        // Equal bounds are rejected, and so are reversed y bounds and a non-numeric scale; each
        // gets its own toast.
        window(R.id.editXmin to "5", R.id.editXmax to "5")
        assertEquals("Xmin must be less than Xmax", ShadowToast.getTextOfLatestToast())
        window(R.id.editYmin to "3", R.id.editYmax to "-3")
        assertEquals("Ymin must be less than Ymax", ShadowToast.getTextOfLatestToast())
        window(R.id.editXscl to "one")
        assertEquals("Invalid values — check all fields are numbers", ShadowToast.getTextOfLatestToast())
        // None of the three rejected sheets changed the viewport.
        assertEquals(before, vm.viewport.value)

        // A comma-decimal locale: the sheet's own figures still apply.
        val locale = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale.GERMANY)
        try {
            menu(R.id.btnZoom, R.id.zoom_decimal)
            window(R.id.editXmax to "5")
            // Only Xmax is retyped; the other fields keep the decimal-zoom values, which are still
            // read as numbers under the German locale.
            assertEquals(Viewport(-4.7f, 5f, -3.1f, 3.1f, 0.5f, 0.5f), vm.viewport.value)
        } finally { java.util.Locale.setDefault(locale) }

        // The analysed trace is expected to show no sign change between 0.5 and 2.5, so the result
        // card stays hidden and analyse returns null.
        assertNull(analyse(R.id.analyze_zero, 0.5f, 2.5f))
        // The tap prompt is hidden again once the analysis has ended with no result.
        assertEquals(View.GONE, main.findViewById<View>(R.id.analysisPrompt)!!.visibility)
    }
}
