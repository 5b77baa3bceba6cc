/*
 * Runs a basic calculator's key-by-key state machine. Digit, decimal, sign and percent keys edit
 * the operand in currentValue. An operator key moves that operand into storedValue with pendingOp,
 * and equals builds an infix string that ExpressionParser.evaluate turns into a number. display
 * shows the operand or result, and expression shows the left side with its operator. After equals,
 * the next digit starts a fresh calculation, while an operator chains on from the result.
 */
package com.prirera.app.ui.standard

import androidx.lifecycle.ViewModel
import com.prirera.app.engine.ExpressionParser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StandardViewModel : ViewModel() {

    private val _display = MutableStateFlow("0")
    val display: StateFlow<String> = _display

    private val _expression = MutableStateFlow("")
    val expression: StateFlow<String> = _expression

    private var currentValue = ""
    private var storedValue = ""
    private var pendingOp = ""
    /**
     * Only a successful onEquals sets this. The digit, decimal, operator and clear keys reset it.
     */
    private var justEvaluated = false

    var onResult: ((String, String) -> Unit)? = null

    fun onDigit(d: String) {
        if (justEvaluated) {
            currentValue = d
            storedValue = ""
            pendingOp = ""
            _expression.value = ""
            justEvaluated = false
        } else {
            // A lone "0" is replaced rather than extended, so pressing 0 then 5 gives "5", not
            // "05".
            currentValue = if (currentValue == "0") d else currentValue + d
        }
        _display.value = currentValue
    }

    fun onDecimal() {
        // After a result, the decimal key starts a new operand at "0.". That already contains a
        // dot, so no second one is added.
        if (justEvaluated) { currentValue = "0."; justEvaluated = false }
        if (!currentValue.contains(".")) {
            if (currentValue.isEmpty()) currentValue = "0"
            currentValue += "."
        }
        _display.value = currentValue
    }

    fun onOperator(op: String) {
        // Chaining: with "2 + 3" entered, a new operator first evaluates it, and the result 5
        // becomes the new left operand.
        if (currentValue.isNotEmpty() && storedValue.isNotEmpty() && pendingOp.isNotEmpty()) {
            calculate()
            storedValue = _display.value
        } else if (currentValue.isNotEmpty()) {
            storedValue = currentValue
        }
        pendingOp = op
        _expression.value = "$storedValue $op"
        currentValue = ""
        justEvaluated = false
    }

    fun onEquals() {
        if (storedValue.isEmpty() || pendingOp.isEmpty()) return
        // A missing right operand reuses the left one, so "4 +" followed by "=" evaluates 4+4.
        val right = if (currentValue.isEmpty()) storedValue else currentValue
        // exprStr holds the spaced text for the expression line and onResult. expr is the unspaced
        // form passed to the parser.
        val exprStr = "$storedValue $pendingOp $right"
        val expr = "$storedValue${opSymbol(pendingOp)}$right"
        val result = ExpressionParser.evaluate(expr)
        if (result != null) {
            val resultStr = formatResult(result)
            _expression.value = "$exprStr ="
            _display.value = resultStr
            onResult?.invoke(exprStr, resultStr)
            currentValue = resultStr
            storedValue = ""
            pendingOp = ""
            justEvaluated = true
        } else {
            // On failure, storedValue and pendingOp are kept, so a new right operand can be typed
            // and evaluated again.
            _display.value = "Error"
            currentValue = ""
        }
    }

    fun onClear() {
        currentValue = ""
        storedValue = ""
        pendingOp = ""
        justEvaluated = false
        _display.value = "0"
        _expression.value = ""
    }

    fun onSign() {
        // The sign toggles by adding or removing a leading "-". An empty operand or "0" is left
        // unchanged.
        if (currentValue.startsWith("-")) currentValue = currentValue.substring(1)
        else if (currentValue.isNotEmpty() && currentValue != "0") currentValue = "-$currentValue"
        _display.value = currentValue.ifEmpty { "0" }
    }

    fun onPercent() {
        // An empty or non-numeric operand is ignored. For example, "50" becomes 0.5.
        val v = currentValue.toDoubleOrNull() ?: return
        val r = formatResult(v / 100)
        currentValue = r
        _display.value = r
    }

    /**
     * Only onOperator calls this, when chaining. It leaves expression and justEvaluated untouched.
     */
    private fun calculate() {
        val expr = "$storedValue${opSymbol(pendingOp)}$currentValue"
        val result = ExpressionParser.evaluate(expr) ?: run { _display.value = "Error"; return }
        val resultStr = formatResult(result)
        _display.value = resultStr
        currentValue = resultStr
    }

    // Maps the displayed operator symbol to the one the expression parser understands
    private fun opSymbol(op: String) = when (op) {
        "+"  -> "+"
        ""   -> "-"
        ""   -> "*"
        ""   -> "/"
        else -> op
    }

    private fun formatResult(value: Double): String {
        // Whole values under 1e12 in magnitude print as integers: 12.0 gives "12" and -3.0 gives
        // "-3".
        if (value == Math.floor(value) && Math.abs(value) < 1e12)
            return value.toLong().toString()
        if (Math.abs(value) >= 1e10 || (Math.abs(value) < 1e-4 && value != 0.0))
            return "".format(value).trimEnd('0').trimEnd(*charArrayOf())
        return "".format(value).trimEnd('0').trimEnd(*charArrayOf())
    }
}
