/*
 * Does matrix arithmetic on Matrix values and returns new matrices without changing the inputs,
 * with null for shape mismatches. The determinant comes from an LU factorisation with row
 * pivoting, the inverse from Gauss-Jordan reduction of [A | I], and rref from a general reduction
 * of a copy. Each reduction swaps row arrays in place and treats tiny values as zero (below 1e-12
 * or 1e-14, with 1e-9 for the inverse check).
 */
package com.prirera.app.engine

object MatrixEngine {

    // ─── Arithmetic ────────────────────────────────────────────────────────────

    fun add(a: Matrix, b: Matrix): Matrix? {
        // Both operands must have exactly the same shape, otherwise the result is null.
        if (a.rows != b.rows || a.cols != b.cols) return null
        val result = Matrix.zeros(a.rows, a.cols)
        for (r in 0 until a.rows) for (c in 0 until a.cols)
            result.set(r, c, a.get(r, c) + b.get(r, c))
        return result
    }

    fun subtract(a: Matrix, b: Matrix): Matrix? {
        if (a.rows != b.rows || a.cols != b.cols) return null
        val result = Matrix.zeros(a.rows, a.cols)
        for (r in 0 until a.rows) for (c in 0 until a.cols)
            result.set(r, c, a.get(r, c) - b.get(r, c))
        return result
    }

    fun scalarMultiply(a: Matrix, scalar: Double): Matrix {
        val result = Matrix.zeros(a.rows, a.cols)
        for (r in 0 until a.rows) for (c in 0 until a.cols)
            result.set(r, c, a.get(r, c) * scalar)
        return result
    }

    /**
     * Standard matrix–matrix multiplication: C = A × B.
     * Returns null if the inner dimensions do not match (a.cols ≠ b.rows).
     */
    fun multiply(a: Matrix, b: Matrix): Matrix? {
        // The result is a.rows×b.cols; for example, 2×3 times 3×4 gives 2×4, and each entry is a
        // three-term dot product.
        if (a.cols != b.rows) return null
        val result = Matrix.zeros(a.rows, b.cols)
        for (r in 0 until a.rows)
            for (c in 0 until b.cols) {
                var sum = 0.0
                for (k in 0 until a.cols) sum += a.get(r, k) * b.get(k, c)
                result.set(r, c, sum)
            }
        return result
    }

    fun transpose(a: Matrix): Matrix {
        val result = Matrix.zeros(a.cols, a.rows)
        for (r in 0 until a.rows) for (c in 0 until a.cols)
            result.set(c, r, a.get(r, c))
        return result
    }

    fun trace(a: Matrix): Double? {
        if (a.rows != a.cols) return null
        var sum = 0.0
        for (i in 0 until a.rows) sum += a.get(i, i)
        return sum
    }

    /**
     * This is the square root of the sum of squared entries, so [[3, 4]] gives 5.
     */
    fun norm(a: Matrix): Double {
        var sumSq = 0.0
        for (r in 0 until a.rows) for (c in 0 until a.cols)
            sumSq += a.get(r, c) * a.get(r, c)
        return kotlin.math.sqrt(sumSq)
    }

    // ─── Determinant (via LU) ──────────────────────────────────────────────────

    fun determinant(a: Matrix): Double? {
        if (a.rows != a.cols) return null
        // A null from luDecompose means a pivot below 1e-14, which is reported as determinant 0.
        // Otherwise det is the sign times the product of U's diagonal. For [[0,1],[1,0]], one swap
        // gives sign -1 and diagonal 1, 1, so det is -1.
        val (lu, sign) = luDecompose(a) ?: return 0.0
        var det = sign.toDouble()
        for (i in 0 until lu.rows) det *= lu.get(i, i)
        return det
    }

    // ─── Inverse (Gauss-Jordan) ────────────────────────────────────────────────

    fun inverse(a: Matrix): Matrix? {
        if (a.rows != a.cols) return null
        val n   = a.rows
        val aug = Matrix.zeros(n, 2 * n)
        for (r in 0 until n) {
            for (c in 0 until n) aug.set(r, c, a.get(r, c))
            aug.set(r, n + r, 1.0)
        }
        val reduced = rrefAugmented(aug) ?: return null
        // The left half must lie within 1e-9 of the identity, or no inverse is returned.
        for (r in 0 until n) for (c in 0 until n) {
            val expected = if (r == c) 1.0 else 0.0
            if (kotlin.math.abs(reduced.get(r, c) - expected) > 1e-9) return null
        }
        val inv = Matrix.zeros(n, n)
        for (r in 0 until n) for (c in 0 until n) inv.set(r, c, reduced.get(r, n + c))
        return inv
    }

