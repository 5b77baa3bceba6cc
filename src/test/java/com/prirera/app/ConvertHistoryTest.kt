/*
 * Robolectric UI tests that drive MainActivity the way a user would: opening screens from the
 * overflow menu or bottom navigation, picking units, typing and tapping, then reading the visible
 * text. The history test relies on the standard calculator recording each result and on the list
 * showing the newest entry first.
 */
package com.prirera.app

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ConvertHistoryTest {

    /**
     * Finds the label's index in the dropdown's adapter, sets the text without filtering, and
     * fires the item click listener directly, since setText alone does not trigger selection.
     * first throws if the label is not in the list.
     */
    private fun MainActivity.pick(dropdown: Int, unit: String) {
        val view = findViewById<AutoCompleteTextView>(dropdown)!!
        val pos = (0 until view.adapter.count).first { view.adapter.getItem(it) == unit }
        view.setText(unit, false)
        view.onItemClickListener.onItemClick(null, view, pos, pos.toLong())
        idle()
    }

    @Test
    fun convertsKilometresToMiles() {
        val main = launchMain()
        main.overflow(R.id.overflow_convert)
        main.pick(R.id.spinnerFrom, "Kilometer (km)")
        main.pick(R.id.spinnerTo, "Mile (mi)")
        main.type(R.id.editValue, "5")
        // 5 km ÷ 1.609344 km per mile ≈ 3.10685596 mi.
        assertEquals("3.10685596", main.text(R.id.txtResult))
        assertEquals("Mile (mi)", main.text(R.id.txtResultUnit))
    }

    @Test
    fun temperatureOffsetsCategoryResetAndNonNumber() {
        val main = launchMain()
        main.overflow(R.id.overflow_convert)
        main.type(R.id.editValue, "212")
        // Changing the category resets From to its first unit, Celsius, while the typed 212 is
        // kept.
        main.press(R.id.chipTemp)
        assertEquals("Celsius (°C)", main.text(R.id.spinnerFrom))
        main.pick(R.id.spinnerFrom, "Fahrenheit (°F)")
        main.pick(R.id.spinnerTo, "Celsius (°C)")
        // (212 − 32) × 5 / 9 = 100.
        assertEquals("100", main.text(R.id.txtResult))

        main.press(R.id.chipWeight)
        assertEquals("Kilogram (kg)", main.text(R.id.spinnerFrom))
        assertEquals("Gram (g)", main.text(R.id.spinnerTo))
        // Changing to weight resets both dropdowns and recomputes with the same input: 212 kg =
        // 212000 g.
        assertEquals("212000", main.text(R.id.txtResult))

        main.type(R.id.editValue, "1e")
        // "1e" does not parse as a number, so the result shows a dash.
        assertEquals("—", main.text(R.id.txtResult))
    }

    @Test
    fun historyListsCopiesDeletesAndClears() {
        val main = launchMain()
        main.overflow(R.id.overflow_history)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyState)!!.visibility)

        main.open(R.id.nav_standard)
        // Two calculations, 2 + 2 = 4 and then 9 × 9 = 81, each of which should add a history
        // entry.
        main.press(R.id.btn2, R.id.btnPlus, R.id.btn2, R.id.btnEquals, R.id.btn9, R.id.btnMultiply, R.id.btn9, R.id.btnEquals)
        main.overflow(R.id.overflow_history)
        assertEquals(View.GONE, main.findViewById<View>(R.id.emptyState)!!.visibility)
        val list = main.findViewById<RecyclerView>(R.id.recyclerHistory)!!
        // Measuring and laying out by hand makes the RecyclerView create the child rows that
        // getChildAt reads.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        fun row(i: Int) = list.getChildAt(i) as ViewGroup
        fun cell(i: Int, id: Int) = row(i).find<TextView>(id).text.toString()
        // The newest entry comes first.
        assertEquals(listOf("9 × 9", "81", "2 + 2", "4"), listOf(cell(0, R.id.txtExpression), cell(0, R.id.txtResult), cell(1, R.id.txtExpression), cell(1, R.id.txtResult)))
        assertTrue(cell(0, R.id.txtTimestamp).isNotEmpty())

        row(1).find<View>(R.id.btnCopy).performClick()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("4", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(main.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast())

        // A long press on the first row deletes it, leaving only 2 + 2; the list is laid out again
        // so its children match.
        row(0).performLongClick(); idle()
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("2 + 2", cell(0, R.id.txtExpression))

        // Clear all empties the list and brings back the empty state.
        main.press(R.id.clearAllBtn)
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyState)!!.visibility)
    }
}
