/*
 * Robolectric tests for the matrix screen: they type values into the grid cells, save them into
 * slot A or B, press an operation, and compare the formatted text in the result view. The slot
 * chips and the row and column buttons decide which matrix the grid edits and what shape it has,
 * and they must be pressed before save. The first test also checks that saved slots are loaded
 * back when the activity is launched again.
 */
package com.prirera.app

import android.widget.EditText
import android.widget.GridLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MatrixTest {

    /**
     * Launches MainActivity and switches the bottom navigation to the matrix screen.
     */
    private fun matrixScreen() = launchMain().apply { open(R.id.nav_matrix) }

    /**
     * Returns the grid's cells in child order, which save fills row by row.
     */
    private fun MainActivity.cells(): List<EditText> {
        val grid = findViewById<GridLayout>(R.id.matrixGrid)!!
        return (0 until grid.childCount).map { grid.getChildAt(it) as EditText }
    }

    /** Types the values row by row into the grid and saves it into the selected slot. */
    private fun MainActivity.save(vararg values: String) {
        // zip stops at the shorter list, so passing fewer values than cells leaves the remaining
        // cells as they were.
        cells().zip(values).forEach { (cell, v) -> cell.setText(v) }
        press(R.id.btnSaveMatrix)
    }

    private fun MainActivity.result() = text(R.id.txtResult)

    @Test
    fun saveTwoMatricesThenDeterminantInverseAndProduct() {
        val main = matrixScreen()
        // A fresh grid is a 2×2 of zeros.
        assertEquals(listOf("0", "0", "0", "0"), main.cells().map { it.text.toString() })
        main.save("4", "7", "2", "6")
        assertEquals("Saved as [A]\n[ 4  7 ]\n[ 2  6 ]", main.result())
        main.press(R.id.btnDet)
        // The determinant is 4·6 − 7·2 = 10.
        assertEquals("det([A]) = 10", main.result())
        main.press(R.id.btnInv)
        // The inverse is (1/10)·[6 −7; −2 4], printed with its columns aligned.
        assertEquals("[A]⁻¹ =\n[  0.6  -0.7 ]\n[ -0.2   0.4 ]", main.result())
        main.press(R.id.btnTrace)
        assertEquals("trace([A]) = 10", main.result())
        main.press(R.id.btnTranspose)
        assertEquals("[A]ᵀ =\n[ 4  2 ]\n[ 7  6 ]", main.result())

        // Switching to slot B and removing a column leaves a 2×1 grid.
        main.press(R.id.chipSlotB, R.id.btnColsMinus)
        assertEquals("1", main.text(R.id.txtColCount))
        main.save("1", "2")
        main.press(R.id.btnMul)
        // The product is 4·1 + 7·2 = 18 and 2·1 + 6·2 = 14.
        assertEquals("[A] × [B] =\n[ 18 ]\n[ 14 ]", main.result())
        // Spinner position 0 makes A the second operand too, so the sums below are A with itself.
        main.findViewById<android.widget.Spinner>(R.id.spinnerSlotB)!!.setSelection(0)
        main.press(R.id.btnAdd)
        assertEquals("[A] + [A] =\n[ 8  14 ]\n[ 4  12 ]", main.result())
        main.press(R.id.btnSub)
        assertEquals("[A] − [A] =\n[ 0  0 ]\n[ 0  0 ]", main.result())

        // The slots are kept across app starts.
        val again = matrixScreen()
        // A second launch fills the grid with A's saved values.
        assertEquals(listOf("4", "7", "2", "6"), again.cells().map { it.text.toString() })

        // A comma-decimal locale: the bare separator goes with the trailing zeros.
        val locale = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale.GERMANY)
        try {
            again.save("12.0001", "7", "2", "6")
            // 12.0001 is printed as 12, and the column is padded to the width of "12".
            assertEquals("Saved as [A]\n[ 12  7 ]\n[  2  6 ]", again.result())
        } finally { java.util.Locale.setDefault(locale) }
    }

    @Test
    fun singularSizeMismatchRankDeficientBlankCellAndEmptySlot() {
        val main = matrixScreen()
        // This matrix is singular because 1·4 − 2·2 = 0.
        main.save("1", "2", "2", "4")
        main.press(R.id.btnInv)
        assertEquals(main.getString(R.string.matrix_error_singular), main.result())
        main.press(R.id.btnDet)
        assertEquals("det([A]) = 0", main.result())
        main.press(R.id.btnRref)
        // Row 2 minus twice row 1 becomes zero, which gives a rank of 1.
        assertEquals("rref([A]) =\n[ 1  2 ]\n[ 0  0 ]", main.result())

        main.press(R.id.btnAdd)
        // No matrix has been saved into B yet in this test, so any two-matrix operation reports B
        // as empty.
        assertEquals("[B] is empty", main.result())
        // Adding a row and removing a column turns the default 2×2 into a 3×1, which has three
        // cells.
        main.press(R.id.chipSlotB, R.id.btnRowsPlus, R.id.btnColsMinus)
        assertEquals(3, main.cells().size)
        main.save("1", "", "3")
        // A blank cell blocks the save.
        assertEquals("Every cell must be a number", main.result())
        main.save("1", "2", "3")
        main.press(R.id.btnMul)
        // A 2×2 times a 3×1 and a 2×2 plus a 3×1 both fail on their shapes.
        assertEquals(main.getString(R.string.matrix_error_size), main.result())
        main.press(R.id.btnAdd)
        assertEquals(main.getString(R.string.matrix_error_size), main.result())
        // With B selected, the trace of the non-square 3×1 is refused with the same size message.
        main.press(R.id.btnTrace)
        assertEquals(main.getString(R.string.matrix_error_size), main.result())
    }
}
