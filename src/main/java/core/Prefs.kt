/*
 * Opens the app's package-named default preferences file, private to this app.
 */
package core

import android.content.Context
import android.content.SharedPreferences

/** The app's default shared preferences. */
object Prefs {
    @JvmStatic
    fun get(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
