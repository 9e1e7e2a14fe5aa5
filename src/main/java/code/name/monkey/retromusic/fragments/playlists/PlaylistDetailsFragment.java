package code.name.monkey.retromusic.fragments.playlists;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.EmptyStateRecyclerBinding;
import code.name.monkey.retromusic.R;
import ui.playlist.PlaylistEmptyStateObserver;

/** A playlist's songs, with the empty state when it has none. */
public class PlaylistDetailsFragment extends Fragment {
    public final PlaylistSongAdapter playlistSongAdapter = new PlaylistSongAdapter();
    public EmptyStateRecyclerBinding _binding;
    private final PlaylistEmptyStateObserver emptyStateObserver = new PlaylistEmptyStateObserver(this);

    public PlaylistDetailsFragment() {
        super(R.layout.fragment_playlist_detail);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _binding = EmptyStateRecyclerBinding.bind(view);
        _binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        _binding.recyclerView.setAdapter(playlistSongAdapter);
        playlistSongAdapter.registerAdapterDataObserver(emptyStateObserver);
        emptyStateObserver.onChanged();
    }

    @Override
    public void onDestroyView() {
        playlistSongAdapter.unregisterAdapterDataObserver(emptyStateObserver);
        _binding = null;
        super.onDestroyView();
    }
}
