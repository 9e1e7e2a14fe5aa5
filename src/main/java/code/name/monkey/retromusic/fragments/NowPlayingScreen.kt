package code.name.monkey.retromusic.fragments

/** Now-playing screens; the gates in app.utils.AppUtils mark all but Normal as pro-only. */
enum class NowPlayingScreen {
    Normal, Full, Card, Plain, Blur, Color, Simple, BlurCard, Circle, Adaptive
}
