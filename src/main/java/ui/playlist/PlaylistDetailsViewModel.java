/*
 * Holds the repository and the playlist with its songs for the playlist details screen. The
 * playlist field is mutable, so it can be replaced after construction.
 */
package ui.playlist;

import androidx.lifecycle.ViewModel;

import code.name.monkey.retromusic.db.PlaylistWithSongs;
import code.name.monkey.retromusic.repository.RealRepository;

public final class PlaylistDetailsViewModel extends ViewModel {
	public final RealRepository repository;
	public PlaylistWithSongs playlist;

	public PlaylistDetailsViewModel(RealRepository repository, PlaylistWithSongs playlist) {
		super();
		this.repository = repository;
		this.playlist = playlist;
	}

}
