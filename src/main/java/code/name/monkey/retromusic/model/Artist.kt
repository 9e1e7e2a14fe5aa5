package code.name.monkey.retromusic.model

/** An artist of the library; equal when id and name are equal. */
data class Artist(val id: Long, val name: String)
