/*
 * Keeps an editable string grid for one named slot and shows the results of operations on stored
 * slots. Typed values go into the private cells copy, while editMatrix changes only on a slot or
 * size change, so typing does not make the UI rebuild the grid. After construction, showGrid is
 * where cells, rows, cols and editMatrix are replaced together. Computations read slots from
 * MatrixRepository rather than from the grid, so edits count only after saveMatrix. Each outcome,
 * errors included, ends up in result as text.
 */
package com.prirera.app.ui.matrix

import android.content.Context
import androidx.lifecycle.ViewModel
import com.prirera.app.R
import com.prirera.app.data.MatrixRepository
import com.prirera.app.engine.Matrix
import com.prirera.app.engine.MatrixEngine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The matrix editor of the selected slot and the results of computing with stored slots.
 */
class MatrixViewModel : ViewModel() {

    private val _rows = MutableStateFlow(2)
    val rows: StateFlow<Int> = _rows

    private val _cols = MutableStateFlow(2)
    val cols: StateFlow<Int> = _cols

    /** Emitted when the grid's shape or slot changes; typed cells are kept in [cells] alone. */
    private val _editMatrix = MutableStateFlow(grid(2, 2) { _, _ -> "0" })
    val editMatrix: StateFlow<List<List<String>>> = _editMatrix

    private val _result = MutableStateFlow<String?>(null)
    val result: StateFlow<String?> = _result

    private var slot = "A"
    /**
     * Starts as a mutable copy of the initial 2×2 grid of zeros.
     */
    private var cells = _editMatrix.value.map { it.toMutableList() }

    private fun grid(r: Int, c: Int, cell: (Int, Int) -> String) = List(r) { i -> List(c) { j -> cell(i, j) } }

    private fun showGrid(g: List<List<String>>) {
        cells = g.map { it.toMutableList() }
        _rows.value = g.size
        // g[0] needs at least one row; setDimensions keeps the size at 1 or more.
        _cols.value = g[0].size
        _editMatrix.value = g
    }

    fun loadMatrices(context: Context) = selectSlot(slot, context)

    /** Shows the slot's stored matrix, or a zero grid of the current size when it is empty. */
    fun selectSlot(name: String, context: Context) {
        slot = name
        val m = MatrixRepository.getMatrix(context, name)
        // An empty slot keeps the current size: a 3×4 grid switching to an empty slot shows a 3×4
        // grid of "0".
        showGrid(if (m != null) grid(m.rows, m.cols) { r, c -> fmt(m.get(r, c)) }
                 else grid(_rows.value, _cols.value) { _, _ -> "0" })
    }

    /** Resizes the grid within 1 to 6, keeping the cells that remain and filling new ones with 0. */
    fun setDimensions(rows: Int, cols: Int) {
        // Out-of-range sizes are clamped, so setDimensions(0, 9) gives a 1×6 grid.
        val r = rows.coerceIn(1, MAX_SIZE)
        val c = cols.coerceIn(1, MAX_SIZE)
        // Reads from cells, so values typed but not saved survive a resize as long as their
        // position still fits.
        showGrid(grid(r, c) { i, j -> cells.getOrNull(i)?.getOrNull(j) ?: "0" })
    }

    fun setCellValue(row: Int, col: Int, value: String) {
        // Writes outside the grid are ignored without any message.
        cells.getOrNull(row)?.let { if (col < it.size) it[col] = value }
    }

    fun saveMatrix(context: Context) {
        val m = Matrix.from2DString(cells)
        if (m == null) {
            _result.value = "Every cell must be a number"
            return
        }
        MatrixRepository.setMatrix(context, slot, m)
        _result.value = "Saved as [$slot]\n${m.toDisplayString()}"
    }

    /**
     * Sets the empty-slot message itself, so callers only return on null and that message stays
     * shown.
     */
    private fun stored(context: Context, name: String): Matrix? =
        MatrixRepository.getMatrix(context, name).also { if (it == null) _result.value = "[$name] is empty" }

    /**
     * Null means the engine gave no result and shows the given error string. Any value that is not
     * a Matrix is cast to Double.
     */
    private fun show(context: Context, label: String, value: Any?, error: Int) {
        _result.value = when (value) {
            null -> context.getString(error)
            is Matrix -> "$label =\n${value.toDisplayString()}"
            else -> "$label = ${fmt(value as Double)}"
        }
    }

    fun computeDeterminant(context: Context) {
        val m = stored(context, slot) ?: return
        show(context, "det([$slot])", MatrixEngine.determinant(m), R.string.matrix_error_size)
    }

    fun computeInverse(context: Context) {
        val m = stored(context, slot) ?: return
        // A square matrix that still gives no inverse gets the singular message; a non-square one
        // gets the size message.
        val error = if (m.rows == m.cols) R.string.matrix_error_singular else R.string.matrix_error_size
        show(context, "[$slot]⁻¹", MatrixEngine.inverse(m), error)
    }

    fun computeRref(context: Context) {
        val m = stored(context, slot) ?: return
        show(context, "rref([$slot])", MatrixEngine.rref(m), R.string.matrix_error_size)
    }

    fun computeTrace(context: Context) {
        val m = stored(context, slot) ?: return
        show(context, "trace([$slot])", MatrixEngine.trace(m), R.string.matrix_error_size)
    }

    fun computeTranspose(context: Context) {
        val m = stored(context, slot) ?: return
        show(context, "[$slot]ᵀ", MatrixEngine.transpose(m), R.string.matrix_error_size)
    }

    fun computeMultiply(a: String, b: String, context: Context) =
        binary(a, b, "×", context) { x, y -> MatrixEngine.multiply(x, y) }

    fun computeAdd(a: String, b: String, context: Context) =
        binary(a, b, "+", context) { x, y -> MatrixEngine.add(x, y) }

    fun computeSubtract(a: String, b: String, context: Context) =
        binary(a, b, "−", context) { x, y -> MatrixEngine.subtract(x, y) }

    /**
     * a is checked before b, so when both slots are empty only a is reported.
     */
    private fun binary(a: String, b: String, op: String, context: Context, f: (Matrix, Matrix) -> Matrix?) {
        val ma = stored(context, a) ?: return
        val mb = stored(context, b) ?: return
        show(context, "[$a] $op [$b]", f(ma, mb), R.string.matrix_error_size)
    }

    /**
     * Whole numbers below 1e12 print without decimals, so 3.0 gives "3". Other values use six
     * decimals with trailing zeros and the separator trimmed, so 0.5 becomes "0.500000" and then
     * "0.5". The comma is trimmed as well for locales that use it as the separator.
     */
    private fun fmt(v: Double): String =
        if (v == Math.floor(v) && Math.abs(v) < 1e12) v.toLong().toString()
        else "%.6f".format(v).trimEnd('0').trimEnd('.', ',')

    companion object {
        private const val MAX_SIZE = 6
    }
}
