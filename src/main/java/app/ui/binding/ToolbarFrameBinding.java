/*
 * Keeps a root, a child view, a content object and a toolbar for a toolbar-over-frame layout; the
 * fragment containers and the frame layout passed in are not kept. rootView is already typed as
 * View, so getRoot returns it as is.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarFrameBinding implements ViewBinding {
    // Which layout this binding was created for.
    public final int variant;

    @NonNull
    public final View rootView;

    @NonNull
    public final View childView;

    @NonNull
    public final Object content;

    @NonNull
    public final MaterialToolbar toolbar;

    public ToolbarFrameBinding(@NonNull final View rootView, @NonNull final View childView, @NonNull final Object content, @NonNull final FragmentContainerView firstFragmentContainer, @NonNull final FragmentContainerView secondFragmentContainer, @NonNull final MaterialToolbar toolbar, @NonNull final FrameLayout frameLayout, final int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.childView = childView;
        this.content = content;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Both branches return the same root, so variant has no effect on what getRoot returns.
        switch (this.variant) {
            default: {
                return this.rootView;
            }
            case 0: {
                return this.rootView;
            }
        }
    }
}
