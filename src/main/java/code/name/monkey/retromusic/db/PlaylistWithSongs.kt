/*
 * Pairs a playlist with its song entities; it is Serializable, as both of its parts are.
 */
package code.name.monkey.retromusic.db

data class PlaylistWithSongs(
    @JvmField val playlistEntity: PlaylistEntity,
    @JvmField val songs: List<SongEntity>
) : java.io.Serializable
