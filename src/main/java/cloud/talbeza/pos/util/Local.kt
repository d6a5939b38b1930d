/*
 * Stores and reads settings in the app's private shared preferences file "local". put stores an
 * Int as an int and any other value as its string form, so read a value back with the matching
 * getter.
 */
package cloud.talbeza.pos.util

import android.content.Context

import cloud.talbeza.pos.Pos

/**
 * The app's own stored settings.
 */
object Local {
    private fun prefs() = Pos.app.getSharedPreferences("local", Context.MODE_PRIVATE)

    fun put(key: String, value: Any) {
        val edit = prefs().edit()
        if (value is Int) edit.putInt(key, value) else edit.putString(key, value.toString())
        edit.apply()
    }

    fun getString(key: String, default: String): String = prefs().getString(key, default) ?: default

    fun getInt(key: String, default: Int): Int = prefs().getInt(key, default)

    fun has(key: String): Boolean = prefs().contains(key)

    fun clear(key: String) = prefs().edit().remove(key).apply()
}
