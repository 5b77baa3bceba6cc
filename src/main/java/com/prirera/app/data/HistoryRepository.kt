/*
 * Persists calculation history as a single JSON array string in SharedPreferences, stored oldest
 * first so new entries are appended at the end. Every operation reads the whole array, changes it
 * and writes it back with apply(), which commits to disk asynchronously. getAll walks the array
 * backwards to hand callers the newest entry first.
 */
package com.prirera.app.data

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

object HistoryRepository {
    private const val PREF_NAME = "prirera_history"
    private const val KEY_ENTRIES = "entries"
    private const val MAX_ENTRIES = 200

    // Returns entries newest first
    fun getAll(context: Context): List<HistoryEntry> {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val json = prefs.getString(KEY_ENTRIES, "[]") ?: "[]"
        // Any malformed JSON or missing field makes the whole history read as empty rather than
        // partially loaded.
        return try {
            val arr = JSONArray(json)
            (arr.length() - 1 downTo 0).map { i ->
                val obj = arr.getJSONObject(i)
                HistoryEntry(
                    id = obj.getLong("id"),
                    expression = obj.getString("expression"),
                    result = obj.getString("result"),
                    timestamp = obj.getLong("timestamp")
                )
            }
        } catch (_: Exception) { emptyList() }
    }

    fun add(context: Context, entry: HistoryEntry) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val json = prefs.getString(KEY_ENTRIES, "[]") ?: "[]"
        val arr = try { JSONArray(json) } catch (_: Exception) { JSONArray() }
        val obj = JSONObject().apply {
            put("id", entry.id)
            put("expression", entry.expression)
            put("result", entry.result)
            put("timestamp", entry.timestamp)
        }
        arr.put(obj)
        // Keep only the most recent MAX_ENTRIES
        val trimmed = JSONArray()
        // Keeps only the last MAX_ENTRIES items: with 201 stored, start is 1, so index 0, the
        // oldest, is dropped.
        val start = if (arr.length() > MAX_ENTRIES) arr.length() - MAX_ENTRIES else 0
        for (i in start until arr.length()) trimmed.put(arr.get(i))
        prefs.edit().putString(KEY_ENTRIES, trimmed.toString()).apply()
    }

    fun delete(context: Context, id: Long) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val json = prefs.getString(KEY_ENTRIES, "[]") ?: "[]"
        val arr = try { JSONArray(json) } catch (_: Exception) { JSONArray() }
        val newArr = JSONArray()
        // Every entry whose id matches is dropped, so duplicate ids are all removed together.
        for (i in 0 until arr.length()) {
            val obj = arr.getJSONObject(i)
            if (obj.getLong("id") != id) newArr.put(obj)
        }
        prefs.edit().putString(KEY_ENTRIES, newArr.toString()).apply()
    }

    fun clearAll(context: Context) {
        // Writes an empty array instead of removing the key; reads default to "[]", so both give
        // the same result.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit().putString(KEY_ENTRIES, "[]").apply()
    }
}
