/*
 * Binds a navigation-bar style layout whose root may be a linear, frame, coordinator or constraint
 * layout, plus three children. One constructor takes a Button as the second child and the other
 * takes two MaterialTextViews. Both take the variant from the caller, so the root and the variant
 * passed in must correspond for getRoot's cast to succeed.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class NavBarBinding implements ViewBinding {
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

    public NavBarBinding(@NonNull final ViewGroup rootView, @NonNull final View firstChild, @NonNull final Button secondChild, @NonNull final View thirdChild, final int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
    }

    /**
     * The text views arrive third child first and second child next in the parameter list; each is
     * stored by its parameter name, not by its position.
     */
    public NavBarBinding(@NonNull final ViewGroup rootView, @NonNull final View firstChild, @NonNull final MaterialTextView thirdChild, @NonNull final MaterialTextView secondChild, final int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstChild = firstChild;
        this.thirdChild = thirdChild;
        this.secondChild = secondChild;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Mapping: 0 is LinearLayout, 1 is FrameLayout, 2 is CoordinatorLayout and any other value
        // is ConstraintLayout. For example, variant 3 with a ConstraintLayout root succeeds.
        switch (this.variant) {
            default: {
                return (ConstraintLayout)this.rootView;
            }
            case 2: {
                return (CoordinatorLayout)this.rootView;
            }
            case 1: {
                return (FrameLayout)this.rootView;
            }
            case 0: {
                return (LinearLayout)this.rootView;
            }
        }
    }
}
