/*
 * Tests for the statistics screen and for StatsEngine. The UI test parses typed data into lists L1
 * and L2, then uses the stats and regression tabs to compute and format results. The engine tests
 * call computeStats1 and the regression functions directly on small data sets whose answers can be
 * worked out by hand. Some of these tests also change the default locale and restore it in a
 * finally block.
 */
package com.prirera.app

import com.google.android.material.tabs.TabLayout
import com.prirera.app.engine.StatsEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.E

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StatsTest {

    /**
     * Launches MainActivity and switches the bottom navigation to the statistics screen.
     */
    private fun statsScreen() = launchMain().apply { open(R.id.nav_stats) }

    private fun MainActivity.tab(i: Int) { findViewById<TabLayout>(R.id.statsTabLayout)!!.getTabAt(i)!!.select(); idle() }

    /**
     * Types the data into the input field and presses parse, which loads it into whichever list
     * chip is selected.
     */
    private fun MainActivity.parse(data: String) { type(R.id.etDataInput, data); press(R.id.btnParseData) }

    @Test
    fun parseListThenOneVarStatsAndLinearRegression() {
        val main = statsScreen()
        // Both lists start out holding 10 values.
        assertEquals("10 values in L1", main.text(R.id.txtParseStatus))
        main.parse("1, 2, 3, 4")
        assertEquals("4 values loaded into L1", main.text(R.id.txtParseStatus))
        main.press(R.id.chipL2)
        assertEquals("10 values in L2", main.text(R.id.txtParseStatus))
        main.parse("3 5 7 9")
        // Input with no numbers only sets the status text; the regression below fits y = 2x + 1 to
        // L2 = 3, 5, 7, 9, which shows L2 kept its earlier values.
        main.parse("none here")
        assertEquals("No valid numbers found", main.text(R.id.txtParseStatus))

        main.press(R.id.chipL1)
        main.tab(1)
        main.press(R.id.btnComputeStats)
        val stats = main.text(R.id.txtStats1Result).lines()
        // For 1..4 the mean is 2.5, and padEnd(22) sets where the second column starts.
        assertEquals("x̄  = 2.5".padEnd(22) + "n  = 4", stats[0])
        // The population σ is √1.25 ≈ 1.118, and the sample s is √(5/3) ≈ 1.291.
        assertEquals("σx = 1.118".padEnd(22) + "sx = 1.291", stats[2])
        // No value repeats, so there is no mode.
        assertEquals("mode = none", stats.last())

        main.tab(2)
        main.press(R.id.btnCalculateReg)
        assertEquals(
            "Linear Regression\n" + "─".repeat(21) + "\ny = 2x + 1\nr²  = 1\nr   = 1\n\nFirst residuals:\n" +
                (1..4).joinToString("") { "  e$it = 0\n" },
            main.text(R.id.txtRegResult)
        )
        // Choosing the quadratic chip and recomputing swaps the heading.
        main.press(R.id.chipQuad, R.id.btnCalculateReg)
        assertEquals("Quadratic Regression", main.text(R.id.txtRegResult).lines()[0])

        main.tab(0)
        main.parse("12340, 12340.4")
        main.tab(1)
        main.press(R.id.btnComputeStats)
        // The mean 12340.2 is displayed as 12340.
        assertEquals("x̄  = 12340".padEnd(22) + "n  = 2", main.text(R.id.txtStats1Result).lines()[0])

        // A comma-decimal locale: the bare separator goes with the trailing zeros.
        val locale = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale.GERMANY)
        try {
            main.tab(0)
            main.parse("12, 12.000008")
            main.tab(1)
            main.press(R.id.btnComputeStats)
            assertEquals("x̄  = 12".padEnd(22) + "n  = 2", main.text(R.id.txtStats1Result).lines()[0])
        } finally { java.util.Locale.setDefault(locale) }
    }

    @Test
    fun userListSurvivesReturnToTheScreen() {
        val main = statsScreen()
        main.parse("1, 2, 3")
        main.open(R.id.nav_standard)
        main.open(R.id.nav_stats)
        assertEquals("1.0, 2.0, 3.0", main.text(R.id.etDataInput))
    }

    @Test
    fun quartilesAndModeForOddAndEvenCounts() {
        // Sorted 1..7: the median is 4 and the two halves without it, 1..3 and 5..7, give Q1 = 2
        // and Q3 = 6. The squared deviations sum to 28, so σ = √(28/7) = 2 and s = √(28/6).
        val odd = StatsEngine.computeStats1(listOf(7.0, 1.0, 3.0, 5.0, 2.0, 4.0, 6.0))
        assertEquals(listOf(2.0, 4.0, 6.0, 4.0), listOf(odd.q1, odd.median, odd.q3, odd.iqr))
        // Sorted 1, 2, 2, 3, 3, 6: the median is 2.5, the halves give 2 and 3, the range is 6 − 1
        // = 5, and 2 and 3 tie as modes.
        val even = StatsEngine.computeStats1(listOf(1.0, 2.0, 2.0, 3.0, 3.0, 6.0))
        assertEquals(listOf(2.0, 2.5, 3.0, 5.0), listOf(even.q1, even.median, even.q3, even.range))
        assertEquals(listOf(2.0, 3.0), even.mode)
        assertEquals(emptyList<Double>(), odd.mode)
        assertEquals(2.0, odd.stdDev, 1e-12)
        assertEquals(Math.sqrt(14.0 / 3), odd.sampleStdDev, 1e-12)
    }

    @Test
    fun eachRegressionOnDataItFitsExactly() {
        // An exact fit must give the expected equation, r² = 1, and residuals of zero within 1e-9.
        fun check(r: StatsEngine.RegressionResult?, equation: String) {
            assertEquals(equation, r!!.equation)
            assertEquals(1.0, r.rSquared, 1e-9)
            r.residuals.forEach { assertEquals(0.0, it, 1e-9) }
        }
        // The data sets fit exactly: 5 − 3x, x² − 2x + 3 at 0..3, 2·3ˣ, 3x², and 1 + 2 ln x at 1,
        // e and e².
        check(StatsEngine.linReg(listOf(0.0, 1.0, 2.0), listOf(5.0, 2.0, -1.0)), "y = -3x + 5")
        check(StatsEngine.quadReg(listOf(0.0, 1.0, 2.0, 3.0), listOf(3.0, 2.0, 3.0, 6.0)), "y = 1x² + -2x + 3")
        check(StatsEngine.expReg(listOf(0.0, 1.0, 2.0), listOf(2.0, 6.0, 18.0)), "y = 2·3^x")
        check(StatsEngine.powerReg(listOf(1.0, 2.0, 3.0), listOf(3.0, 12.0, 27.0)), "y = 3x^2")
        check(StatsEngine.logReg(listOf(1.0, E, E * E), listOf(1.0, 3.0, 5.0)), "y = 1 + 2ln(x)")
    }

    @Test
    fun fitsThatCannotBeMadeGiveNull() {
        // The fits fail for ln 0, a negative y in the exponential fit, a negative x in the power
        // fit, x and y lists of different lengths, only two points for a quadratic, and x values
        // that are all equal.
        assertNull(StatsEngine.logReg(listOf(0.0, 1.0, 2.0), listOf(1.0, 2.0, 3.0)))
        assertNull(StatsEngine.expReg(listOf(1.0, 2.0, 3.0), listOf(1.0, -2.0, 3.0)))
        assertNull(StatsEngine.powerReg(listOf(-1.0, 2.0, 3.0), listOf(1.0, 2.0, 3.0)))
        assertNull(StatsEngine.linReg(listOf(1.0, 2.0, 3.0), listOf(1.0, 2.0)))
        assertNull(StatsEngine.quadReg(listOf(1.0, 2.0), listOf(1.0, 2.0)))
        assertNull(StatsEngine.linReg(listOf(2.0, 2.0, 2.0), listOf(1.0, 2.0, 3.0)))
    }
}
