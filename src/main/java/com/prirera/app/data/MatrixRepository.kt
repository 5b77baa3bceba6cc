/*
 * Saves matrices in SharedPreferences under the single-letter names A to J, one key per name. Each
 * is stored as a JSON object holding rows, cols and a nested data array. Names outside that set
 * are ignored on write and clear, and yield null on read. getAllMatrices builds its map by calling
 * getMatrix for each name in turn.
 */
package com.prirera.app.data

import android.content.Context
import com.prirera.app.engine.Matrix
import org.json.JSONArray
import org.json.JSONObject

object MatrixRepository {
    private const val PREFS_NAME = "prirera_matrices"
    private val VALID_NAMES = ('A'..'J').map { it.toString() }

    fun getMatrix(context: Context, name: String): Matrix? {
        if (name !in VALID_NAMES) return null
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Returns null for a missing key, or for JSON that cannot be parsed, including a data
        // array shorter than rows or cols.
        val json = prefs.getString(name, null) ?: return null
        return try {
            val obj = JSONObject(json)
            val rows = obj.getInt("rows")
            val cols = obj.getInt("cols")
            val dataArr = obj.getJSONArray("data")
            val data = Array(rows) { DoubleArray(cols) { 0.0 } }
            for (r in 0 until rows) {
                val rowArr = dataArr.getJSONArray(r)
                for (c in 0 until cols) data[r][c] = rowArr.getDouble(c)
            }
            Matrix(rows, cols, data)
        } catch (_: Exception) { null }
    }

    /**
     * Overwrites any matrix already stored under the same name.
     */
    fun setMatrix(context: Context, name: String, matrix: Matrix) {
        if (name !in VALID_NAMES) return
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val obj = JSONObject().apply {
            put("rows", matrix.rows)
            put("cols", matrix.cols)
            val dataArr = JSONArray()
            for (r in 0 until matrix.rows) {
                val rowArr = JSONArray()
                for (c in 0 until matrix.cols) rowArr.put(matrix.get(r, c))
                dataArr.put(rowArr)
            }
            put("data", dataArr)
        }
        prefs.edit().putString(name, obj.toString()).apply()
    }

    fun getAllMatrices(context: Context): Map<String, Matrix> {
        val result = mutableMapOf<String, Matrix>()
        // Names with no stored matrix, or an unreadable one, are skipped, so the map may be empty.
        for (name in VALID_NAMES) {
            val m = getMatrix(context, name)
            if (m != null) result[name] = m
        }
        return result
    }

    fun clearMatrix(context: Context, name: String) {
        if (name !in VALID_NAMES) return
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit().remove(name).apply()
    }
}
