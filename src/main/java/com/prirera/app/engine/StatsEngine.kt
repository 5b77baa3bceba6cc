package com.prirera.app.engine

import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.sqrt

/**
 * One-variable statistics and least-squares regressions of a Y list on an X list. A fit that
 * cannot be made (lists of unequal size, too few points, a logarithm of a value ≤ 0) gives null.
 */
object StatsEngine {

    data class Stats1(
        val n: Int,
        val mean: Double,
        val sum: Double,
        val sumSq: Double,
        val stdDev: Double,        // population σx
        val sampleStdDev: Double,  // sample sx
        val stdErr: Double,
        val min: Double,
        val q1: Double,
        val median: Double,
        val q3: Double,
        val max: Double,
        val iqr: Double,
        val range: Double,
        val mode: List<Double>
    )

    data class RegressionResult(
        val type: String,
        val equation: String,
        val rSquared: Double,
        val r: Double,
        val residuals: List<Double>
    )

    /**
     * The data must not be empty: max() of no counts and first() of no values both throw. Example
     * [1, 2, 3, 4] gives mean 2.5, ss 5, σx = √1.25 ≈ 1.118 and sx = √(5/3) ≈ 1.291.
     */
    fun computeStats1(data: List<Double>): Stats1 {
        val n = data.size
        val sorted = data.sorted()
        val sum = data.sum()
        val mean = sum / n
        val ss = data.sumOf { (it - mean) * (it - mean) }
        /**
         * A single value has no sample deviation, so sx and the standard error are 0.
         */
        val sx = if (n > 1) sqrt(ss / (n - 1)) else 0.0
        // Quartiles are the medians of the lower and upper halves; an odd count leaves the middle
        // value out of both.
        val half = n / 2
        /**
         * Example [1, 2, 3, 4, 5] gives half 2, so Q1 = median(1, 2) = 1.5 and Q3 = median(4, 5) =
         * 4.5. With one value both halves are empty and both quartiles fall back to that value.
         */
        val q1 = median(sorted.subList(0, half).ifEmpty { sorted })
        val q3 = median(sorted.subList(n - half, n).ifEmpty { sorted })
        // Every value of the highest count is a mode; when no value repeats there is none.
        val counts = data.groupingBy { it }.eachCount()
        val top = counts.values.max()
        val mode = if (top > 1) counts.filterValues { it == top }.keys.sorted() else emptyList()
        return Stats1(
            n, mean, sum, data.sumOf { it * it }, sqrt(ss / n), sx, sx / sqrt(n.toDouble()),
            sorted.first(), q1, median(sorted), q3, sorted.last(), q3 - q1, sorted.last() - sorted.first(), mode
        )
    }

    private fun median(sorted: List<Double>): Double {
        val m = sorted.size / 2
        // An even count averages the two middle values: [1, 2, 3, 4] gives 2.5.
        return if (sorted.size % 2 == 1) sorted[m] else (sorted[m - 1] + sorted[m]) / 2.0
    }

    /** y = ax + b */
    fun linReg(x: List<Double>, y: List<Double>) =
        lineFit("Linear", x, y, { it }, { it }, { a, b, xv -> a * xv + b }) { a, b -> "y = ${num(a)}x + ${num(b)}" }

    /** y = a·b^x, fitted as ln y = ln a + x·ln b */
    fun expReg(x: List<Double>, y: List<Double>) =
        lineFit("Exponential", x, y, { it }, { ln(it) }, { a, b, xv -> exp(b + a * xv) }) { a, b ->
            "y = ${num(exp(b))}·${num(exp(a))}^x"
        }

    /** y = a + b·ln x */
    fun logReg(x: List<Double>, y: List<Double>) =
        lineFit("Log", x, y, { ln(it) }, { it }, { a, b, xv -> b + a * ln(xv) }) { a, b -> "y = ${num(b)} + ${num(a)}ln(x)" }

    /** y = a·x^b, fitted as ln y = ln a + b·ln x */
    fun powerReg(x: List<Double>, y: List<Double>) =
        lineFit("Power", x, y, { ln(it) }, { ln(it) }, { a, b, xv -> exp(b + a * ln(xv)) }) { a, b ->
            "y = ${num(exp(b))}x^${num(a)}"
        }

    /** y = ax² + bx + c, from the normal equations (XᵀX)β = Xᵀy. */
    fun quadReg(x: List<Double>, y: List<Double>): RegressionResult? {
        // Fewer than three distinct x values make XᵀX singular, and the inverse then gives null.
        if (x.size != y.size || x.size < 3) return null
        val design = Matrix.from2D(x.map { listOf(it * it, it, 1.0) })
        val xt = MatrixEngine.transpose(design)
        val inv = MatrixEngine.inverse(MatrixEngine.multiply(xt, design) ?: return null) ?: return null
        // The shapes are 3×3 times (3×n times n×1), which gives a 3×1 β holding a, b and c.
        val beta = MatrixEngine.multiply(inv, MatrixEngine.multiply(xt, Matrix.from2D(y.map { listOf(it) }))!!)!!
        val (a, b, c) = (0..2).map { beta.get(it, 0) }
        val residuals = x.indices.map { y[it] - (a * x[it] * x[it] + b * x[it] + c) }
        val rSquared = rSquared(y, residuals)
        // r is taken as √r², so here it never carries the sign of the trend.
        return RegressionResult("Quadratic", "y = ${num(a)}x² + ${num(b)}x + ${num(c)}", rSquared, sqrt(rSquared), residuals)
    }

    /**
     * Least-squares line v = a·u + b through the transformed points (u(x), v(y)); r and r² are
     * those of the transformed fit, the residuals those of y against the model's prediction.
     */
    private fun lineFit(
        type: String, x: List<Double>, y: List<Double>,
        u: (Double) -> Double, v: (Double) -> Double,
        predict: (Double, Double, Double) -> Double,
        equation: (Double, Double) -> String
    ): RegressionResult? {
        if (x.size != y.size || x.size < 2) return null
        val us = x.map(u)
        val vs = y.map(v)
        // A logarithm of 0 or of a negative value gives an infinity or NaN, and this check turns
        // that into null.
        if ((us + vs).any { it.isNaN() || it.isInfinite() }) return null
        val mu = us.average()
        val mv = vs.average()
        val sxx = us.sumOf { (it - mu) * (it - mu) }
        // When every u is equal the line would be vertical, so there is no slope.
        if (sxx == 0.0) return null
        val syy = vs.sumOf { (it - mv) * (it - mv) }
        val sxy = us.indices.sumOf { (us[it] - mu) * (vs[it] - mv) }
        val a = sxy / sxx
        val b = mv - a * mu
        // A constant v counts as a perfect fit and avoids dividing by zero.
        val r = if (syy == 0.0) 1.0 else sxy / sqrt(sxx * syy)
        val residuals = x.indices.map { y[it] - predict(a, b, x[it]) }
        return RegressionResult(type, equation(a, b), r * r, r, residuals)
    }

    private fun rSquared(y: List<Double>, residuals: List<Double>): Double {
        val mean = y.average()
        val ssTot = y.sumOf { (it - mean) * (it - mean) }
        // A constant y counts as a perfect fit.
        return if (ssTot == 0.0) 1.0 else 1.0 - residuals.sumOf { it * it } / ssTot
    }

    /**
     * Rounds to four decimals, then drops trailing zeros and the separator: 2.50000 gives "2.5"
     * and 3.0 gives "3". The comma covers locales that write decimals with one.
     */
    private fun num(v: Double): String = "%.4f".format(v).trimEnd('0').trimEnd('.', ',')
}
