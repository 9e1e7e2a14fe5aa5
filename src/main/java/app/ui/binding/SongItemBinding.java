/*
 * Binds a song item in one of two shapes that share a typed text view and two generic children.
 * The linear shape, variant 0, holds a checkbox and an image; the constraint shape, variant 1,
 * holds a second text view and a shaped image view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import code.name.monkey.retromusic.views.RetroShapeableImageView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class SongItemBinding implements ViewBinding {
    // Which layout this binding was created for; picks the root view's type.
    public final int variant;

    @NonNull
    public final Object rootView;

    @NonNull
    public final Object firstChild;

    @NonNull
    public final Object secondChild;

    @NonNull
    public final MaterialTextView textView;

    public SongItemBinding(@NonNull final LinearLayout rootView, @NonNull final MaterialCheckBox firstChild, @NonNull final AppCompatImageView secondChild, @NonNull final MaterialTextView textView) {
        this.variant = 0;
        this.rootView = rootView;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.textView = textView;
    }

    /**
     * Here firstChild is a MaterialTextView rather than the checkbox it holds in variant 0, so
     * code that casts firstChild must check variant first.
     */
    public SongItemBinding(@NonNull final ConstraintLayout rootView, @NonNull final MaterialTextView textView, @NonNull final MaterialTextView firstChild, @NonNull final RetroShapeableImageView secondChild) {
        this.variant = 1;
        this.rootView = rootView;
        this.textView = textView;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Variant 0 maps to LinearLayout and the rest to ConstraintLayout, which matches the two
        // constructors.
        switch (this.variant) {
            default: {
                return (ConstraintLayout)this.rootView;
            }
            case 0: {
                return (LinearLayout)this.rootView;
            }
        }
    }
}
