/*
 * The app's fast-scroller popup style: the fast-scroll library's
 * Material 2 popup, painted in the given background colour with the given text colour.
 */
package popup;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.TextView;

import androidx.core.util.Consumer;

import me.zhanghai.android.fastscroll.PopupStyles;

public final class PopupStyle implements Consumer<TextView> {
    private final int backgroundColor;
    private final int textColor;

    public PopupStyle(Context context, int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public void accept(TextView popup) {
        PopupStyles.MD2.accept(popup);
        // the library's popup background draws with its own paint: a colour filter recolours it, a tint does not
        popup.getBackground().setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
        popup.setTextColor(textColor);
    }
}
