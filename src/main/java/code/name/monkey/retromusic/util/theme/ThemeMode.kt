/*
 * Names four theme modes as enum constants, with no fields or methods.
 */
package code.name.monkey.retromusic.util.theme

enum class ThemeMode {
    LIGHT,
    DARK,
    BLACK,
    AUTO
}
