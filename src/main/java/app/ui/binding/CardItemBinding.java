/*
 * Holds the views of a card item layout (an image, a card, two text views and one more child) with
 * the root view, so callers can reach them without repeated lookups. The constructor stores each
 * argument as given. getRoot then casts the stored root according to variant, so the root passed
 * in must have the class that variant expects.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardItemBinding implements ViewBinding {
    // Which layout this binding was created for; picks the root view's type.
    public final int variant;

    @NonNull
    public final Object rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final MaterialTextView primaryText;

    @NonNull
    public final MaterialTextView secondaryText;

    @NonNull
    public final Object childView;

    public CardItemBinding(@NonNull final ViewGroup rootView, @NonNull final AppCompatImageView imageView, @NonNull final MaterialCardView cardView, @NonNull final MaterialTextView primaryText, @NonNull final MaterialTextView secondaryText, @NonNull final View childView, final int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.imageView = imageView;
        this.cardView = cardView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.childView = childView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Variant 0 expects a ConstraintLayout root. Any other value, including negatives, expects
        // a FrameLayout, and a mismatch throws ClassCastException.
        switch (this.variant) {
            default: {
                return (FrameLayout)this.rootView;
            }
            case 0: {
                return (ConstraintLayout)this.rootView;
            }
        }
    }
}
