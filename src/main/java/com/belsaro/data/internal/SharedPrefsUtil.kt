/*
 * Stores a per-install unique id in SharedPreferences. The preferences are opened lazily on first
 * access, under prefsName or a name built from the class.
 */
package com.belsaro.data.internal

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

class SharedPrefsUtil(
    internal val context: Context,
    internal val prefsName: String?,
    private val uniqueIdKey: String
) {
    private val prefs: SharedPreferences by lazy(SharedPrefsLazy(this))

    fun getOrCreateUniqueId(): String {
        // Returns the stored id. On first use it creates a random UUID, saves it with apply() and
        // returns it.
        return prefs.getString(uniqueIdKey, null) ?: run {
            val uniqueId = UUID.randomUUID().toString()
            val editor = prefs.edit()
            editor.putString(uniqueIdKey, uniqueId)
            editor.apply()
            uniqueId
        }
    }
}
