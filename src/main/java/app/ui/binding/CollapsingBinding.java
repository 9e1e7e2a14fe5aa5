/*
 * Keeps a collapsing-toolbar or linear root with two child views, whose concrete types the Object
 * fields hide. The constructor also accepts a FrameLayout, but it stores only the root, the two
 * children and the variant. getRoot casts the root according to variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingBinding implements ViewBinding {
    // Which layout this binding was created for; picks the root view's type.
    public final int variant;

    @NonNull
    public final Object rootView;

    @NonNull
    public final Object firstChild;

    @NonNull
    public final Object secondChild;

    public CollapsingBinding(@NonNull final ViewGroup rootView, @NonNull final View firstChild, @NonNull final View secondChild, @NonNull final FrameLayout frameLayout, final int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Variant 0 needs a CollapsingToolbarLayout root; every other value needs a LinearLayout,
        // or the cast throws ClassCastException.
        switch (this.variant) {
            default: {
                return (LinearLayout)this.rootView;
            }
            case 0: {
                return (CollapsingToolbarLayout)this.rootView;
            }
        }
    }
}
