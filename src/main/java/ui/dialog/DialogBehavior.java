/*
 * Lists the hooks a dialog presentation style supplies: styling the window around the dialog
 * layout, handling dismissal, the steps before and at showing, and slide movement.
 */
package ui.dialog;

import android.content.Context;
import android.view.Window;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.main.DialogLayout;

public interface DialogBehavior {
    public void applyWindowStyle(Context context, Window window, DialogLayout dialogLayout, Integer num);

    public boolean onDismiss();

    public void onPreShow(MaterialDialog materialDialog);

    public void onShow(MaterialDialog materialDialog);

    public void onSlide(DialogLayout dialogLayout, int position, float offset);
}
