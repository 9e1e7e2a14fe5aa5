/*
 * The app's playlist order: songs of a playlist in the order they
 * were added, that is by ascending primary key.
 */
package sort;

import java.util.Comparator;

import app.shape.CornerShape;
import code.name.monkey.retromusic.db.SongEntity;

public final class ItemComparator<T> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return CornerShape.compareNullable(((SongEntity) a).getSongPrimaryKey(), ((SongEntity) b).getSongPrimaryKey());
    }
}
