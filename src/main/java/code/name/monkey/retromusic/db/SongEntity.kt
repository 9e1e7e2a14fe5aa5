package code.name.monkey.retromusic.db

/** A song stored in a playlist: its own key, the playlist's id, then the song's fields. */
data class SongEntity(
    val songPrimaryKey: Long,
    val playlistCreatorId: Long,
    val id: Long,
    val title: String,
    val trackNumber: Int,
    val year: Int,
    val duration: Long,
    val data: String,
    val dateModified: Long,
    val albumId: Long,
    val albumName: String,
    val artistId: Long,
    val artistName: String,
    val composer: String?,
    val albumArtist: String?
) : java.io.Serializable
