/*
 * Evaluates calculator-style math strings with exp4j. normalizeExpression first rewrites display
 * symbols, implicit products, log, ln and factorial into exp4j syntax. Each evaluate method then
 * optionally renames trig calls to degree versions and registers the matching functions. It binds
 * e, pi, its own free variable and the caller's extra variables, and computes a double. Any
 * failure, from a parse error to a NaN or infinite result, comes back as null instead of an
 * exception.
 */
package com.prirera.app.engine

import kotlin.math.E
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.log10
import kotlin.math.sin
import kotlin.math.tan

import net.objecthunter.exp4j.ExpressionBuilder
import net.objecthunter.exp4j.function.Function

object ExpressionParser {

    /**
     * The argument is truncated with toInt, so fact(3.7) is 3! = 6.0. For 0 and 1 the fold runs
     * over an empty range and gives 1.0. Inputs below 0 or above 170 give NaN, which the evaluate
     * methods turn into null; 171! would exceed the largest double.
     */
    private val factorialFn = object : Function("fact", 1) {
        override fun apply(vararg args: Double): Double {
            val n = args[0].toInt()
            if (n < 0 || n > 170) return Double.NaN
            return (2..n).fold(1.0) { acc, i -> acc * i }
        }
    }

    // Custom log10 — single arg base-10
    private val log10Fn = object : Function("__lg__", 1) {
        override fun apply(vararg args: Double): Double = log10(args[0])
    }

    // Degree-mode trig functions (converts degrees → radians internally)
    private val sinDFn = object : Function("sin_d", 1) {
        override fun apply(vararg args: Double) = sin(Math.toRadians(args[0]))
    }
    private val cosDFn = object : Function("cos_d", 1) {
        override fun apply(vararg args: Double) = cos(Math.toRadians(args[0]))
    }
    private val tanDFn = object : Function("tan_d", 1) {
        override fun apply(vararg args: Double) = tan(Math.toRadians(args[0]))
    }
    private val asinDFn = object : Function("asin_d", 1) {
        override fun apply(vararg args: Double) = Math.toDegrees(asin(args[0]))
    }
    private val acosDFn = object : Function("acos_d", 1) {
        override fun apply(vararg args: Double) = Math.toDegrees(acos(args[0]))
    }
    private val atanDFn = object : Function("atan_d", 1) {
        override fun apply(vararg args: Double) = Math.toDegrees(atan(args[0]))
    }

    private fun normalizeExpression(expr: String): String {
        // Each step works on the previous result, so 2log(100) becomes 2*log(100) and then
        // 2*__lg__(100), which is 4.0. Percent becomes a division, so 50% is 50/100. The log
        // rename must run before the ln rename, or ln( would become log( and then __lg__(, giving
        // base 10 instead of natural log.
        var e = expr
            .replace("×", "*")
            .replace("÷", "/")
            .replace("−", "-")
            .replace("π", "pi")
            .replace("²", "^2")
            .replace("%", "/100")
            // implicit multiplication: 2sin → 2*sin, 3x → 3*x
            e = e.replace(Regex("(\\d+(\\.\\d+)?)(sin|cos|tan|log|ln|sqrt|pi|e|x|t|r|theta)"), "$1*$3")

        // Replace log() single-arg with __lg__ for base-10
        // but keep log2() as is
        e = e.replace(Regex("\\blog\\("), "__lg__(")
        // ln() is exp4j's natural log()
        e = e.replace(Regex("\\bln\\("), "log(")

        // implicit multiplication for parenthesis groups
        e = e.replace(Regex("\\)\\("), ")*(")
        // (expr)symbol → (expr)*symbol
        e = e.replace(Regex("\\)([a-zA-Z])"), ")*$1")

        // factorial shorthand: 5! → fact(5)
        e = e.replace(Regex("(\\d+(\\.\\d+)?)!"), "fact($1)")

        return e
    }

