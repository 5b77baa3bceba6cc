/*
 * Shows a bottom sheet that solves a typed equation for x from a starting guess. An "A = B" entry
 * is rewritten as "(A)-(B)", and the solver looks for a root of that expression. Newton's method
 * starts from the guess, and if it yields nothing, the solver scans [-100, 100] for a sign change
 * and refines it by bisection. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.prirera.app.ui.scientific

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prirera.app.R
import com.prirera.app.databinding.BottomSheetSolverBinding
import com.prirera.app.engine.ExpressionParser
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.floor

class SolverBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetSolverBinding? = null
    /**
     * Throws if used outside the view's lifetime, because _binding is null there.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetSolverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSolve.setOnClickListener {
            val rawEq = binding.etEquation.text?.toString()?.trim() ?: ""
            val guessStr = binding.etGuess.text?.toString()?.trim() ?: "1"
            // An empty or non-numeric guess falls back to 1.0.
            val guess = guessStr.toDoubleOrNull() ?: 1.0

            if (rawEq.isEmpty()) {
                binding.txtSolverResult.text = getString(R.string.solver_no_equation)
                return@setOnClickListener
            }

            // parse "A = B" → rearrange to "(A)-(B)"
            val expr = buildExpr(rawEq)
            val root = solve(expr, guess)

            if (root != null) {
                binding.txtSolverResult.text = "" + fmtRoot(root)
            } else {
                binding.txtSolverResult.text = getString(R.string.solver_no_solution)
            }
        }
    }

    private fun buildExpr(raw: String): String {
        if (!raw.contains("=")) return raw
        // With limit 2 the split happens at the first "=" only, so "x^2 = 4" becomes "(x^2)-(4)".
        // Any later "=" stays in the right side.
        val parts = raw.split("=", limit = 2)
        val lhs = parts[0].trim()
        val rhs = parts[1].trim()
        return "($lhs)-($rhs)"
    }

    private fun solve(expr: String, guess: Double): Double? {
        // Newton gives null when an evaluation fails, when the slope is nearly flat, or when it
        // does not converge in 100 steps. Only then is bisection tried.
        return solveNewton(expr, guess) ?: solveBisect(expr)
    }

    private fun solveNewton(expr: String, guess: Double, maxIter: Int = 100): Double? {
        val h = 1e-7
        var x = guess
        repeat(maxIter) {
            val fx = ExpressionParser.evaluateForX(expr, x) ?: return null
            val fxh = ExpressionParser.evaluateForX(expr, x + h) ?: return null
            // Forward-difference slope with step h = 1e-7.
            val fxd = (fxh - fx) / h
            if (kotlin.math.abs(fxd) < 1e-15) return null
            val xNew = x - fx / fxd
            // Returns once a step is smaller than 1e-10, without checking that f(x) itself is near
            // zero.
            if (kotlin.math.abs(xNew - x) < 1e-10) return xNew
            x = xNew
        }
        return null
    }

    private fun solveBisect(expr: String): Double? {
        // scan for a sign change in [-100, 100]
        var lo: Double? = null
        var hi: Double? = null
        val step = 0.5
        var x = -100.0
        // A grid step of 0.5 gives about 400 samples. Points that fail to evaluate are skipped,
        // and prev keeps the last valid value. A product <= 0 also catches a sample that is
        // exactly zero.
        var prev = ExpressionParser.evaluateForX(expr, x)
        x += step
        while (x <= 100.0) {
            val curr = ExpressionParser.evaluateForX(expr, x)
            if (curr != null) {
                if (prev != null && curr * prev <= 0) { lo = x - step; hi = x; break }
                prev = curr
            }
            x += step
        }
        if (lo == null || hi == null) return null

        // Bisection refinement
        repeat(100) {
            val mid = (lo!! + hi!!) / 2
            val fxMid = ExpressionParser.evaluateForX(expr, mid) ?: return null
            val fxLo  = ExpressionParser.evaluateForX(expr, lo!!) ?: return null
            if (kotlin.math.abs(fxMid) < 1e-10 || kotlin.math.abs(hi!! - lo!!) < 1e-10) return mid
            // Keeps the half whose endpoints have opposite signs or a zero.
            if (fxLo * fxMid <= 0) hi = mid else lo = mid
        }
        // Reached only if neither tolerance is met in 100 halvings. Starting from a 0.5-wide
        // bracket, the width falls below 1e-10 after about 33 halvings, so the loop usually
        // returns early.
        return (lo!! + hi!!) / 2
    }

    private fun fmtRoot(v: Double): String =
        if (v == floor(v) && kotlin.math.abs(v) < 1e12) v.toLong().toString()
        else "".format(v).trimEnd('0').trimEnd(*charArrayOf())

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }
}
