/*
 * Wraps a nested scroll view root together with the ViewHolderBinding of its content, so callers
 * reach the inner views through contentBinding. getRoot returns the scroll view, and the extra
 * scrollView argument is not kept.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ScrollBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ViewHolderBinding contentBinding;

    public ScrollBinding(@NonNull final NestedScrollView rootView, @NonNull final ViewHolderBinding contentBinding, @NonNull final NestedScrollView scrollView) {
        this.rootView = rootView;
        this.contentBinding = contentBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return (View)this.rootView;
    }
}
