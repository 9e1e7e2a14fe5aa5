/*
 * Binds a settings screen in one of two shapes, both exposing a toolbar, two text views and one
 * extra child. The constraint-rooted constructor sets variant 0 and its childView is a text view.
 * The other constructor sets variant 1, takes any View as the root, and its childView is a
 * fragment container. Several layout arguments are accepted without being kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import code.name.monkey.retromusic.views.StatusBarView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class PreferenceBinding implements ViewBinding {
    // Which layout this binding was created for; picks the root view's type.
    public final int variant;

    @NonNull
    public final Object rootView;

    @NonNull
    public final Object childView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView primaryText;

    @NonNull
    public final MaterialTextView secondaryText;

    public PreferenceBinding(@NonNull final ConstraintLayout rootView, @NonNull final FragmentContainerView fragmentContainer, @NonNull final MaterialToolbar toolbar, @NonNull final MaterialTextView primaryText, @NonNull final StatusBarView statusBar, @NonNull final MaterialTextView secondaryText, @NonNull final MaterialTextView childView, @NonNull final LinearLayout linearLayout) {
        this.variant = 0;
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.childView = childView;
    }

    public PreferenceBinding(@NonNull final View rootView, @NonNull final FragmentContainerView fragmentContainer, @NonNull final FragmentContainerView childView, @NonNull final MaterialToolbar toolbar, @NonNull final FrameLayout frameLayout, @NonNull final MaterialTextView primaryText, @NonNull final MaterialTextView secondaryText, @NonNull final LinearLayout linearLayout) {
        this.variant = 1;
        this.rootView = rootView;
        this.childView = childView;
        this.toolbar = toolbar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Variant 1 returns the root without a cast because that constructor accepts any View.
        // Every other variant, including 0, casts the root to ConstraintLayout.
        switch (this.variant) {
            default: {
                return (ConstraintLayout)this.rootView;
            }
            case 1: {
                return (View)this.rootView;
            }
        }
    }
}