    /**
     * @param expression  the math expression string
     * @param angleModeRad true = RAD mode (default), false = DEG mode
     * @param extraVars   extra named variables (e.g. stored/STO vars A–Z)
     */
    fun evaluate(
        expression: String,
        angleModeRad: Boolean = true,
        extraVars: Map<String, Double> = emptyMap()
    ): Double? {
        // Any exception from building or evaluating, such as a syntax error or an undeclared name,
        // is caught below and returned as null.
        return try {
            var expr = normalizeExpression(expression)

            // In DEG mode, re-map trig functions to degree versions
            if (!angleModeRad) {
                // This is plain text replacement, so sin(90) becomes sin_d(90), which is sin(π/2)
                // = 1.0. The _d names parse only because the matching functions are registered
                // below under the same flag.
                expr = expr
                    .replace("asin(", "asin_d(")
                    .replace("acos(", "acos_d(")
                    .replace("atan(", "atan_d(")
                    .replace("sin(", "sin_d(")
                    .replace("cos(", "cos_d(")
                    .replace("tan(", "tan_d(")
            }

            // Every name must be declared before build. The extraVars are set after e and pi, so a
            // key named e or pi replaces the constant.
            val allVarNames = setOf("e", "pi") + extraVars.keys
            val expBuilder = ExpressionBuilder(expr)
                .function(factorialFn)
                .function(log10Fn)

            if (!angleModeRad) {
                // The returned builder is discarded. This works because exp4j's function calls add
                // to expBuilder itself.
                expBuilder
                    .function(sinDFn).function(cosDFn).function(tanDFn)
                    .function(asinDFn).function(acosDFn).function(atanDFn)
            }

            val ex = expBuilder.variables(allVarNames).build()
            ex.setVariable("e", E)
            ex.setVariable("pi", PI)
            extraVars.forEach { (k, v) -> ex.setVariable(k, v) }

            val result = ex.evaluate()

            // A NaN, for example from fact(-1) or asin(2), or an overflow such as 10^400 gives
            // null.
            if (result.isNaN() || result.isInfinite()) null else result
        } catch (e: Exception) {
            null
        }
    }

    fun evaluateForX(
        expression: String,
        x: Double,
        angleModeRad: Boolean = true,
        extraVars: Map<String, Double> = emptyMap()
    ): Double? {
        // This runs the same pipeline as evaluate with x bound. Results beyond ±1e10 also give
        // null, so 1/x at x = 1e-11, which is 1e11, is rejected.
        return try {
            var expr = normalizeExpression(expression)
            if (!angleModeRad) {
                expr = expr
                    .replace("asin(", "asin_d(")
                    .replace("acos(", "acos_d(")
                    .replace("atan(", "atan_d(")
                    .replace("sin(", "sin_d(")
                    .replace("cos(", "cos_d(")
                    .replace("tan(", "tan_d(")
            }
            val allVarNames = setOf("x", "e", "pi") + extraVars.keys
            val expBuilder = ExpressionBuilder(expr)
                .function(factorialFn)
                .function(log10Fn)

            if (!angleModeRad) {
                expBuilder
                    .function(sinDFn).function(cosDFn).function(tanDFn)
                    .function(asinDFn).function(acosDFn).function(atanDFn)
            }

            val ex = expBuilder.variables(allVarNames).build()
            ex.setVariable("x", x)
            ex.setVariable("e", E)
            ex.setVariable("pi", PI)
            extraVars.forEach { (k, v) -> ex.setVariable(k, v) }

            val result = ex.evaluate()
            if (result.isNaN() || result.isInfinite() || result > 1e10 || result < -1e10) null
            else result
        } catch (e: Exception) {
            null
        }
    }

    /** Evaluate for parametric variable t (e.g. x=cos t, y=sin t) */
    fun evaluateForT(
        expression: String,
        t: Double,
        angleModeRad: Boolean = true,
        extraVars: Map<String, Double> = emptyMap()
    ): Double? {
        // Unlike evaluateForX, no ±1e10 bound applies here; only NaN and infinite results become
        // null.
        return try {
            var expr = normalizeExpression(expression)
            if (!angleModeRad) {
                expr = expr
                    .replace("asin(", "asin_d(")
                    .replace("acos(", "acos_d(")
                    .replace("atan(", "atan_d(")
                    .replace("sin(", "sin_d(")
                    .replace("cos(", "cos_d(")
                    .replace("tan(", "tan_d(")
            }
            val allVarNames = setOf("t", "e", "pi") + extraVars.keys
            val expBuilder = ExpressionBuilder(expr)
                .function(factorialFn)
                .function(log10Fn)

            if (!angleModeRad) {
                expBuilder
                    .function(sinDFn).function(cosDFn).function(tanDFn)
                    .function(asinDFn).function(acosDFn).function(atanDFn)
            }

            val ex = expBuilder.variables(allVarNames).build()
            ex.setVariable("t", t)
            ex.setVariable("e", E)
            ex.setVariable("pi", PI)
            extraVars.forEach { (k, v) -> ex.setVariable(k, v) }

            val result = ex.evaluate()
            if (result.isNaN() || result.isInfinite()) null else result
        } catch (e: Exception) {
            null
        }
    }
}
