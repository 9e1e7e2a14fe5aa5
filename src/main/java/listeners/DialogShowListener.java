/*
 * The app's dialog show hook: once the dialog is shown and its
 * buttons exist, they take the accent colour like the app's other buttons.
 */
package listeners;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.ui.theme.ThemeHelper;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    private final AlertDialog dialog;

    public DialogShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface shown) {
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            if (button != null) {
                ThemeHelper.tintButtonText(button);
            }
        }
    }
}
