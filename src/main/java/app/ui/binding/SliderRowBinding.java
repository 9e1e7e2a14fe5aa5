/*
 * Binds a row of six children to a linear or coordinator root; the first child may be any Object
 * and the sixth is a ViewGroup. The caller supplies the variant, which decides getRoot's cast, so
 * it must agree with the class of the root passed in.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class SliderRowBinding implements ViewBinding {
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

    @NonNull
    public final Object fifthChild;

    @NonNull
    public final Object sixthChild;

    public SliderRowBinding(@NonNull final ViewGroup rootView, @NonNull final Object firstChild, @NonNull final View secondChild, @NonNull final View thirdChild, @NonNull final View fourthChild, @NonNull final View fifthChild, @NonNull final ViewGroup sixthChild, final int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.fourthChild = fourthChild;
        this.fifthChild = fifthChild;
        this.sixthChild = sixthChild;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Variant 0 casts to LinearLayout and every other value casts to CoordinatorLayout. For
        // example, a LinearLayout root with variant 1 throws ClassCastException.
        switch (this.variant) {
            default: {
                return (CoordinatorLayout)this.rootView;
            }
            case 0: {
                return (LinearLayout)this.rootView;
            }
        }
    }
}
