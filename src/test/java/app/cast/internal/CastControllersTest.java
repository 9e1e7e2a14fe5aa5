/*
 * Exercises the cast UI controllers under Robolectric against a CastReceiver. Before each test, a
 * connected receiver backs a new SessionManager that is registered with the shared CastContext.
 * Each test sets a MediaStatus built by status and info, connects a controller to the session, and
 * then changes the receiver to check the view's enabled, selected, description, text or visibility
 * state. Time-driven controllers are advanced by idling the main looper.
 */
package app.cast.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLiveSeekableRange;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.common.images.WebImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.cast.framework.CastContext;
import app.cast.framework.SessionManager;
import app.playback.PlaybackTracker;
import castreceiver.CastReceiver;

@RunWith(RobolectricTestRunner.class)
public class CastControllersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private CastReceiver receiver;
    private SessionManager session;

    @Before
    public void connect() {
        receiver = new CastReceiver();
        receiver.setConnected(true);
        session = new SessionManager(receiver);
        CastContext.getSharedInstance(context).getSessionManagerProvider().setSessionManager(session);
    }

    /**
     * Builds a status with only the media info, ad flag, live range and player state set; tests
     * pass 0 as the player state where they set none.
     */
    private static MediaStatus status(MediaInfo info, boolean ad, MediaLiveSeekableRange range, int playerState) {
        return new MediaStatus.Builder().setMediaInfo(info).setIsPlayingAd(ad).setLiveSeekableRange(range)
                .setPlayerState(playerState).build();
    }

    /**
     * With no tracks given, the media info carries an empty track list.
     */
    private static MediaInfo info(int streamType, MediaMetadata metadata, MediaTrack... tracks) {
        return new MediaInfo.Builder("song").setStreamType(streamType).setMetadata(metadata)
                .setMediaTracks(Arrays.asList(tracks)).build();
    }

    @Test
    public void muteButtonFollowsTheSession() {
        ImageView button = new ImageView(context);
        MuteButtonBinder binder = new MuteButtonBinder(button, context);
        // The status and the mute flag are set before connecting, so the button is right from
        // onSessionConnected on.
        receiver.setMediaStatus(status(info(MediaInfo.STREAM_TYPE_BUFFERED, null), false, null, MediaStatus.PLAYER_STATE_PLAYING));
        receiver.setMuted(true);
        binder.onSessionConnected(session);
        assertTrue(button.isEnabled());
        assertTrue(button.isSelected());
        assertEquals("Unmute", button.getContentDescription());

        // No update call follows, so the button tracks the receiver's mute flag on its own:
        // unmuted means not selected and the description Mute.
        receiver.setMuted(false);
        assertFalse(button.isSelected());
        assertEquals("Mute", button.getContentDescription());

        binder.onSendingRequest();
        assertFalse(button.isEnabled());
        binder.onSessionEnded();
        assertFalse(button.isEnabled());
        // Ending the session must leave no listener of the binder on the session.
        assertTrue(session.listeners.isEmpty());
        // A status update while the receiver is disconnected keeps the button disabled.
        receiver.setConnected(false);
        binder.onStatusUpdated();
        assertFalse(button.isEnabled());
    }

    @Test
    public void closedCaptionsNeedATextTrackOrTwoAudioTracksAndNoAd() {
        View view = new View(context);
        ClosedCaptionsButtonController controller = new ClosedCaptionsButtonController(view, context);
        // With no session, the controller starts disabled.
        assertFalse(view.isEnabled());
        MediaTrack text = new MediaTrack.Builder(1, MediaTrack.TYPE_TEXT).build();
        MediaTrack audio = new MediaTrack.Builder(2, MediaTrack.TYPE_AUDIO).build();
        MediaTrack audio2 = new MediaTrack.Builder(3, MediaTrack.TYPE_AUDIO).build();

        // One text track is enough to enable captions.
        receiver.setMediaStatus(status(info(MediaInfo.STREAM_TYPE_BUFFERED, null, text), false, null, 0));
        controller.onSessionConnected(session);
        assertTrue(view.isEnabled());
        assertEquals("Closed captions", view.getContentDescription());

        // A single audio track with no text track disables the button and changes its description.
        receiver.setMediaStatus(status(info(MediaInfo.STREAM_TYPE_BUFFERED, null, audio), false, null, 0));
        controller.onStatusUpdated();
        assertFalse(view.isEnabled());
        assertEquals("Closed captions unavailable", view.getContentDescription());

        // Two audio tracks enable it again without a text track.
        receiver.setMediaStatus(status(info(MediaInfo.STREAM_TYPE_BUFFERED, null, audio, audio2), false, null, 0));
        controller.onStatusUpdated();
        assertTrue(view.isEnabled());

        // While an ad plays, the button is disabled even with a text track.
        receiver.setMediaStatus(status(info(MediaInfo.STREAM_TYPE_BUFFERED, null, text), true, null, 0));
        controller.onStatusUpdated();
        assertFalse(view.isEnabled());
    }

    @Test
    public void seekButtonOnDemandAndInsideTheLiveRangeOnEachTick() {
        View view = new View(context);
        SeekButtonController controller = new SeekButtonController(view, new PlaybackTracker(session.getRemoteClient(), 30_000L));
        receiver.setMediaStatus(status(info(MediaInfo.STREAM_TYPE_BUFFERED, null), false, null, 0));
        controller.onSessionConnected(session);
        assertTrue(view.isEnabled());

        // A live stream is checked against the seekable range on looper ticks: position 50,000 ms
        // in the 0–100,000 ms range keeps the button enabled, and 90,000 ms disables it within a
        // second of ticks.
        MediaLiveSeekableRange range = new MediaLiveSeekableRange.Builder().setStartTime(0).setEndTime(100_000).build();
        receiver.setMediaStatus(status(info(MediaInfo.STREAM_TYPE_LIVE, null), false, range, 0));
        receiver.setPositionMs(50_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view.isEnabled());
        receiver.setPositionMs(90_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(view.isEnabled());

        // A live status without a seekable range disables the button.
        receiver.setMediaStatus(status(info(MediaInfo.STREAM_TYPE_LIVE, null), false, null, 0));
        controller.onStatusUpdated();
        assertFalse(view.isEnabled());
        // After the session ends, two seconds of ticks with a buffered status leave the button
        // disabled, so the controller no longer reacts.
        controller.onSessionEnded();
        receiver.setMediaStatus(status(info(MediaInfo.STREAM_TYPE_BUFFERED, null), false, null, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(view.isEnabled());
    }

    @Test
    public void artworkLoadsTheFirstMetadataImageElseThePlaceholder() throws Exception {
        // A real 4×4 PNG file gives the image controller a file URI it can load.
        File file = File.createTempFile("art", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView image = new ImageView(context);
        View placeholder = new View(context);
        CastImageController controller = new CastImageController(image, context, null, 0, placeholder);
        // Metadata without images shows the placeholder and hides the image.
        receiver.setMediaStatus(status(info(MediaInfo.STREAM_TYPE_BUFFERED, new MediaMetadata()), false, null, 0));
        controller.onSessionConnected(session);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertEquals(View.INVISIBLE, image.getVisibility());

        MediaMetadata metadata = new MediaMetadata();
        metadata.addImage(new WebImage(Uri.fromFile(file)));
        receiver.setMediaStatus(status(info(MediaInfo.STREAM_TYPE_BUFFERED, metadata), false, null, 0));
        controller.onStatusUpdated();
        // The image loads asynchronously. Polling up to 50 times at 20 ms while idling the main
        // looper waits about a second for it to appear.
        for (int i = 0; i < 50 && image.getVisibility() != View.VISIBLE; i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.INVISIBLE, placeholder.getVisibility());

        controller.onSessionEnded();
        assertEquals(View.VISIBLE, placeholder.getVisibility());
    }

    @Test
    public void metadataTextViewsAndVisibilityControllers() {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        metadata.putString(MediaMetadata.KEY_TITLE, "Song");
        metadata.putString(MediaMetadata.KEY_SUBTITLE, "S");
        TextView first = new TextView(context);
        // The key list is tried in order; the metadata has no album title, so the view shows the
        // title Song.
        TextViewMetadataBinder binder = new TextViewMetadataBinder(first, Arrays.asList(MediaMetadata.KEY_ALBUM_TITLE, MediaMetadata.KEY_TITLE));
        TextView subtitle = new TextView(context);
        MediaMetadataView subtitleView = new MediaMetadataView(subtitle);
        View enabledView = new View(context);
        // A MediaMetadataView around a plain View stays disabled until a session connects.
        MediaMetadataView enabledWhileConnected = new MediaMetadataView(enabledView);
        assertFalse(enabledView.isEnabled());
        View loading = new View(context);
        ViewVisibilityHandler loadingHandler = new ViewVisibilityHandler(loading);
        View shown = new View(context);
        // VisibilityUpdater is given GONE, the visibility it applies once the session ends.
        VisibilityUpdater updater = new VisibilityUpdater(shown, View.GONE);

        receiver.setMediaStatus(status(info(MediaInfo.STREAM_TYPE_BUFFERED, metadata), false, null, MediaStatus.PLAYER_STATE_PLAYING));
        for (app.cast.ui.MediaUiController c : Arrays.asList(binder, subtitleView, enabledWhileConnected, loadingHandler, updater)) {
            c.onSessionConnected(session);
            c.onStatusUpdated();
        }
        assertEquals("Song", first.getText().toString());
        assertEquals("S", subtitle.getText().toString());
        assertTrue(enabledView.isEnabled());
        // The loading view is gone while the player state is PLAYING.
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, shown.getVisibility());

        // With empty metadata and a buffering state, the text binder clears its text and the
        // loading view shows.
        receiver.setMediaStatus(status(info(MediaInfo.STREAM_TYPE_BUFFERED, new MediaMetadata()), false, null, MediaStatus.PLAYER_STATE_BUFFERING));
        binder.onStatusUpdated();
        loadingHandler.onStatusUpdated();
        assertEquals("", first.getText().toString());
        assertEquals(View.VISIBLE, loading.getVisibility());

        enabledWhileConnected.onSessionEnded();
        loadingHandler.onSessionEnded();
        updater.onSessionEnded();
        assertFalse(enabledView.isEnabled());
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.GONE, shown.getVisibility());
    }
}
