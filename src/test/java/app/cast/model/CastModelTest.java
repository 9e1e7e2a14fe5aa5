/*
 * Checks the parcel creators for cast media types, then the equality of cast sessions and media
 * status snapshots. For each creator test, roundTrip writes a value with its own writeToParcel and
 * decodes it with the matching creator. A hand-built parcel with an extra field number shows that
 * a creator steps over fields it does not read.
 */
package app.cast.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.AdBreakClipInfo;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueContainerMetadata;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.oblanex.RetroHelpers;

@RunWith(RobolectricTestRunner.class)
public class CastModelTest {
    /**
     * Writes, rewinds and reads back; without setDataPosition(0) the creator would start reading
     * at the end of the data.
     */
    private static Object roundTrip(Parcelable value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void creatorsDecodeSafeParcelsAndSkipUnknownFields() throws Exception {
        AdBreakClipInfo clip = new AdBreakClipInfo.Builder("clip").setTitle("Ad").setDurationInMs(5000)
                .setContentUrl("http://localhost/ad").setWhenSkippableInMs(2000).build();
        // The decoded objects must equal the originals under their equals methods.
        assertEquals(clip, roundTrip(clip, new AdBreakClipInfoCreator()));

        MediaMetadata section = new MediaMetadata();
        section.putString(MediaMetadata.KEY_TITLE, "Side A");
        MediaQueueContainerMetadata container = new MediaQueueContainerMetadata.Builder().setTitle("Album")
                .setSections(Collections.singletonList(section)).setContainerDuration(42.5).build();
        assertEquals(container, roundTrip(container, new MediaQueueContainerMetadataCreator()));

        MediaQueueItem item = new MediaQueueItem.Builder(new MediaInfo.Builder("song").build()).setAutoplay(true)
                .setStartTime(1.5).setActiveTrackIds(new long[]{7}).setCustomData(new JSONObject("{\"a\":1}")).build();
        // MediaQueueItem is compared piece by piece: media, start time and a value from its custom
        // JSON data.
        MediaQueueItem read = (MediaQueueItem) roundTrip(item, new MediaQueueItemCreator());
        assertEquals(item.getMedia(), read.getMedia());
        assertEquals(1.5, read.getStartTime(), 0);
        assertEquals(1, read.getCustomData().getInt("a"));

        MediaQueueData queue = new MediaQueueData.Builder().setQueueId("q").setName("Queue").setContainerMetadata(container)
                .setRepeatMode(com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_ALL).setItems(Collections.singletonList(item))
                .setStartIndex(0).setStartTime(300).build();
        // The queue nests the container and the item, so its round trip also runs their nested
        // encoding.
        MediaQueueData readQueue = (MediaQueueData) roundTrip(queue, new MediaQueueDataCreator());
        assertEquals("Queue", readQueue.getName());
        assertEquals(container, readQueue.getContainerMetadata());
        assertEquals(1, readQueue.getItems().size());

        Parcel parcel = Parcel.obtain();
        // Fields 2 and 3 hold the id and title. Field 40, written between them, is one the creator
        // does not read.
        int header = RetroHelpers.writeHeaderStart(parcel, 0x4F45);
        RetroHelpers.writeString(parcel, 2, "clip", false);
        RetroHelpers.writeString(parcel, 40, "unknown", false);
        RetroHelpers.writeString(parcel, 3, "Ad", false);
        RetroHelpers.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        // Decoding must step over field 40 and still read the title that follows it.
        AdBreakClipInfo partial = (AdBreakClipInfo) new AdBreakClipInfoCreator().createFromParcel(parcel);
        assertEquals("clip", partial.getId());
        assertEquals("Ad", partial.getTitle());
        // newArray returns an array of the requested length.
        assertEquals(3, new MediaQueueItemCreator().newArray(3).length);
    }

    @Test
    public void sessionOptionsAndStatusSnapshotEquality() {
        // A session built with a null first argument and an empty extras bundle is enough to test
        // equality.
        CastSessions.CastSession.SessionBuilder builder = new CastSessions.CastSession.SessionBuilder(null, new CastSessions.CastSessionListener());
        builder.extras = new Bundle();
        CastSessions.CastSession one = new CastSessions.CastSession(builder);
        assertEquals(one, one);
        assertEquals(one.hashCode(), one.hashCode());
        // Two sessions from the same builder compare unequal, so session equality does not follow
        // the builder's contents.
        assertNotEquals(one, new CastSessions.CastSession(builder));

        JSONObject data = new JSONObject();
        MediaStatusSnapshot snapshot = new MediaStatusSnapshot(10, 2, true, data);
        // Snapshots with the same three values and the same JSON object are equal and hash alike.
        assertEquals(snapshot, new MediaStatusSnapshot(10, 2, true, data));
        assertEquals(snapshot.hashCode(), new MediaStatusSnapshot(10, 2, true, data).hashCode());
        assertNotEquals(snapshot, new MediaStatusSnapshot(10, 2, false, data));
        // A different JSONObject instance breaks equality, even though it is as empty as data.
        assertNotEquals(snapshot, new MediaStatusSnapshot(10, 2, true, new JSONObject()));
    }
}
