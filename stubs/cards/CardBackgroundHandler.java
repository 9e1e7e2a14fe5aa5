/*
 * Stand-in for androidx.cardview's package-private CardViewImpl (the card background handling interface).
 * Nothing is called through it.
 */
package cards;

public interface CardBackgroundHandler {
}
