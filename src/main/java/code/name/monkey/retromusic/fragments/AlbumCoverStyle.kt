package code.name.monkey.retromusic.fragments

/** Album cover styles; the gates in app.utils.AppUtils mark Circle, Card and FullCard as pro-only. */
enum class AlbumCoverStyle {
    Normal, Circle, Card, FullCard
}
