/*
 * Backs a RecyclerView list of playlist songs. swapDataSet fills the adapter's own list, and
 * getItemCount reports its size. Each row is a padded MaterialTextView built in code, and
 * onBindViewHolder sets its text to the title of the song at that position.
 */
package code.name.monkey.retromusic.fragments.playlists;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import code.name.monkey.retromusic.db.SongEntity;

/** One row per song of the playlist, showing its title. */
public class PlaylistSongAdapter extends RecyclerView.Adapter<PlaylistSongAdapter.ViewHolder> {
    private final List<SongEntity> songs = new ArrayList<>();

    /**
     * Copies the given songs into the adapter's own list, so later changes to the caller's list
     * don't show until the next swap; an empty list clears every row.
     */
    public void swapDataSet(List<SongEntity> dataSet) {
        songs.clear();
        songs.addAll(dataSet);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MaterialTextView title = new MaterialTextView(parent.getContext());
        title.setPadding(32, 32, 32, 32);
        return new ViewHolder(title);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(songs.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final MaterialTextView title;

        ViewHolder(MaterialTextView title) {
            super(title);
            this.title = title;
        }
    }
}
