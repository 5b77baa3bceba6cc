/*
 * Robolectric tests for the standard calculator, which opens by default after launchMain: they
 * cover two-operand arithmetic, chained operators, clearing and history. They also check that the
 * open-ad timestamp in "admob_prefs" is set on the first launch and left alone when the ad is
 * asked for again.
 */
package com.prirera.app

import android.content.Context
import com.prirera.app.data.HistoryRepository
import com.prirera.app.util.AdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StandardCalculatorTest {

    @Test
    fun addsAndRecordsTheResult() {
        val main = launchMain()
        main.press(R.id.btn1, R.id.btn2, R.id.btnPlus, R.id.btn3, R.id.btnEquals)
        assertEquals("15", main.text(R.id.txtDisplay))
        // The expression line keeps "12 + 3 =", and history stores the operation without the =
        // sign.
        assertEquals("12 + 3 =", main.text(R.id.txtExpression))
        val entry = HistoryRepository.getAll(main).single()
        assertEquals("12 + 3" to "15", entry.expression to entry.result)
    }

    @Test
    fun operatorAfterOperatorChainsAndOtherKeys() {
        val main = launchMain()
        // Pressing × while 2 + 3 is pending folds the sum to 5 first, and then 5 × 4 = 20.
        main.press(R.id.btn2, R.id.btnPlus, R.id.btn3, R.id.btnMultiply)
        assertEquals("5", main.text(R.id.txtDisplay))
        main.press(R.id.btn4, R.id.btnEquals)
        assertEquals("20", main.text(R.id.txtDisplay))
        // A digit typed after = starts a new number, so 6 ÷ 2 is evaluated on its own.
        main.press(R.id.btn9, R.id.btnMinus, R.id.btn1, R.id.btnEquals, R.id.btn6, R.id.btnDivide, R.id.btn2, R.id.btnEquals)
        assertEquals("6 ÷ 2 =", main.text(R.id.txtExpression))
        assertEquals("3", main.text(R.id.txtDisplay))

        main.press(R.id.btnClear)
        assertEquals("0", main.text(R.id.txtDisplay))
        assertEquals("", main.text(R.id.txtExpression))

        // = with no pending operator does nothing.
        main.press(R.id.btn5, R.id.btnEquals)
        assertEquals("5", main.text(R.id.txtDisplay))
        assertEquals("", main.text(R.id.txtExpression))
        // The three = presses that ended an operation each added one history entry; the sum folded
        // by × and the bare 5 = added none.
        assertEquals(3, HistoryRepository.getAll(main).size)
    }

    @Test
    fun openAdShowsOnFirstOpenOnlyOncePerDay() {
        val first = launchMain()
        val prefs = first.getSharedPreferences("admob_prefs", Context.MODE_PRIVATE)
        // The first launch records when the open ad was shown, so the timestamp is above zero.
        val shownAt = prefs.getLong("last_open_ad", 0L)
        assertTrue(shownAt > 0)
        launchMain()
        AdManager.maybeShowOnOpen(first)
        // A second launch and a direct maybeShowOnOpen call on the same day leave the stored time
        // unchanged.
        assertEquals(shownAt, prefs.getLong("last_open_ad", 0L))
    }
}
