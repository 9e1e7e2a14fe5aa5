/*
 * Reads the shortcut type and starts the player on one of three lists: all songs shuffled, the
 * most played songs or the recent songs, from the first entry. It then finishes.
 */
package code.name.monkey.retromusic.appshortcuts;

import android.app.Activity;
import android.os.Bundle;

import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.repository.RealRepository;

/** Started by a launcher shortcut: puts the shortcut's song list in the player queue and closes. */
public class AppShortcutLauncherActivity extends Activity {
    public static final String KEY_SHORTCUT_TYPE = "code.name.monkey.retromusic.appshortcuts.ShortcutType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RealRepository repository = new RealRepository(this);
        // The extra must be stored as a long; a missing one gives -1, which matches no branch, so
        // the activity just finishes.
        long type = getIntent().getLongExtra(KEY_SHORTCUT_TYPE, -1);
        if (type == 0) {
            MusicPlayerRemote.openAndShuffleQueue(repository.allSongs(), true);
        } else if (type == 1) {
            MusicPlayerRemote.openQueue(repository.topPlayedSongs(), 0, true);
        } else if (type == 2) {
            MusicPlayerRemote.openQueue(repository.recentSongs(), 0, true);
        }
        // Called on every path, so the activity does not stay on screen.
        finish();
    }
}
