/*
 * Holds one media status reading as a value: position, state, mute flag and optional custom JSON.
 * Equality and hash cover all four fields. JSONObject does not override equals, so two snapshots
 * only match when their customData is the same instance or both are null.
 */
package app.cast.model;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;

import org.json.JSONObject;

public class MediaStatusSnapshot {
    public final long currentTime;
    public final int state;
    public final boolean muted;
    public final JSONObject customData;

    public MediaStatusSnapshot(long currentTime, int state, boolean muted, JSONObject customData) {
        this.currentTime = currentTime;
        this.state = state;
        this.muted = muted;
        this.customData = customData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MediaStatusSnapshot)) {
            return false;
        } else {
            MediaStatusSnapshot snapshot = (MediaStatusSnapshot) other;
            // Objects.equal handles null, so two snapshots without custom data can compare equal.
            return this.currentTime == snapshot.currentTime && this.state == snapshot.state && this.muted == snapshot.muted && Objects.equal(this.customData, snapshot.customData);
        }
    }

    @Override
    public int hashCode() {
        // The primitives are boxed into the array, so Arrays.hashCode combines their wrapper
        // hashes with the customData hash.
        Object[] values = new Object[]{this.currentTime, this.state, this.muted, this.customData};
        return Arrays.hashCode(values);

    }
}
