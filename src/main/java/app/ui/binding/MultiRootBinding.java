/*
 * Wraps a root view and four extra values for layouts whose root type varies. The layoutMode
 * chosen by the caller decides how getRoot casts the root.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class MultiRootBinding implements ViewBinding {

    public final int layoutMode;
    public final Object rootView;

    public final Object extraA;
    public final Object extraB;
    public final Object extraView;
    public final Object extraGroup;

    /**
     * The mode is not checked against rootView's real type. Callers must pass 0 for a
     * CoordinatorLayout, 1 for a MaterialCardView and any other value for a FrameLayout.
     */
    public MultiRootBinding(
            ViewGroup rootView,
            Object extraA,
            Object extraB,
            View extraView,
            ViewGroup extraGroup,
            int layoutMode) {
        this.layoutMode = layoutMode;
        this.rootView = rootView;

        this.extraA = extraA;
        this.extraB = extraB;
        this.extraView = extraView;
        this.extraGroup = extraGroup;
    }



    @Override
    public View getRoot() {
        // A mismatch, such as mode 1 with a FrameLayout root, throws ClassCastException here
        // rather than at construction.
        switch (layoutMode) {
            case 0:
                return (CoordinatorLayout) rootView;
            case 1:
                return (MaterialCardView) rootView;
            case 2:
            default:
                return (FrameLayout) rootView;
        }
    }
}
