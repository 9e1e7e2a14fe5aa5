/*
 * Binds the views of an inflated layout that pairs a recycler list with an empty-state panel, a
 * progress indicator and a toolbar in an app bar. bind looks up each required child by ID in a
 * fixed order. It builds the binding only when all eight lookups succeed; otherwise it throws with
 * the name of the first missing ID. The root view also serves as the content layout, and getRoot
 * hands it back.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.views.insets.InsetsRecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class EmptyStateRecyclerBinding implements ViewBinding {

    /**
     * Same object as contentLayout when created through bind, since both come from the view passed
     * in.
     */
    public final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout contentLayout;
    public final LinearLayout emptyContainer;
    public final MaterialTextView emptyEmojiView;
    public final MaterialTextView emptyTextView;
    public final CircularProgressIndicator progressIndicator;
    public final InsetsRecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    /**
     * Only stores references; no lookup or null check happens here, so a null argument is kept as
     * is.
     */
    public EmptyStateRecyclerBinding(
            CoordinatorLayout rootView,
            AppBarLayout appBarLayout,
            CoordinatorLayout contentLayout,
            LinearLayout emptyContainer,
            MaterialTextView emptyEmojiView,
            MaterialTextView emptyTextView,
            CircularProgressIndicator progressIndicator,
            InsetsRecyclerView recyclerView,
            MaterialToolbar toolbar,
            FrameLayout toolbarContainer) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.emptyContainer = emptyContainer;
        this.emptyEmojiView = emptyEmojiView;
        this.emptyTextView = emptyTextView;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static EmptyStateRecyclerBinding bind(View view) {
        // id always holds the ID being looked up, so the failure message below names the child
        // that was not found. For example, if emptyEmoji is absent, id is R.id.emptyEmoji when
        // control falls through.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayoutView = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout);

        if (appBarLayoutView != null) {
            // The root itself is cast to CoordinatorLayout, so a root of another type throws
            // ClassCastException even when every child exists.
            CoordinatorLayout contentLayout = (CoordinatorLayout) view;

            id = android.R.id.empty;
            // The empty-state container uses the platform ID android.R.id.empty rather than an app
            // ID.
            LinearLayout emptyContainer = (LinearLayout) ViewBindings.findChildViewById(view, android.R.id.empty);
            if (emptyContainer != null) {
                id = R.id.emptyEmoji;
                MaterialTextView emptyEmojiView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.emptyEmoji);
                if (emptyEmojiView != null) {
                    id = R.id.emptyText;
                    MaterialTextView emptyTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.emptyText);
                    if (emptyTextView != null) {
                        id = R.id.progressIndicator;
                        CircularProgressIndicator progressIndicator =
                                (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progressIndicator);
                        if (progressIndicator != null) {
                            id = R.id.recyclerView;
                            InsetsRecyclerView insetsRecyclerViewView =
                                    (InsetsRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);

                            if (insetsRecyclerViewView != null) {
                                id = R.id.toolbar;
                                MaterialToolbar toolbarView = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);

                                if (toolbarView != null) {
                                    id = R.id.toolbar_container;
                                    FrameLayout toolbarContainerView =
                                            (FrameLayout) ViewBindings.findChildViewById(view, R.id.toolbar_container);

                                    // The binding is built only when every lookup succeeded; any
                                    // null sends control out of all the nested ifs to the throw.
                                    if (toolbarContainerView != null) {
                                        return new EmptyStateRecyclerBinding(
                                                contentLayout,
                                                appBarLayoutView,
                                                contentLayout,
                                                emptyContainer,
                                                emptyEmojiView,
                                                emptyTextView,
                                                progressIndicator,
                                                insetsRecyclerViewView,
                                                toolbarView,
                                                toolbarContainerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the saved ID into its full resource name for the message, and the
        // failure is reported as a NullPointerException.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // Returns the same CoordinatorLayout that bind also stored as contentLayout.
        return rootView;
    }
}
