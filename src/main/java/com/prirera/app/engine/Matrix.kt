/*
 * Stores a rows×cols grid of doubles as an array of row arrays, with element access, a deep copy,
 * factories for zero, identity and list-built matrices, and a text form that right-aligns each
 * column. Equality and hashing compare row contents, so two matrices holding the same numbers are
 * equal even when their arrays differ.
 */
package com.prirera.app.engine

/**
 * Dense matrix of doubles stored row by row, used by MatrixEngine.
 */
data class Matrix(val rows: Int, val cols: Int, val data: Array<DoubleArray>) {

    fun get(r: Int, c: Int) = data[r][c]
    fun set(r: Int, c: Int, v: Double) { data[r][c] = v }
    /**
     * Each row array is copied, so in-place edits to the copy, such as MatrixEngine's row swaps
     * and reductions, leave the original untouched.
     */
    fun deepCopy() = Matrix(rows, cols, Array(rows) { data[it].copyOf() })

    fun toDisplayString(): String {
        if (rows == 0 || cols == 0) return "[ ]"
        val formatted = Array(rows) { r -> Array(cols) { c -> formatNum(data[r][c]) } }
        // Each column's width is its longest formatted entry; for example, entries "1" and "-2.5"
        // give width 4, so "1" is padded to "   1".
        val colWidths  = IntArray(cols) { c -> (0 until rows).maxOf { formatted[it][c].length } }
        val sb = StringBuilder()
        for (r in 0 until rows) {
            sb.append("[ ")
            for (c in 0 until cols) {
                sb.append(formatted[r][c].padStart(colWidths[c]))
                if (c < cols - 1) sb.append("  ")
            }
            sb.append(" ]")
            if (r < rows - 1) sb.append("\n")
        }
        return sb.toString()
    }

    private fun formatNum(v: Double): String {
        // Zero returns early, so the small-magnitude test below only ever sees non-zero values.
        if (v == 0.0) return "0"
        val absV = kotlin.math.abs(v)
        return when {
            // Magnitudes of 1e6 or more, or below 1e-3, use three-decimal scientific notation; for
            // example, 1234567.0 gives "1.235e+06".
            absV >= 1e6 || (absV < 1e-3 && absV != 0.0) -> "%.3e".format(v)
            // Whole numbers print without a fraction, so -7.0 gives "-7". Since the branch above
            // already takes 1e6 and up, this only covers values below that. Other values get four
            // significant digits, so 2.5 gives "2.500" and is trimmed to "2.5".
            absV == kotlin.math.floor(absV) && absV < 1e9 -> v.toLong().toString()
            // Only strip trailing zeros after a decimal separator
            else -> "%.4g".format(v).let { if ('.' in it || ',' in it) it.trimEnd('0').trimEnd('.', ',') else it }
        }
    }

    companion object {
        /**
         * DoubleArray starts filled with 0.0, so no explicit fill is needed.
         */
        fun zeros(rows: Int, cols: Int) = Matrix(rows, cols, Array(rows) { DoubleArray(cols) })

        fun identity(n: Int) = Matrix(n, n, Array(n) { r -> DoubleArray(n) { c -> if (r == c) 1.0 else 0.0 } })

        fun from2D(data: List<List<Double>>): Matrix {
            val rows = data.size
            // The column count comes from the first row only. A shorter later row throws when
            // indexed, and extra entries in a longer row are dropped.
            val cols = if (rows > 0) data[0].size else 0
            val arr  = Array(rows) { r -> DoubleArray(cols) { c -> data[r][c] } }
            return Matrix(rows, cols, arr)
        }

        fun from2DString(data: List<List<String>>): Matrix? {
            val rows = data.size
            if (rows == 0) return null
            val cols = data[0].size
            if (cols == 0) return null
            val arr  = Array(rows) { DoubleArray(cols) }
            for (r in 0 until rows)
                for (c in 0 until cols)
                    // One entry that does not parse after trimming makes the whole result null. A
                    // row shorter than the first still throws.
                    arr[r][c] = data[r][c].trim().toDoubleOrNull() ?: return null
            return Matrix(rows, cols, arr)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Matrix) return false
        if (rows != other.rows || cols != other.cols) return false
        // contentEquals compares row values, whereas the data class default would compare the
        // array references.
        return (0 until rows).all { data[it].contentEquals(other.data[it]) }
    }

    override fun hashCode(): Int {
        var result = rows
        result = 31 * result + cols
        // The hash mixes each row's content hash in row order, so matrices that are equal under
        // equals also hash alike.
        for (r in 0 until rows) result = 31 * result + data[r].contentHashCode()
        return result
    }
}
