/*
 * Holds a header layout's ConstraintLayout root along with its toolbar and three text views, so
 * callers can reach them directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class HeaderViewBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final MaterialToolbar toolbar;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView detailView;

    /**
     * Fields are assigned straight from the arguments, with no lookup or null check.
     */
    public HeaderViewBinding(
            ConstraintLayout rootLayout,
            FragmentContainerView playbackFragment,
            FragmentContainerView lyricsFragment,
            MaterialToolbar toolbar,
            MaterialTextView titleView,
            MaterialTextView subtitleView,
            MaterialTextView detailView,
            FrameLayout overlayContainer) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }



    @Override
    public View getRoot() {
        // The root is the ConstraintLayout passed first to the constructor.
        return rootLayout;
    }
}
