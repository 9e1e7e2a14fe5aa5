/*
 * Holds a layout's background view, used as the root, along with its image view and toolbar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ImageToolbarBinding implements ViewBinding {

    public final View backgroundView;
    public final AppCompatImageView imageView;
    public final MaterialToolbar toolbar;

    /**
     * Fields are taken directly from the arguments, so a null argument is stored as is.
     */
    public ImageToolbarBinding(
            View backgroundView,
            FrameLayout statusBar,
            AppCompatImageView imageView,
            View navigationBar,
            FragmentContainerView contentFragment,
            FragmentContainerView bottomSheet,
            FrameLayout fragmentContainer,
            MaterialToolbar toolbar,
            FrameLayout lyricsContainer) {
        this.backgroundView = backgroundView;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }



    @Override
    public View getRoot() {
        // The first constructor argument, backgroundView, is what getRoot hands out as the
        // layout's root.
        return backgroundView;
    }
}
