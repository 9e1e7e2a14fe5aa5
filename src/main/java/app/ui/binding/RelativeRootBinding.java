/*
 * Exposes a relative-layout root as the binding's root view. The constructor also receives a
 * linear layout and a second relative layout but keeps only the root, which getRoot returns
 * unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeRootBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    public RelativeRootBinding(@NonNull final RelativeLayout rootView, @NonNull final LinearLayout linearLayout, @NonNull final RelativeLayout relativeLayout) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
