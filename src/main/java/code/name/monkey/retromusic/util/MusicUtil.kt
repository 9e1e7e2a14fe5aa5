package code.name.monkey.retromusic.util

import android.content.ContentUris
import android.net.Uri

object MusicUtil {
    /** The media store's album-art URI of the album. */
    @JvmStatic
    fun getAlbumCoverUri(albumId: Long): Uri =
        ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId)
}
