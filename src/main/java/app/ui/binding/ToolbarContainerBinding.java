/*
 * Binds a toolbar plus a container view in three layouts. One is a coordinator root with a
 * collapsing toolbar as the container, one is a frame root with a fragment container, and one is
 * any root with a frame as the container. Each constructor fixes variant 0, 1 or 2 and keeps only
 * the root, the toolbar and the container from its arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarContainerBinding implements ViewBinding {
    // Which layout this binding was created for; picks the root view's type.
    public final int variant;

    @NonNull
    public final Object rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final Object container;

    public ToolbarContainerBinding(@NonNull final CoordinatorLayout rootView, @NonNull final AppBarLayout appBarLayout, @NonNull final CollapsingToolbarLayout container, @NonNull final FragmentContainerView fragmentContainer, @NonNull final MaterialToolbar toolbar) {
        this.variant = 0;
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    public ToolbarContainerBinding(@NonNull final FrameLayout rootView, @NonNull final FragmentContainerView firstFragmentContainer, @NonNull final FragmentContainerView secondFragmentContainer, @NonNull final FragmentContainerView container, @NonNull final MaterialToolbar toolbar) {
        this.variant = 1;
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    /**
     * Variant 2 accepts any View as the root, so getRoot returns it without a cast.
     */
    public ToolbarContainerBinding(@NonNull final View rootView, @NonNull final FragmentContainerView firstFragmentContainer, @NonNull final FragmentContainerView secondFragmentContainer, @NonNull final MaterialToolbar toolbar, @NonNull final FrameLayout container) {
        this.variant = 2;
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Here default comes last; it catches variant 0 and any other unlisted value and casts to
        // CoordinatorLayout.
        switch (this.variant) {
            case 1: {
                return (FrameLayout)this.rootView;
            }
            case 2: {
                return (View)this.rootView;
            }
            default: {
                return (CoordinatorLayout)this.rootView;
            }
        }
    }
}
