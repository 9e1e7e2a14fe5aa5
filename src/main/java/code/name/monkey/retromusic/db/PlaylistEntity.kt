/*
 * Holds a playlist's id and name, and is Serializable so it can travel in a Bundle.
 */
package code.name.monkey.retromusic.db

data class PlaylistEntity(
    @JvmField val playlistId: Long,
    @JvmField val name: String
) : java.io.Serializable
