/*
 * Persists variables as decimal strings in a private SharedPreferences file, keyed by the
 * upper-cased name. The read side rebuilds a name-to-double map of the kind ExpressionParser
 * accepts as extra variables.
 */
package com.prirera.app.data

import android.content.Context

object VariableRepository {

    private const val PREFS_NAME = "prirera_variables"

    fun getVariables(context: Context): Map<String, Double> {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val result = mutableMapOf<String, Double>()
        // Only the keys A to Z are scanned, so a value saved under a longer name stays stored but
        // is never returned here. Entries that fail to parse as a double are skipped.
        for (ch in 'A'..'Z') {
            val key = ch.toString()
            if (prefs.contains(key)) {
                prefs.getString(key, null)?.toDoubleOrNull()?.let { result[key] = it }
            }
        }
        return result
    }

    fun setVariable(context: Context, name: String, value: Double) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit().putString(name.uppercase(), value.toString()).apply()
    }

    fun deleteVariable(context: Context, name: String) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit().remove(name.uppercase()).apply()
    }

    fun clearAll(context: Context) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit().clear().apply()
    }
}
