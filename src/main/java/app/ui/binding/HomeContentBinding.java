/*
 * Holds eight views for one of four different layouts, and layoutMode records which constructor
 * built the instance. Each constructor sets a fixed mode from 0 to 3 and puts its arguments into
 * the same Object fields in its own order, so a field's type depends on the mode. For example,
 * headerView is a FrameLayout in mode 0, an AppCompatImageView in mode 1, a plain View in mode 2
 * and an AppBarLayout in mode 3. Callers must check layoutMode before casting any field, and
 * getRoot uses the mode to choose and cast the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import code.name.monkey.retromusic.views.RetroShapeableImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.jetradarmobile.snowfall.SnowfallView;

import androidx.viewbinding.ViewBinding;

public final class HomeContentBinding implements ViewBinding {

    /**
     * Set to 0, 1, 2 or 3 by the four constructors; none of them produces any other value.
     */
    public final int layoutMode;
    public final Object rootView;

    public final Object contentView;
    public final Object headerView;
    public final Object bodyView;
    public final Object footerView;
    public final Object actionView;
    public final Object overlayView;
    public final Object toolbar;

    /**
     * Mode 0: rootView is a FrameLayout. actionView holds the FragmentContainerView passed as
     * toolbar, while the toolbar field holds the MaterialToolbar passed as titlePrimaryText.
     */
    public HomeContentBinding(
            FrameLayout rootView,
            FrameLayout activityNavView,
            AppCompatImageView contentContainer,
            FragmentContainerView controlsFragment,
            View actionContainer,
            FragmentContainerView bottomView,
            FragmentContainerView toolbar,
            MaterialToolbar titlePrimaryText) {
        layoutMode = 0;
        this.rootView = rootView;
        this.headerView = activityNavView;
        this.contentView = contentContainer;
        this.bodyView = controlsFragment;
        this.overlayView = actionContainer;
        this.footerView = bottomView;
        this.actionView = toolbar;
        this.toolbar = titlePrimaryText;
    }

    /**
     * Mode 1: rootView is again a FrameLayout. overlayView holds a MaterialTextView, and the
     * toolbar field holds a CircularProgressIndicator.
     */
    public HomeContentBinding(
            FrameLayout rootView,
            AppCompatImageView imageView,
            AppCompatImageView contentContainer,
            AppCompatImageView errorText,
            MaterialCardView shadowView,
            AppCompatImageView cardView,
            MaterialTextView image,
            CircularProgressIndicator widthConstraintLayer) {
        layoutMode = 1;
        this.rootView = rootView;
        this.contentView = imageView;
        this.headerView = contentContainer;
        this.bodyView = errorText;
        this.footerView = shadowView;
        this.actionView = cardView;
        this.overlayView = image;
        this.toolbar = widthConstraintLayer;
    }

    /**
     * Mode 2: rootView is the last argument, but getRoot returns overlayView, which this
     * constructor fills from its first argument, progressBar.
     */
    public HomeContentBinding(
            View progressBar,
            View statusText,
            LinearLayout errorText,
            FragmentContainerView content,
            FragmentContainerView controlsFragment,
            MaterialToolbar toolbar,
            SnowfallView widthConstraintLayer,
            FrameLayout rootView) {
        layoutMode = 2;
        overlayView = progressBar;
        headerView = statusText;
        contentView = errorText;
        bodyView = content;
        footerView = controlsFragment;
        this.toolbar = toolbar;
        actionView = widthConstraintLayer;
        this.rootView = rootView;
    }

    /**
     * Mode 3: rootView is a CoordinatorLayout, and the toolbar field keeps the MaterialToolbar
     * passed as loadingIndicator.
     */
    public HomeContentBinding(
            CoordinatorLayout rootView,
            AppBarLayout playerAppBar,
            ShapeableImageView playerContainer,
            TextInputEditText container,
            TextInputLayout changeButton,
            ExtendedFloatingActionButton imageInput,
            MaterialToolbar loadingIndicator,
            RetroShapeableImageView widthConstraintLayer) {
        layoutMode = 3;
        this.rootView = rootView;
        headerView = playerAppBar;
        contentView = playerContainer;
        bodyView = container;
        footerView = changeButton;
        actionView = imageInput;
        toolbar = loadingIndicator;
        overlayView = widthConstraintLayer;
    }

    @Override
    public View getRoot() {
        // Each case casts to the type its constructor stored; for example, mode 1 stores a
        // FrameLayout root. None of the four constructors leads to the default branch.
        return switch (layoutMode) {
            case 0 -> (FrameLayout) rootView;
            case 1 -> (FrameLayout) rootView;
            case 3 -> (CoordinatorLayout) rootView;
            case 2 -> (View) overlayView;
            default -> (CoordinatorLayout) rootView;
        };
    }
}
