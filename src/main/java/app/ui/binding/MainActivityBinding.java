/*
 * Gives typed access to the main screen's coordinator root, app bar, a text view and the toolbar.
 * The constructor also receives a view stub, a fragment container and a second coordinator layout,
 * but it keeps only four of its seven arguments as fields. getRoot returns the coordinator root
 * directly.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class MainActivityBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialTextView textView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Every argument is marked non-null; callers that need the stub or the fragment container must
     * keep their own references to them.
     */
    public MainActivityBinding(@NonNull final CoordinatorLayout rootView, @NonNull final AppBarLayout appBarLayout, @NonNull final MaterialTextView textView, @NonNull final ViewStub viewStub, @NonNull final FragmentContainerView fragmentContainer, @NonNull final CoordinatorLayout coordinatorLayout, @NonNull final Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.textView = textView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
