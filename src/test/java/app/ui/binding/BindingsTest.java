/*
 * Inflates real layouts under the app theme and checks the view-binding classes. bind and inflate
 * must wire each field to the view with the matching ID, and attach the root only when asked. A
 * missing required view must be reported by the first one's full resource name, and
 * StatusBarBinding's third argument chooses which of its two views is the root.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;

import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.views.StatusBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Material widgets in these layouts need the app theme to inflate.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_RetroMusic);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void emptyStateRecyclerBindsThePlaylistLayout() {
        View view = inflater.inflate(R.layout.fragment_playlist_detail, null);
        EmptyStateRecyclerBinding binding = EmptyStateRecyclerBinding.bind(view);
        assertSame(view, binding.getRoot());
        assertSame(view.findViewById(R.id.appBarLayout), binding.appBarLayout);
        // Field names differ from IDs; the empty container is the platform android.R.id.empty.
        assertSame(view.findViewById(android.R.id.empty), binding.emptyContainer);
        assertSame(view.findViewById(R.id.emptyEmoji), binding.emptyEmojiView);
        assertSame(view.findViewById(R.id.emptyText), binding.emptyTextView);
        assertSame(view.findViewById(R.id.progressIndicator), binding.progressIndicator);
        assertSame(view.findViewById(R.id.recyclerView), binding.recyclerView);
        assertSame(view.findViewById(R.id.toolbar), binding.toolbar);
    }

    @Test
    public void nowPlayingItemInflatesAndAttaches() {
        FrameLayout parent = new FrameLayout(context);
        NowPlayingItemBinding binding = NowPlayingItemBinding.inflate(inflater, parent, true);
        View root = binding.getRoot();
        // With attach true the root becomes the parent's first child; with false it stays
        // unattached.
        assertSame(root, parent.getChildAt(0));
        // The positional fields map to image, pro_text and title, in that order.
        assertSame(root.findViewById(R.id.image), binding.firstChild);
        assertSame(root.findViewById(R.id.pro_text), binding.secondChild);
        assertSame(root.findViewById(R.id.title), binding.thirdChild);
        assertNull(NowPlayingItemBinding.inflate(inflater, parent, false).getRoot().getParent());
    }

    @Test
    public void playerBarBindsButtonsInLookupOrderAndNamesTheFirstMissing() {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.player_bar, null);
        PlayerBarBinding binding = PlayerBarBinding.bind(view);
        assertSame(view, binding.getRoot());
        assertSame(view.findViewById(R.id.nextButton), binding.firstChild);
        assertSame(view.findViewById(R.id.playPauseButton), binding.secondChild);
        assertSame(view.findViewById(R.id.previousButton), binding.thirdChild);
        assertSame(view.findViewById(R.id.repeatButton), binding.fourthChild);
        assertSame(view.findViewById(R.id.shuffleButton), binding.fifthChild);

        // Both shuffle and previous are removed, yet the error names previousButton, so bind
        // checks IDs in the order next, playPause, previous, repeat, shuffle and stops at the
        // first one missing.
        view.removeView(view.findViewById(R.id.shuffleButton));
        view.removeView(view.findViewById(R.id.previousButton));
        NullPointerException e = assertThrows(NullPointerException.class, () -> PlayerBarBinding.bind(view));
        assertEquals("Missing required view with ID: code.name.monkey.retromusic:id/previousButton", e.getMessage());
    }

    @Test
    public void statusBarVariantPicksItsRoot() {
        ConstraintLayout layout = new ConstraintLayout(context);
        StatusBarView statusBar = new StatusBarView(context);
        // The third argument picks the root: 0 takes the first view, 1 the second.
        assertSame(layout, new StatusBarBinding(layout, statusBar, 0).getRoot());
        assertSame(statusBar, new StatusBarBinding(statusBar, layout, 1).getRoot());
        // Variant 0 returns the root as a ConstraintLayout, so a StatusBarView in first place
        // fails the cast.
        assertThrows(ClassCastException.class, () -> new StatusBarBinding(statusBar, layout, 0).getRoot());
    }
}
