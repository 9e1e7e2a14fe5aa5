/*
 * Binds one of two layouts: a frame holding a lyrics view and an inner frame, or a linear row
 * holding a text view and a slider. Each constructor fixes its own variant, 0 or 1, so the root's
 * class and the variant always agree and getRoot's cast holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import code.name.monkey.retromusic.lyrics.LrcView;

import com.google.android.material.slider.Slider;

public final class LyricsPanelBinding implements ViewBinding {
    // Which layout this binding was created for; picks the root view's type.
    public final int variant;

    @NonNull
    public final Object rootView;

    @NonNull
    public final Object secondChild;

    @NonNull
    public final Object firstChild;

    /**
     * Frame form, variant 0: secondChild is the lyrics view and firstChild is the inner
     * FrameLayout.
     */
    public LyricsPanelBinding(@NonNull final FrameLayout rootView, @NonNull final LrcView secondChild, @NonNull final FrameLayout firstChild) {
        this.variant = 0;
        this.rootView = rootView;
        this.secondChild = secondChild;
        this.firstChild = firstChild;
    }

    /**
     * Row form, variant 1: firstChild is the TextView and secondChild is the Slider, so a field
     * name does not refer to the same kind of view in both forms.
     */
    public LyricsPanelBinding(@NonNull final LinearLayout rootView, @NonNull final TextView firstChild, @NonNull final Slider secondChild) {
        this.variant = 1;
        this.rootView = rootView;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (this.variant) {
            default: {
                return (LinearLayout)this.rootView;
            }
            case 0: {
                return (FrameLayout)this.rootView;
            }
        }
    }
}
