package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of a layout pulled into another one with an include tag. */
public final class IncludedLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public IncludedLayoutBinding(@NonNull final View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
