/*
 * Holds a root view and one child, with the variant supplied by the caller deciding how getRoot
 * casts the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import code.name.monkey.retromusic.views.StatusBarView;

public final class StatusBarBinding implements ViewBinding {
    // Which layout this binding was created for; picks the root view's type.
    public final int variant;

    @NonNull
    public final Object rootView;

    @NonNull
    public final Object childView;

    public StatusBarBinding(@NonNull final View rootView, @NonNull final View childView, final int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.childView = childView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Variant 0 needs a ConstraintLayout root; any other value needs the root itself to be a
        // StatusBarView.
        switch (this.variant) {
            default: {
                return (StatusBarView)this.rootView;
            }
            case 0: {
                return (ConstraintLayout)this.rootView;
            }
        }
    }
}
