/*
 * The app's settings object. It reads the default shared preferences of App.instance; each key is spelled
 * after its property.
 */
package prefs

import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.provider.MediaStore
import code.name.monkey.retromusic.App

object PreferenceUtil {
    @Suppress("DEPRECATION")
    val sharedPreferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(App.instance)

    val songSortOrder: String
        get() = sharedPreferences.getString("song_sort_order", null) ?: MediaStore.Audio.Media.DEFAULT_SORT_ORDER

    val hideBottomNavigationBar: Boolean
        get() = sharedPreferences.getBoolean("hide_bottom_navigation_bar", false)

    /** True when the user turned accent tinting of widgets off. */
    val isAccentTintDisabled: Boolean
        get() = sharedPreferences.getBoolean("accent_tint_disabled", false)
}
