/*
 * Serves three layouts with one class. One is a frame with a fragment container, a fading-edge
 * wrapper, a cover lyrics view and a pager; one is a linear layout with a square card, an image, a
 * fragment container and a text view; one is a card with two images and two texts. Each
 * constructor sets its own variant and fills the generic fields in its own order, so a field name
 * can hold a different kind of view depending on which constructor ran.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import code.name.monkey.retromusic.lyrics.CoverLrcView;
import code.name.monkey.retromusic.views.WidthFitSquareCardView;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class MainPagerBinding implements ViewBinding {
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

    /**
     * Frame form, variant 1: firstChild is the fragment container, secondChild the fading-edge
     * layout, thirdChild the lyrics view and fourthChild the pager.
     */
    public MainPagerBinding(@NonNull final FrameLayout rootView, @NonNull final FragmentContainerView firstChild, @NonNull final FadingEdgeLayout secondChild, @NonNull final CoverLrcView thirdChild, @NonNull final ViewPager fourthChild) {
        this.variant = 1;
        this.rootView = rootView;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.fourthChild = fourthChild;
    }

    /**
     * Linear form, variant 0: the parameters come in card, image, container, text order but are
     * stored in secondChild, thirdChild, firstChild and fourthChild.
     */
    public MainPagerBinding(@NonNull final LinearLayout rootView, @NonNull final WidthFitSquareCardView secondChild, @NonNull final AppCompatImageView thirdChild, @NonNull final FragmentContainerView firstChild, @NonNull final MaterialTextView fourthChild) {
        this.variant = 0;
        this.rootView = rootView;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.firstChild = firstChild;
        this.fourthChild = fourthChild;
    }

    /**
     * Card form, variant 2: firstChild and fourthChild are texts, and secondChild and thirdChild
     * are images.
     */
    public MainPagerBinding(@NonNull final MaterialCardView rootView, @NonNull final AppCompatImageView thirdChild, @NonNull final AppCompatImageView secondChild, @NonNull final MaterialTextView fourthChild, @NonNull final MaterialTextView firstChild) {
        this.variant = 2;
        this.rootView = rootView;
        this.thirdChild = thirdChild;
        this.secondChild = secondChild;
        this.fourthChild = fourthChild;
        this.firstChild = firstChild;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The default branch casts to MaterialCardView like case 2; the constructors only ever set
        // 0, 1 or 2.
        switch (this.variant) {
            default: {
                return (MaterialCardView)this.rootView;
            }
            case 0: {
                return (LinearLayout)this.rootView;
            }
            case 1: {
                return (FrameLayout)this.rootView;
            }
            case 2: {
                return (MaterialCardView)this.rootView;
            }
        }
    }
}
