/*
 * Robolectric tests for the scientific calculator: key presses build an expression, = evaluates it
 * into the display, and the expression line, history, variables and solver results are checked.
 * The RAD, DEG and INV chips change how later function keys behave, so the order of presses in
 * each test matters. Variables stored from the vars sheet are read back through VariableRepository
 * and are also used in a graph expression, so they are shared between screens. The vars and solver
 * sheets are reached by their fragment tags through the sheet and dismiss helpers.
 */
package com.prirera.app

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prirera.app.data.HistoryRepository
import com.prirera.app.data.VariableRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ScientificTest {

    /**
     * Launches MainActivity and switches the bottom navigation to the scientific screen.
     */
    private fun scientific() = launchMain().apply { open(R.id.nav_scientific) }

    @Test
    fun expressionToResultAndHistory() {
        val main = scientific()
        // √(3² + 4²) with the closing parenthesis left to =
        main.press(R.id.btnSqrt, R.id.btn3, R.id.btnSquare, R.id.btnPlus, R.id.btn4, R.id.btnSquare, R.id.btnEquals)
        // The display shows the value 5, and the expression line keeps the input exactly as typed,
        // without the missing parenthesis.
        assertEquals("5", main.text(R.id.txtDisplay))
        assertEquals("sqrt(3^2+4^2 =", main.text(R.id.txtExpression))
        // Exactly one history entry was written, and it holds the result 5.
        assertEquals("5", HistoryRepository.getAll(main).single().result)
    }

    @Test
    fun functionsAndConstants() {
        val main = scientific()
        // Clears before every expression, so no earlier result or input leaks into the next check.
        fun eval(vararg keys: Int): String {
            main.press(R.id.btnClear, *keys, R.id.btnEquals)
            return main.text(R.id.txtDisplay)
        }
        // The keys give 5! = 120, 2³ = 8, log₁₀100 = 2, ln e = 1 and (1+2)/1 = 3.
        assertEquals("120", eval(R.id.btn5, R.id.btnFactorial))
        assertEquals("8", eval(R.id.btn2, R.id.btnPow, R.id.btn3))
        assertEquals("2", eval(R.id.btnLog, R.id.btn1, R.id.btn0, R.id.btn0))
        assertEquals("1", eval(R.id.btnLn, R.id.btnEuler))
        assertEquals("3", eval(R.id.btnOpenParen, R.id.btn1, R.id.btnPlus, R.id.btn2, R.id.btnCloseParen, R.id.btnDivide, R.id.btn1))
        // Backspace removes the 3, which leaves 12.
        assertEquals("12", eval(R.id.btn1, R.id.btn2, R.id.btn3, R.id.btnBackspace))
        assertEquals("4", eval(R.id.btn1, R.id.btnDecimal, R.id.btn5, R.id.btnPlus, R.id.btn2, R.id.btnDecimal, R.id.btn5))
        // An input made only of operators evaluates to "Error".
        assertEquals("Error", eval(R.id.btnPlus, R.id.btnMultiply))
    }

    @Test
    fun angleModeAndInverse() {
        val main = scientific()
        // The default angle mode is degrees, so sin 90 = 1, while cos π is not −1.
        main.press(R.id.btnSin, R.id.btn9, R.id.btn0, R.id.btnEquals)
        assertEquals("1", main.text(R.id.txtDisplay))
        main.press(R.id.btnClear, R.id.btnCos, R.id.btnPi, R.id.btnEquals)
        assertNotEquals("-1", main.text(R.id.txtDisplay))

        // In radian mode cos π = −1.
        main.press(R.id.chipRad, R.id.btnClear, R.id.btnCos, R.id.btnPi, R.id.btnEquals)
        assertEquals("-1", main.text(R.id.txtDisplay))

        // INV relabels the log key to 10^, so the next expression computes 10² = 100.
        main.press(R.id.chipInv)
        assertEquals("10^", main.text(R.id.btnLog))
        main.press(R.id.btnClear, R.id.btnLog, R.id.btn2, R.id.btnEquals)
        assertEquals("100", main.text(R.id.txtDisplay))
        // Back in degrees with INV still on, tan acts as arctangent, and atan 1 = 45°.
        main.press(R.id.chipDeg, R.id.btnClear, R.id.btnTan, R.id.btn1, R.id.btnEquals)
        assertEquals("45", main.text(R.id.txtDisplay))
    }

    @Test
    fun storeListDeleteAndReuseVariable() {
        val main = scientific()
        main.press(R.id.btnVars)
        var sheet = main.sheet("vars_sheet")
        // Storing before any result exists shows the no-result status.
        sheet.find<View>(R.id.btnStoreVar).performClick(); idle()
        assertEquals(main.getString(R.string.vars_no_result), sheet.find<TextView>(R.id.txtStoreStatus).text)
        main.dismiss("vars_sheet")

        main.press(R.id.btn7, R.id.btnEquals, R.id.btnVars)
        sheet = main.sheet("vars_sheet")
        // Spinner position 1 is the letter B, and it receives the last result, 7.
        sheet.find<Spinner>(R.id.spinnerVarLetter).setSelection(1)
        sheet.find<View>(R.id.btnStoreVar).performClick(); idle()
        assertEquals(mapOf("B" to 7.0), VariableRepository.getVariables(main))
        val list = sheet.find<RecyclerView>(R.id.rvVariables)
        // The list is measured and laid out by hand so that its rows exist as children.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals(View.GONE, sheet.find<View>(R.id.txtNoVars).visibility)
        assertEquals("B", list.getChildAt(0).find<TextView>(R.id.txtVarName).text)

        // A stored letter is usable in an expression: the grapher traces B + x.
        main.dismiss("vars_sheet")
        main.open(R.id.nav_graph)
        main.press(R.id.btnClearAll)
        main.type(R.id.editFunction, "B + x")
        main.press(R.id.btnAddFunction, R.id.btnTrace)
        waitUntil { main.text(R.id.traceInfo).isNotEmpty() }
        // At x = 0, B + x gives 7 with slope 1.
        assertEquals("x = 0.0000\ny = 7.0000\ndy/dx = 1.0000", main.text(R.id.traceInfo))

        main.open(R.id.nav_scientific)
        main.press(R.id.btnVars)
        sheet = main.sheet("vars_sheet")
        val rows = sheet.find<RecyclerView>(R.id.rvVariables)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        // Deletes the only stored variable, which empties the repository and shows the empty-list
        // text.
        rows.getChildAt(0).find<View>(R.id.btnDeleteVar).performClick(); idle()
        assertEquals(emptyMap<String, Double>(), VariableRepository.getVariables(main))
        assertEquals(View.VISIBLE, sheet.find<View>(R.id.txtNoVars).visibility)
    }

    @Test
    fun solverSolvesAndReportsEmptyAndNoRoot() {
        val main = scientific()
        main.press(R.id.btnSolve)
        val sheet = main.sheet("solver_sheet")
        val result = sheet.find<TextView>(R.id.txtSolverResult)
        // Each call replaces the equation text, taps solve, and reads the result view.
        fun solve(eq: String): String {
            sheet.find<TextView>(R.id.etEquation).text = eq
            sheet.find<View>(R.id.btnSolve).performClick(); idle()
            return result.text.toString()
        }
        // x² = 16 reports 4, and 2x + 1 = 7 gives 3.
        assertEquals("4", solve("x^2 = 16"))
        assertEquals("3", solve("2x + 1 = 7"))
        assertEquals(main.getString(R.string.solver_no_equation), solve(""))
        // An empty equation and one with no real root each report their own message.
        assertEquals(main.getString(R.string.solver_no_solution), solve("x^2 = -1"))
    }
}
