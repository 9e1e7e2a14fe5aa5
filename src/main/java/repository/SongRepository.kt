package repository

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.utils.AppUtils
import code.name.monkey.retromusic.model.Song

/**
 * Songs from the device's MediaStore. Rows are read by the column order of [AppUtils.SONG_PROJECTION].
 */
class SongRepository(private val context: Context) {

    /** The app keeps no excluded folders, so [ignoreBlacklist] changes nothing. */
    fun makeSongCursor(
        selection: String?, selectionValues: Array<String>?, sortOrder: String, ignoreBlacklist: Boolean
    ): Cursor? = context.contentResolver.query(
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, AppUtils.SONG_PROJECTION, selection, selectionValues, sortOrder
    )

    /** One song per row, in the cursor's order; the cursor is closed. */
    fun songs(cursor: Cursor?): List<Song> {
        val songs = ArrayList<Song>()
        cursor?.use {
            while (it.moveToNext()) {
                songs.add(
                    Song(
                        it.getLong(0), it.getString(1) ?: "", it.getInt(2), it.getInt(3), it.getLong(4),
                        it.getString(5) ?: "", it.getLong(6), it.getLong(7), it.getString(8) ?: "", it.getLong(9),
                        it.getString(10) ?: "", it.getString(11), it.getString(12)
                    )
                )
            }
        }
        return songs
    }
}
