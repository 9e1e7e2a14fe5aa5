/*
 * Holds a root view, a content frame, a footer group and a toolbar. The layoutMode chosen by the
 * caller decides how getRoot casts the root.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class SimpleToolbarBinding implements ViewBinding {

    public final int layoutMode;
    public final Object rootView;

    public final Object contentFrame;
    public final Object footerGroup;
    public final MaterialToolbar toolbar;

    /**
     * videoView becomes the root, lyricsContainer the content frame and gestureContainer the
     * footer group.
     */
    public SimpleToolbarBinding(
            ViewGroup videoView,
            ViewGroup bottomSection,
            FrameLayout lyricsContainer,
            ViewGroup gestureContainer,
            MaterialToolbar toolbar,
            int layoutMode) {
        this.layoutMode = layoutMode;
        this.rootView = videoView;
        this.contentFrame = lyricsContainer;
        this.footerGroup = gestureContainer;
        this.toolbar = toolbar;
    }



    @Override
    public View getRoot() {
        // Mode 0 expects a CoordinatorLayout root and every other mode a FrameLayout; a mismatch
        // throws ClassCastException.
        switch (layoutMode) {
            case 0:
                return (CoordinatorLayout) rootView;
            default:
                return (FrameLayout) rootView;
        }
    }
}
