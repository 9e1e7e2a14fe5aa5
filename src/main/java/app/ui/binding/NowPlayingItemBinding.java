/*
 * Binds the now-playing screen preference item in one of two ways. Either the frame constructor
 * wraps an existing frame with two text views and a scroll view, or inflate builds a constraint
 * layout with an image and two text views. inflate looks up each required child by id, stops at
 * the first one missing, and builds the binding with variant 2. getRoot sends variants 1 and 2
 * through getRootLayout, which casts to ConstraintLayout, and treats every other value as a
 * FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.name.monkey.retromusic.R;

import com.google.android.material.textview.MaterialTextView;

public final class NowPlayingItemBinding implements ViewBinding {
    // Which layout this binding was created for; picks the root view's type.
    public final int variant;

    @NonNull
    public final Object rootView;

    @NonNull
    public final Object firstChild;

    @NonNull
    public final Object thirdChild;

    @NonNull
    public final Object secondChild;

    public NowPlayingItemBinding(@NonNull final FrameLayout rootView, @NonNull final TextView firstChild, @NonNull final ScrollView thirdChild, @NonNull final TextView secondChild) {
        this.variant = 0;
        this.rootView = rootView;
        this.firstChild = firstChild;
        this.thirdChild = thirdChild;
        this.secondChild = secondChild;
    }

    /**
     * The variant is supplied by the caller, but getRoot routes only 1 and 2 to the
     * ConstraintLayout cast; any other value makes getRoot cast this ConstraintLayout root to
     * FrameLayout.
     */
    public NowPlayingItemBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatImageView firstChild, @NonNull final View secondChild, @NonNull final View thirdChild, final int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
    }

    @NonNull
    public static NowPlayingItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @NonNull final ViewGroup viewGroup, final boolean b) {
        // Passing false makes inflate return the item view rather than the parent. When b is true
        // the view is then added to viewGroup by hand, and the id lookups below still search the
        // item itself.
        final View inflate = layoutInflater.inflate(R.layout.preference_now_playing_screen_item, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        // The lookups run image, then pro_text, then title. The first null throws a
        // NullPointerException naming that id's resource name, and no binding is built.
        final AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.image);
        if (image != null) {
            final MaterialTextView pro_text = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.pro_text);
            if (pro_text != null) {
                final MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.title);
                if (title != null) {
                    // pro_text goes into secondChild and title into thirdChild; variant 2 makes
                    // getRoot go through getRootLayout.
                    return new NowPlayingItemBinding((ConstraintLayout)inflate, image, pro_text, title, 2);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.title)));
            }
            else {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.pro_text)));
            }
        }
        else {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.image)));
        }
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Both branches cast to ConstraintLayout, so on a binding made by the frame constructor
        // (variant 0) this throws ClassCastException.
        switch (this.variant) {
            default: {
                return (ConstraintLayout)this.rootView;
            }
            case 1: {
                return (ConstraintLayout)this.rootView;
            }
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        // Variant 0 from the frame constructor takes the default branch and returns the
        // FrameLayout root.
        switch (this.variant) {
            default: {
                return (FrameLayout)this.rootView;
            }
            case 2: {
                return (View)this.getRootLayout();
            }
            case 1: {
                return (View)this.getRootLayout();
            }
        }
    }
}
