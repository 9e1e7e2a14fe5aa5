/*
 * Stand-in for an outside song record (a package that is not the app's): the song's fields and one more value.
 */
package songinfo

data class SongInfo(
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
    val albumArtist: String?,
    val localToCloudMap: Long
)
