/*
 * Holds unit conversion state as flows: the category, the source and target units, the raw input
 * text and the formatted result. Every setter updates its flow and then recomputes, so the result
 * follows the current inputs. The result comes from parsing the input, passing it to the
 * category's convert, and formatting the number.
 */
package com.prirera.app.ui.convert

import androidx.lifecycle.ViewModel
import com.prirera.app.data.ConvertCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.abs
import kotlin.math.floor

class ConvertViewModel : ViewModel() {

    private val _category = MutableStateFlow<ConvertCategory>(ConvertCategory.Length)
    val category: StateFlow<ConvertCategory> = _category

    private val _fromUnit = MutableStateFlow(ConvertCategory.Length.units.first())
    val fromUnit: StateFlow<String> = _fromUnit

    /**
     * Falls back to the first unit when the category has only one, so the source and target units
     * can be the same.
     */
    private val _toUnit = MutableStateFlow(ConvertCategory.Length.units.getOrElse(1) { ConvertCategory.Length.units.first() })
    val toUnit: StateFlow<String> = _toUnit

    private val _inputValue = MutableStateFlow("")
    val inputValue: StateFlow<String> = _inputValue

    private val _result = MutableStateFlow<String?>(null)
    val result: StateFlow<String?> = _result

    fun setCategory(cat: ConvertCategory) {
        _category.value = cat
        _fromUnit.value = cat.units.first()
        _toUnit.value = cat.units.getOrElse(1) { cat.units.first() }
        // The result is cleared here, and compute fills it again only if the input still parses.
        _result.value = null
        compute()
    }

    fun setFromUnit(unit: String) {
        _fromUnit.value = unit
        compute()
    }

    fun setToUnit(unit: String) {
        _toUnit.value = unit
        compute()
    }

    fun setInput(value: String) {
        _inputValue.value = value
        compute()
    }

    private fun compute() {
        val raw = _inputValue.value.toDoubleOrNull()
        // Empty or non-numeric text, such as "" or "1.2.3", clears the result.
        if (raw == null) {
            _result.value = null
            return
        }
        val converted = _category.value.convert(raw, _fromUnit.value, _toUnit.value)
        _result.value = formatResult(converted)
    }

    /**
     * Branches are checked in order; the fallback prints eight decimals and then trims trailing
     * zeros and the dot, so 2.5 gives "2.5".
     */
    private fun formatResult(v: Double): String {
        return when {
            // Whole numbers below 1e10 print with no decimals, so 1500.0 gives "1500".
            v == floor(v) && abs(v) < 1e10 -> v.toLong().toString()
            // Very large or tiny nonzero values use scientific notation, so 0.00005 gives
            // "5.000000e-05".
            abs(v) >= 1e10 || (abs(v) < 0.0001 && v != 0.0) -> "%.6e".format(v)
            else -> "%.8f".format(v).trimEnd('0').trimEnd('.')
        }
    }
}
