/*
 * Keeps a calculator's typed input as one raw string buffer and publishes it through read-only
 * flows for the main display, the echoed expression, the angle mode and the inverse toggle. Digit,
 * constant, function, power and factorial input all go through appendToken, which decides whether
 * a new token replaces the last result or extends it. onEquals closes any open parentheses, loads
 * the stored variables and evaluates with the current angle mode. On success it reports the result
 * through onResult and puts the formatted result back into the buffer so further input can chain
 * onto it.
 */
package com.prirera.app.ui.scientific

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.prirera.app.data.VariableRepository
import com.prirera.app.engine.ExpressionParser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.floor

class ScientificViewModel(app: Application) : AndroidViewModel(app) {

    private val _display = MutableStateFlow("0")
    val display: StateFlow<String> = _display

    private val _expression = MutableStateFlow("")
    val expression: StateFlow<String> = _expression

    private val _angleModeRad = MutableStateFlow(false)  // false = DEG
    val angleModeRad: StateFlow<Boolean> = _angleModeRad

    private val _isInverse = MutableStateFlow(false)
    val isInverse: StateFlow<Boolean> = _isInverse

    var lastResult: Double? = null
        private set

    private var inputBuffer = ""
    /**
     * Set only after a successful evaluation; the next token then decides between starting fresh
     * and continuing from the result.
     */
    private var justEvaluated = false

    /** Called when a result is computed. */
    var onResult: ((expr: String, result: String) -> Unit)? = null

    fun setAngleModeRad(rad: Boolean) { _angleModeRad.value = rad }
    fun toggleInverse() { _isInverse.value = !_isInverse.value }

    fun appendToken(token: String) {
        if (justEvaluated) {
            // A pure number starts a new input: after "2+3" gives "5", pressing "7" leaves buffer
            // "7" and clears the expression line. An operator or function token is appended
            // instead, so "^2" makes "5^2".
            if (token.all { it.isDigit() || it == '.' }) {
                inputBuffer = token
                _expression.value = ""
                justEvaluated = false
                _display.value = inputBuffer.ifEmpty { "0" }
                return
            }
            justEvaluated = false
        }
        inputBuffer += token
        _display.value = inputBuffer.ifEmpty { "0" }
    }

    fun onDigit(d: String) = appendToken(d)

    fun onDecimal() {
        // The dot is allowed when the buffer has none, or when the last non-number character comes
        // after the last dot. For "1.5+2", lastBreak is 3 and lastDot is 1, so a dot is accepted.
        val lastBreak = inputBuffer.indexOfLast { !it.isDigit() && it != '.' }
        val lastDot = inputBuffer.lastIndexOf('.')
        if (!inputBuffer.contains('.') || lastBreak > lastDot) appendToken(".")
    }

    fun onBackspace() {
        if (inputBuffer.isNotEmpty()) {
            // Removes one character, so a multi-character token such as "sin(" needs several
            // presses.
            inputBuffer = inputBuffer.dropLast(1)
            _display.value = inputBuffer.ifEmpty { "0" }
        }
    }

    fun onClear() {
        inputBuffer = ""
        justEvaluated = false
        _display.value = "0"
        _expression.value = ""
    }

    fun onFunction(fn: String) {
        // In inverse mode, some functions are replaced by their inverse's token.
        val token = when {
            fn == "sin" && _isInverse.value -> "asin("
            fn == "cos" && _isInverse.value -> "acos("
            fn == "tan" && _isInverse.value -> "atan("
            // With inverse selected, log becomes a power of ten rather than a named function.
            fn == "log" && _isInverse.value -> "10^("
            fn == "" && _isInverse.value -> ""
            fn == "sqrt" && _isInverse.value -> "("
            else -> "$fn("
        }
        appendToken(token)
    }

    fun onConstant(c: String) = appendToken(c)

    fun onPower(type: String) {
        when (type) {
            "square" -> appendToken("^2")
            "pow"    -> appendToken("^(")
        }
    }

    fun onFactorial() = appendToken("!")

    fun onEquals() {
        val exprStr = inputBuffer
        if (exprStr.isEmpty()) return

        // auto-close open parens
        val open  = exprStr.count { it == '(' }
        val close = exprStr.count { it == ')' }
        // Only missing closers are added: "sin(30" has open 1 and close 0, giving "sin(30)".
        // Surplus ")" characters are left as typed.
        val fullExpr = exprStr + ")".repeat(maxOf(0, open - close))

        // Variables are read again on every evaluation, so stored values that change between
        // presses are picked up.
        val extraVars = VariableRepository.getVariables(getApplication())
        val result = ExpressionParser.evaluate(fullExpr, _angleModeRad.value, extraVars)
        if (result != null) {
            val resultStr = formatResult(result)
            // The expression line and the callback both get the input as typed, without the
            // auto-added parentheses.
            _expression.value = "$exprStr ="
            _display.value = resultStr
            onResult?.invoke(exprStr, resultStr)
            lastResult = result
            inputBuffer = resultStr
            justEvaluated = true
        } else {
            // On failure the buffer and justEvaluated stay unchanged, so the user can edit the
            // expression and try again.
            _display.value = "Error"
        }
    }

    private fun formatResult(value: Double): String = when {
        // Whole values below 1e12 lose their decimal part, for example 5.0 becomes "5".
        value == floor(value) && kotlin.math.abs(value) < 1e12 -> value.toLong().toString()
        kotlin.math.abs(value) >= 1e10                          -> "".format(value).trimEnd('0').trimEnd(*charArrayOf())
        kotlin.math.abs(value) < 1e-4 && value != 0.0          -> "".format(value).trimEnd('0').trimEnd(*charArrayOf())
        else                                                    -> "".format(value).trimEnd('0').trimEnd(*charArrayOf())
    }
}
