/*
 * Holds the UI state for a statistics screen as StateFlows, and serves three jobs. First, it turns
 * free-text input into numbers and stores them by list name through StatsRepository. Second, it
 * computes one-variable statistics over the parsed list. Third, it runs a regression over two
 * named stored lists. computeStats1 reads only _parsedData, so its result reflects the last
 * successful parse or load, not unsaved text. computeRegression fetches both lists from
 * StatsRepository on every call and uses the selected regression type to choose the StatsEngine
 * method.
 */
package com.prirera.app.ui.stats

import android.content.Context
import androidx.lifecycle.ViewModel
import com.prirera.app.data.StatsRepository
import com.prirera.app.engine.StatsEngine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * StatsViewModel
 * Manages:
 *  - List parsing (text input → double list)
 *  - 1-Variable Stats
 *  - 2-Variable Stats / Regression
 */
class StatsViewModel : ViewModel() {

    // ── List editing ─────────────────────────────────────────────────────────

    private val _listName    = MutableStateFlow("L1")
    val listName: StateFlow<String> = _listName

    private val _rawInput    = MutableStateFlow("")
    val rawInput: StateFlow<String> = _rawInput

    /**
     * Only a successful parseAndStore or a loadList replaces this, so a failed parse keeps the
     * previous numbers.
     */
    private val _parsedData  = MutableStateFlow<List<Double>>(emptyList())
    val parsedData: StateFlow<List<Double>> = _parsedData

    private val _parseStatus = MutableStateFlow("")
    val parseStatus: StateFlow<String> = _parseStatus

    // ── 1-Var Stats result ───────────────────────────────────────────────────

    private val _stats1Result = MutableStateFlow<StatsEngine.Stats1?>(null)
    val stats1Result: StateFlow<StatsEngine.Stats1?> = _stats1Result

    // ── 2-Var Stats / Regression ──────────────────────────────────────────────

    private val _regressionResult  = MutableStateFlow<StatsEngine.RegressionResult?>(null)
    val regressionResult: StateFlow<StatsEngine.RegressionResult?> = _regressionResult

    /** One of "Linear", "Exponential", "Log", "Power", "Quadratic" */
    private val _selectedRegType   = MutableStateFlow("Linear")
    /**
     * setRegType accepts any string. A value outside the five branches in computeRegression
     * produces a linear fit.
     */
    val selectedRegType: StateFlow<String> = _selectedRegType

    /** X list name and Y list name for regression */
    private val _xListName = MutableStateFlow("")
    val xListName: StateFlow<String> = _xListName

    private val _yListName = MutableStateFlow("")
    val yListName: StateFlow<String> = _yListName

    // ── List editing actions ─────────────────────────────────────────────────

    fun setList(name: String) { _listName.value = name }
    fun setRawInput(text: String) { _rawInput.value = text }

    /** Parse _rawInput into numbers and save to StatsRepository. */
    fun parseAndStore(context: Context) {
        // Commas, newlines and spaces all split the input. Empty or non-numeric tokens are dropped
        // silently, so "1, 2,x\n3" yields [1.0, 2.0, 3.0].
        val nums = _rawInput.value
            .split(",", "\n", " ")
            .mapNotNull { it.trim().toDoubleOrNull() }
        // When nothing parses, only the status changes. Neither _parsedData nor the stored list is
        // touched.
        if (nums.isEmpty()) {
            _parseStatus.value = "No valid numbers found"
            return
        }
        _parsedData.value = nums
        // The numbers are saved under whatever list name is selected at this moment.
        StatsRepository.setList(context, _listName.value, nums)
        _parseStatus.value = "${nums.size} values loaded into ${_listName.value}"
    }

    /** Load existing list from storage into the editor. */
    fun loadList(context: Context) {
        val nums = StatsRepository.getList(context, _listName.value)
        _parsedData.value = nums
        // The editor text is rebuilt from the stored doubles, so [1.0, 2.5] becomes "1.0, 2.5" and
        // any original formatting is lost.
        _rawInput.value = nums.joinToString(", ")
        _parseStatus.value = if (nums.isNotEmpty()) "${nums.size} values in ${_listName.value}" else ""
    }

    // ── Compute 1-Var Stats ──────────────────────────────────────────────────

    fun computeStats1() {
        val data = _parsedData.value
        // The missing-data message goes to parseStatus, and any earlier stats1Result stays as it
        // was.
        if (data.isEmpty()) {
            _parseStatus.value = "No data in ${_listName.value} — parse first"
            return
        }
        _stats1Result.value = StatsEngine.computeStats1(data)
    }

    // ── Regression ───────────────────────────────────────────────────────────

    fun setRegType(type: String) { _selectedRegType.value = type }
    fun setXList(name: String)   { _xListName.value = name }
    fun setYList(name: String)   { _yListName.value = name }

    fun computeRegression(context: Context) {
        val x = StatsRepository.getList(context, _xListName.value)
        val y = StatsRepository.getList(context, _yListName.value)
        // If either list comes back empty, the previous result is cleared to null so the screen
        // shows no stale fit. List lengths are not compared here.
        if (x.isEmpty() || y.isEmpty()) {
            _regressionResult.value = null
            return
        }
        // StatsEngine runs synchronously on the calling thread, and its return value replaces the
        // previous result directly.
        _regressionResult.value = when (_selectedRegType.value) {
            "Linear"      -> StatsEngine.linReg(x, y)
            "Quadratic"   -> StatsEngine.quadReg(x, y)
            "Exponential" -> StatsEngine.expReg(x, y)
            "Log"         -> StatsEngine.logReg(x, y)
            "Power"       -> StatsEngine.powerReg(x, y)
            else          -> StatsEngine.linReg(x, y)
        }
    }
}
