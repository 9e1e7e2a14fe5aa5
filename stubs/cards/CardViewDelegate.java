/*
 * Stand-in for androidx.cardview's package-private CardViewDelegate (the card as the background handler sees
 * it).
 */
package cards;

public interface CardViewDelegate {
}
