/*
 * Wraps an Artist as a Glide model. Equality and hash both delegate to the artist, and hashCode
 * throws NullPointerException if the artist is null.
 */
package app.artist.image;

import java.util.Objects;

import code.name.monkey.retromusic.model.Artist;

public final class ArtistKey {
    public final Artist artist;

    public ArtistKey(Artist artist) {
        this.artist = artist;
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof ArtistKey) && Objects.equals(((ArtistKey)other).artist, artist);
    }

    @Override
    public int hashCode() {
        return artist.hashCode();
    }
}
