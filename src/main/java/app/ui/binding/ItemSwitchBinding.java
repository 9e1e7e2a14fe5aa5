/*
 * Holds a root layout and three children for an item layout that exists in two forms, told apart
 * by variant. The caller picks the variant at construction and must pass a root of the matching
 * class, because getRoot casts without checking.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSwitchBinding implements ViewBinding {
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

    public ItemSwitchBinding(@NonNull final ViewGroup rootView, @NonNull final Object firstChild, @NonNull final ViewGroup secondChild, @NonNull final Object thirdChild, final int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Variant 0 returns the root as a LinearLayout and any other variant treats it as a
        // FrameLayout. For example, a LinearLayout root with variant 1 fails with
        // ClassCastException.
        switch (this.variant) {
            default: {
                return (FrameLayout)this.rootView;
            }
            case 0: {
                return (LinearLayout)this.rootView;
            }
        }
    }
}
