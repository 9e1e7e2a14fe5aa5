/*
 * Holds the controls of four player layouts in shared fields, and the chosen constructor sets
 * layoutMode to 3, 2, 0 or 1, in declaration order. Only mode 0 stores each argument in the field
 * of the same name. In the other modes the same field holds unrelated types; for example,
 * playPauseButton is a FloatingActionButton in mode 0, a LinearLayout in mode 2, a
 * VerticalTextView in mode 3 and a MaterialToolbar in mode 1. getRoot returns rootLayout in modes
 * 0, 2 and 3, but in mode 1 it returns a CoordinatorLayout kept in previousButton. Callers must
 * therefore check the mode before casting any Object field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import code.name.monkey.retromusic.views.StatusBarView;
import code.name.monkey.retromusic.views.VerticalTextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class PlayerControlsBinding implements ViewBinding {

    /**
     * Always a ConstraintLayout, but in mode 1 it is an inner column rather than the view getRoot
     * returns.
     */
    public final ConstraintLayout rootLayout;
    public final int layoutMode;

    public final Object previousButton;
    public final Object nextButton;
    public final Object repeatButton;
    public final Object shuffleButton;
    public final Object playPauseButton;
    public final Object positionSlider;

    public final Object titlePrimaryText;
    public final Object titleStrokeText;
    public final Object sourceText;
    public final Object statusText;
    public final Object actionButton;

    /**
     * Mode 3: the VerticalTextView arguments go into playPauseButton, titleStrokeText, sourceText
     * and statusText, and rootLayout is the root.
     */
    public PlayerControlsBinding(
            ConstraintLayout rootLayout,
            View volumeButton,
            FragmentContainerView content,
            LinearLayout contentContainer,
            FragmentContainerView controlsFragment,
            VerticalTextView contentTitle,
            MaterialToolbar toolbar,
            ProgressBar progressBar,
            VerticalTextView statusText,
            FrameLayout overlayContainer,
            VerticalTextView rootView,
            VerticalTextView menuButton,
            FrameLayout coverPreviewContainer) {
        layoutMode = 3;
        this.rootLayout = rootLayout;
        this.previousButton = volumeButton;
        this.nextButton = content;
        this.repeatButton = contentContainer;
        this.shuffleButton = controlsFragment;
        this.playPauseButton = contentTitle;
        this.positionSlider = toolbar;
        this.titlePrimaryText = progressBar;
        this.titleStrokeText = statusText;
        this.sourceText = rootView;
        this.statusText = menuButton;
        this.actionButton = coverPreviewContainer;
    }

    /**
     * Mode 2: the first argument, progressBar, is the ConstraintLayout kept as rootLayout.
     * positionSlider gets the AppCompatSeekBar, and playPauseButton gets the LinearLayout.
     */
    public PlayerControlsBinding(
            ConstraintLayout progressBar,
            AppCompatImageButton statusText,
            RelativeLayout errorText,
            AppCompatSeekBar content,
            AppCompatImageButton toolbar,
            AppCompatImageButton actionContainer,
            MaterialTextView contentContainer,
            MaterialTextView controlsFragment,
            MaterialTextView contentTitle,
            MaterialTextView toolbarLayout,
            MaterialTextView actionButton,
            LinearLayout overlayContainer,
            FrameLayout rootView) {
        layoutMode = 2;
        rootLayout = progressBar;
        previousButton = statusText;
        shuffleButton = errorText;
        positionSlider = content;
        nextButton = toolbar;
        repeatButton = actionContainer;
        titlePrimaryText = contentContainer;
        titleStrokeText = controlsFragment;
        sourceText = contentTitle;
        this.statusText = toolbarLayout;
        this.actionButton = actionButton;
        playPauseButton = overlayContainer;
    }

    /**
     * Mode 0: this is the only constructor whose parameter names match the fields they fill, and
     * the ConstraintLayout rootView becomes rootLayout.
     */
    public PlayerControlsBinding(
            ConstraintLayout rootView,
            AppCompatImageButton previousButton,
            FloatingActionButton playPauseButton,
            AppCompatImageButton nextButton,
            AppCompatSeekBar positionSlider,
            AppCompatImageButton repeatButton,
            AppCompatImageButton shuffleButton,
            MaterialTextView titlePrimaryText,
            MaterialTextView titleStrokeText,
            MaterialTextView sourceText,
            MaterialTextView statusText,
            MaterialTextView actionButton,
            FrameLayout spacerView) {
        layoutMode = 0;
        this.rootLayout = rootView;
        this.previousButton = previousButton;
        this.playPauseButton = playPauseButton;
        this.nextButton = nextButton;
        this.positionSlider = positionSlider;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
        this.titlePrimaryText = titlePrimaryText;
        this.titleStrokeText = titleStrokeText;
        this.sourceText = sourceText;
        this.statusText = statusText;
        this.actionButton = actionButton;
    }

    /**
     * Mode 1: the CoordinatorLayout passed first is stored in previousButton and is what getRoot
     * returns, while controlsColumn becomes rootLayout. repeatButton holds an
     * IncludedLayoutBinding rather than a View.
     */
    public PlayerControlsBinding(
            CoordinatorLayout contentContainer,
            FrameLayout rootView,
            FragmentContainerView actionsTabContainer,
            ConstraintLayout controlsColumn,
            IncludedLayoutBinding bottomColumn,
            MaterialCardView sessionButtonsRow,
            MaterialTextView content,
            MaterialToolbar errorText,
            RecyclerView rowContainer,
            StatusBarView layoutContainer,
            MaterialTextView actionsLabelText,
            MaterialTextView actionsButton,
            LinearLayout actionsLabelButtonsColumn) {
        layoutMode = 1;
        this.previousButton = contentContainer;
        this.nextButton = actionsTabContainer;
        this.rootLayout = controlsColumn;
        this.repeatButton = bottomColumn;
        this.shuffleButton = sessionButtonsRow;
        this.titlePrimaryText = content;
        this.playPauseButton = errorText;
        this.positionSlider = rowContainer;
        this.statusText = layoutContainer;
        this.titleStrokeText = actionsLabelText;
        this.sourceText = actionsButton;
        this.actionButton = actionsLabelButtonsColumn;
    }

    /**
     * Every branch returns the same field, so the result is rootLayout whatever the mode.
     */
    public ConstraintLayout getRootLayout() {
        return switch (layoutMode) {
            case 1 -> rootLayout;
            case 3 -> rootLayout;
            case 0 -> rootLayout;
            case 2 -> rootLayout;
            default -> rootLayout;
        };
    }

    @Override
    public View getRoot() {
        // Only mode 1 differs, because previousButton holds the CoordinatorLayout root there. That
        // cast would fail in the other modes, so they go through getRootLayout.
        return switch (layoutMode) {
            case 1 -> (CoordinatorLayout) previousButton;
            case 3 -> getRootLayout();
            case 0 -> getRootLayout();
            case 2 -> getRootLayout();
            default -> getRootLayout();
        };
    }
}
