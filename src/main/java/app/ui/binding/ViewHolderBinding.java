/*
 * Stores a root and four children of any type for a view-holder layout, with the caller's variant
 * deciding getRoot's cast. ScrollBinding holds one of these as its content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewHolderBinding implements ViewBinding {
    // Which layout this binding was created for; picks the root view's type.
    public final int variant;

    @NonNull
    public final Object rootView;

    @NonNull
    public final Object firstChild;

    @NonNull
    public final Object secondChild;

    @NonNull
    public final Object thirdChild;

    @NonNull
    public final Object fourthChild;

    public ViewHolderBinding(@NonNull final View rootView, @NonNull final Object firstChild, @NonNull final Object secondChild, @NonNull final Object thirdChild, @NonNull final Object fourthChild, final int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.fourthChild = fourthChild;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Variant 0 returns the root without a cast, 1 requires a ConstraintLayout and any other
        // value a FrameLayout. Because the constructor accepts any View, a mismatched variant only
        // fails when getRoot runs.
        switch (this.variant) {
            default: {
                return (FrameLayout)this.rootView;
            }
            case 1: {
                return (ConstraintLayout)this.rootView;
            }
            case 0: {
                return (View)this.rootView;
            }
        }
    }
}
