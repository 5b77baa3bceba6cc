/*
 * Saves and loads numeric lists under the keys L1, L2 and L3 as JSON array strings in one private
 * SharedPreferences file. Every method first checks the name, so any other name reads as an empty
 * list and writes or clears do nothing.
 */
package com.prirera.app.data

import android.content.Context

import org.json.JSONArray

object StatsRepository {

    private const val PREFS_NAME = "prirera_stats"
    private val VALID_NAMES = listOf("L1", "L2", "L3")

    fun getList(context: Context, name: String): List<Double> {
        if (name !in VALID_NAMES) return emptyList()
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val json = prefs.getString(name, null) ?: return emptyList()
        // A stored value that is not valid JSON, or that holds a non-numeric entry, gives an empty
        // list rather than a partial one.
        return try {
            val arr = JSONArray(json)
            (0 until arr.length()).map { arr.getDouble(it) }
        } catch (_: Exception) { emptyList() }
    }

    fun setList(context: Context, name: String, data: List<Double>) {
        if (name !in VALID_NAMES) return
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val arr = JSONArray()
        data.forEach { arr.put(it) }
        prefs.edit().putString(name, arr.toString()).apply()
    }

    fun clearList(context: Context, name: String) {
        if (name !in VALID_NAMES) return
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit().remove(name).apply()
    }
}
