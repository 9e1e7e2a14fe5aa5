package ui.playlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.fragments.playlists.PlaylistDetailsFragment;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.views.insets.InsetsRecyclerView;

/**
 * Observe changes of [playlistSongAdapter].
 * Show the empty state if there are no songs in the adapter.
 */
public final class PlaylistEmptyStateObserver extends RecyclerView.AdapterDataObserver {
	public final PlaylistDetailsFragment fragment;

	public PlaylistEmptyStateObserver(PlaylistDetailsFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Runs on every full data change, so the insets and the empty state are recomputed each time.
	 */
	@Override
	public void onChanged() {
		// Leave room for the mini player while songs are listed and something is queued
		if (fragment.playlistSongAdapter.getItemCount() > 0 && !MusicPlayerRemote.getPlayingQueue().isEmpty()) {
			// The bottom inset matches the mini player height so the last row is not covered.
			InsetsRecyclerView recyclerView = fragment._binding.recyclerView;
			InsetsRecyclerView.setInsets(recyclerView,
					0,
					0,
					0,
					AppUtils.getDimensionPixelSize(fragment, R.dimen.mini_player_height),
					7
			);
		} else {
			// Also reached with songs listed but an empty queue; no bottom inset then.
			InsetsRecyclerView recyclerView = fragment._binding.recyclerView;
			InsetsRecyclerView.setInsets(recyclerView,
					0,
					0,
					0,
					0,
					7
			);
		}
		// The empty view and its text are shown only when the adapter holds zero songs.
		View emptyView = fragment._binding.empty;
		emptyView.setVisibility(fragment.playlistSongAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
		View emptyTextView = fragment._binding.emptyText;
		emptyTextView.setVisibility(fragment.playlistSongAdapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
	}

}
