/*
 * Binds two unrelated layouts behind one set of generic child fields and one typed text view. The
 * linear form (variant 0) holds an edit text with its input layout, two buttons and four
 * checkboxes. The constraint form (variant 1) holds five image buttons, a seek bar, two text views
 * and a frame layout. Each constructor fixes its own variant, so getRoot's cast always matches the
 * root that constructor accepted.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class PlayerControlsBinding2 implements ViewBinding {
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
    public final Object fifthChild;

    @NonNull
    public final Object sixthChild;

    @NonNull
    public final Object seventhChild;

    @NonNull
    public final Object eighthChild;

    @NonNull
    public final MaterialTextView textView;

    @NonNull
    public final Object fourthChild;

    /**
     * Linear form: thirdChild and fourthChild are buttons and fifthChild through eighthChild are
     * checkboxes. fourthChild comes last in the parameter list but is stored like the others.
     */
    public PlayerControlsBinding2(@NonNull final LinearLayout rootView, @NonNull final TextInputEditText firstChild, @NonNull final TextInputLayout secondChild, @NonNull final MaterialButton thirdChild, @NonNull final MaterialCheckBox fifthChild, @NonNull final MaterialCheckBox sixthChild, @NonNull final MaterialCheckBox seventhChild, @NonNull final MaterialCheckBox eighthChild, @NonNull final MaterialTextView textView, @NonNull final MaterialButton fourthChild) {
        this.variant = 0;
        this.rootView = rootView;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.fifthChild = fifthChild;
        this.sixthChild = sixthChild;
        this.seventhChild = seventhChild;
        this.eighthChild = eighthChild;
        this.textView = textView;
        this.fourthChild = fourthChild;
    }

    /**
     * Constraint form: firstChild, secondChild, thirdChild, fifthChild and sixthChild are image
     * buttons, fourthChild is the seek bar, seventhChild is a text view and eighthChild is the
     * frame. The fields hold different widget kinds in each variant, so check variant before
     * casting them.
     */
    public PlayerControlsBinding2(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatImageButton firstChild, @NonNull final AppCompatImageButton secondChild, @NonNull final AppCompatImageButton thirdChild, @NonNull final AppCompatSeekBar fourthChild, @NonNull final AppCompatImageButton fifthChild, @NonNull final AppCompatImageButton sixthChild, @NonNull final MaterialTextView textView, @NonNull final MaterialTextView seventhChild, @NonNull final FrameLayout eighthChild) {
        this.variant = 1;
        this.rootView = rootView;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.fourthChild = fourthChild;
        this.fifthChild = fifthChild;
        this.sixthChild = sixthChild;
        this.textView = textView;
        this.seventhChild = seventhChild;
        this.eighthChild = eighthChild;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Variant 0 gives a LinearLayout root; any other value gives a ConstraintLayout root.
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