    // ─── RREF ──────────────────────────────────────────────────────────────────

    fun rref(a: Matrix): Matrix = rrefInternal(a.deepCopy())

    private fun rrefInternal(m: Matrix): Matrix {
        var pivotRow = 0
        for (col in 0 until m.cols) {
            // Once every row holds a pivot, the remaining columns cannot get one.
            if (pivotRow >= m.rows) break
            // Partial pivoting
            var maxRow = pivotRow
            for (r in pivotRow + 1 until m.rows)
                if (kotlin.math.abs(m.get(r, col)) > kotlin.math.abs(m.get(maxRow, col))) maxRow = r
            // A column whose largest candidate is below 1e-12 gets no pivot. pivotRow stays put,
            // so the next column tries the same row.
            if (kotlin.math.abs(m.get(maxRow, col)) < 1e-12) continue
            // Swap rows
            val tmp = m.data[pivotRow]; m.data[pivotRow] = m.data[maxRow]; m.data[maxRow] = tmp
            // Scale pivot row
            val scale = m.get(pivotRow, col)
            // The pivot value is saved first because the loop overwrites it, which leaves the
            // pivot at exactly 1.
            for (c in 0 until m.cols) m.set(pivotRow, c, m.get(pivotRow, c) / scale)
            // Eliminate column in other rows
            for (r in 0 until m.rows) {
                if (r == pivotRow) continue
                // The factor is read before the row update, which drives this column's entry to 0
                // in every non-pivot row.
                val factor = m.get(r, col)
                for (c in 0 until m.cols) m.set(r, c, m.get(r, c) - factor * m.get(pivotRow, c))
            }
            pivotRow++
        }
        return m
    }

    private fun rrefAugmented(a: Matrix): Matrix? {
        // Only the first n columns (n = rows) are pivot candidates; the right half is just carried
        // along through the row operations.
        val m = a.deepCopy()
        val n = m.rows
        var pivotRow = 0
        for (col in 0 until n) {
            if (pivotRow >= n) break
            var maxRow = pivotRow
            for (r in pivotRow + 1 until n)
                if (kotlin.math.abs(m.get(r, col)) > kotlin.math.abs(m.get(maxRow, col))) maxRow = r
            // Unlike rrefInternal, a column without a pivot aborts the whole reduction.
            if (kotlin.math.abs(m.get(maxRow, col)) < 1e-12) return null // singular
            val tmp = m.data[pivotRow]; m.data[pivotRow] = m.data[maxRow]; m.data[maxRow] = tmp
            val scale = m.get(pivotRow, col)
            for (c in 0 until m.cols) m.set(pivotRow, c, m.get(pivotRow, c) / scale)
            for (r in 0 until n) {
                if (r == pivotRow) continue
                val factor = m.get(r, col)
                for (c in 0 until m.cols) m.set(r, c, m.get(r, c) - factor * m.get(pivotRow, c))
            }
            pivotRow++
        }
        return m
    }

    // ─── LU Decomposition (Doolittle, with partial pivoting) ─────────────────

    /**
     * Returns Pair(LU matrix, pivot sign) where LU is stored in-place combining
     * both L (below diagonal, unit diagonal) and U (above and on diagonal).
     */
    private fun luDecompose(a: Matrix): Pair<Matrix, Int>? {
        val n    = a.rows
        val lu   = a.deepCopy()
        var sign = 1

        for (k in 0 until n) {
            var maxRow = k
            for (r in k + 1 until n)
                if (kotlin.math.abs(lu.get(r, k)) > kotlin.math.abs(lu.get(maxRow, k))) maxRow = r

            if (maxRow != k) {
                val tmp = lu.data[k]; lu.data[k] = lu.data[maxRow]; lu.data[maxRow] = tmp
                // Each row swap flips the sign that determinant multiplies in.
                sign = -sign
            }

            if (kotlin.math.abs(lu.get(k, k)) < 1e-14) return null // singular

            for (r in k + 1 until n) {
                // The multiplier is stored below the diagonal as the L entry. The next line reads
                // it back to subtract from the rest of the row, from column k+1 on.
                lu.set(r, k, lu.get(r, k) / lu.get(k, k))
                for (c in k + 1 until n)
                    lu.set(r, c, lu.get(r, c) - lu.get(r, k) * lu.get(k, c))
            }
        }
        return Pair(lu, sign)
    }
}
