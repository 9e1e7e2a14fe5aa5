/*
 * Wraps a list row root, either a card or a linear layout, together with two child views.
 * Construction records the views and the variant number, and getRoot relies on that number to cast
 * the root back to its expected class.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ListRowBinding implements ViewBinding {
    // Which layout this binding was created for; picks the root view's type.
    public final int variant;

    @NonNull
    public final Object rootView;

    @NonNull
    public final Object firstChild;

    @NonNull
    public final Object secondChild;

    public ListRowBinding(@NonNull final ViewGroup rootView, @NonNull final View firstChild, @NonNull final View secondChild, final int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Variant 0 means a MaterialCardView root; all other numbers mean a LinearLayout root.
        switch (this.variant) {
            default: {
                return (LinearLayout)this.rootView;
            }
            case 0: {
                return (MaterialCardView)this.rootView;
            }
        }
    }
}
