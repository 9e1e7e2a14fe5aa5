/*
 * Takes a serialized PlaylistWithSongs from its arguments and hands it to a view model built
 * through a custom factory. It shows the view model's songs in a list, and an adapter observer
 * tracks the list's empty state. The adapter lives as long as the fragment, while the binding and
 * the observer registration follow the view's lifecycle.
 */
package code.name.monkey.retromusic.fragments.playlists;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.EmptyStateRecyclerBinding;
import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.db.PlaylistWithSongs;
import code.name.monkey.retromusic.repository.RealRepository;
import ui.playlist.PlaylistDetailsViewModel;
import ui.playlist.PlaylistEmptyStateObserver;

/** A playlist's songs, with the empty state when it has none. Opened with newInstance(playlist). */
public class PlaylistDetailsFragment extends Fragment {
    private static final String EXTRA_PLAYLIST = "extra_playlist";
    public PlaylistDetailsViewModel viewModel;
    public final PlaylistSongAdapter playlistSongAdapter = new PlaylistSongAdapter();
    public EmptyStateRecyclerBinding _binding;
    private final PlaylistEmptyStateObserver emptyStateObserver = new PlaylistEmptyStateObserver(this);

    public PlaylistDetailsFragment() {
        super(R.layout.fragment_playlist_detail);
    }

    public static PlaylistDetailsFragment newInstance(PlaylistWithSongs playlist) {
        PlaylistDetailsFragment fragment = new PlaylistDetailsFragment();
        Bundle arguments = new Bundle();
        // Arguments survive recreation, so the playlist is read back from here rather than kept in
        // a field.
        arguments.putSerializable(EXTRA_PLAYLIST, playlist);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _binding = EmptyStateRecyclerBinding.bind(view);
        PlaylistWithSongs playlist = (PlaylistWithSongs) requireArguments().getSerializable(EXTRA_PLAYLIST);
        // The factory runs only when this fragment has no view model yet; after the view is
        // recreated, the existing model is returned with its first playlist.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return modelClass.cast(new PlaylistDetailsViewModel(new RealRepository(requireContext()), playlist));
            }
        }).get(PlaylistDetailsViewModel.class);
        _binding.toolbar.setTitle(viewModel.playlist.playlistEntity.name);
        _binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        _binding.recyclerView.setAdapter(playlistSongAdapter);
        // Registered before swapDataSet so the observer sees the first data change; registering
        // twice throws IllegalStateException, so onDestroyView unregisters it.
        playlistSongAdapter.registerAdapterDataObserver(emptyStateObserver);
        playlistSongAdapter.swapDataSet(viewModel.playlist.songs);
    }

    @Override
    public void onDestroyView() {
        playlistSongAdapter.unregisterAdapterDataObserver(emptyStateObserver);
        // Drops the view references once the view is gone, since the fragment can outlive it.
        _binding = null;
        super.onDestroyView();
    }
}
