/*
 * Binds the player bar's five controls (next, play/pause, previous, repeat and shuffle) to a root
 * view. bind searches an already inflated view for each control by id and throws on the first one
 * it cannot find. If all five are found, it wraps the view as a ConstraintLayout with variant 1.
 * The public constructor accepts any variant, and getRoot casts the root to ConstraintLayout for
 * every variant except 0, which returns it as a plain View.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.name.monkey.retromusic.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PlayerBarBinding implements ViewBinding {
    // Which layout this binding was created for; picks the root view's type.
    public final int variant;

    @NonNull
    public final Object rootView;

    @NonNull
    public final Object firstChild;

    @NonNull
    public final Object secondChild;

    @NonNull
    public final Object thirdChild;

    @NonNull
    public final Object fourthChild;

    @NonNull
    public final Object fifthChild;

    /**
     * Each child is stored as given; bind fills them in the order next, play/pause, previous,
     * repeat, shuffle.
     */
    public PlayerBarBinding(@NonNull final View rootView, @NonNull final View firstChild, @NonNull final View secondChild, @NonNull final View thirdChild, @NonNull final View fourthChild, @NonNull final View fifthChild, final int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.fourthChild = fourthChild;
        this.fifthChild = fifthChild;
    }

    @NonNull
    public static PlayerBarBinding bind(@NonNull final View view) {
        // Each lookup must succeed before the next one runs, so if both nextButton and
        // shuffleButton are missing, the exception names only nextButton.
        final AppCompatImageButton nextButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.nextButton);
        if (nextButton != null) {
            final FloatingActionButton playPauseButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.playPauseButton);
            if (playPauseButton != null) {
                final AppCompatImageButton previousButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.previousButton);
                if (previousButton != null) {
                    final AppCompatImageButton repeatButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.repeatButton);
                    if (repeatButton != null) {
                        final AppCompatImageButton shuffleButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.shuffleButton);
                        if (shuffleButton != null) {
                            // The cast requires view to be a ConstraintLayout; any other root
                            // class throws ClassCastException here even when all five controls
                            // were found.
                            return new PlayerBarBinding((ConstraintLayout)view, nextButton, playPauseButton, previousButton, repeatButton, shuffleButton, 1);
                        }
                        // The message is the fixed prefix followed by the full resource name of
                        // the missing id, read from the view's resources.
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.shuffleButton)));
                    }
                    else {
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.repeatButton)));
                    }
                }
                else {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.previousButton)));
                }
            }
            else {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.playPauseButton)));
            }
        }
        else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.nextButton)));
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        // Variant 0 skips the cast, so it is the only variant that can wrap a root which is not a
        // ConstraintLayout.
        switch (this.variant) {
            default: {
                return (ConstraintLayout)this.rootView;
            }
            case 0: {
                return (View)this.rootView;
            }
        }
    }
}
