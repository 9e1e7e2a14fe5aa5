/*
 * Stand-in for androidx.cardview's package-private delegate inside CardView: holds the card's background and
 * owner, and keeps the shadow padding it is given.
 */
package cards;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

public class CardViewDelegateImpl implements CardViewDelegate {
    public final CardView owner;
    public Drawable cardBackground;
    public final Rect shadowPadding = new Rect();

    public CardViewDelegateImpl(CardView owner, Drawable cardBackground) {
        this.owner = owner;
        this.cardBackground = cardBackground;
    }

    public boolean preventsCornerOverlap() {
        return owner.getPreventCornerOverlap();
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        shadowPadding.set(left, top, right, bottom);
    }
}
