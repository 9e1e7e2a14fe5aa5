/*
 * Checks the value semantics of AssetPackStateImpl and AssetPackLocation: equality and hash codes
 * over their fields, null handling and the exact toString text.
 */
package app.oblanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class AssetPackValuesTest {
    @Test
    public void packStateComparesHashesAndPrintsAllFields() {
        AssetPackStateImpl state = new AssetPackStateImpl("a", 2, 0, 10L, 100L, 10);
        AssetPackStateImpl same = new AssetPackStateImpl("a", 2, 0, 10L, 100L, 10);
        assertEquals(state, same);
        assertEquals(state.hashCode(), same.hashCode());
        // Changing only bytesDownloaded, from 10 to 11, breaks equality, so that field takes part
        // in it.
        assertNotEquals(state, new AssetPackStateImpl("a", 2, 0, 11L, 100L, 10));
        assertEquals("AssetPackState{name=a, status=2, errorCode=0, bytesDownloaded=10, totalBytesToDownload=100, "
                + "transferProgressPercentage=10}", state.toString());
        // A null name is rejected at construction with a NullPointerException reading "Null name".
        NullPointerException error = org.junit.Assert.assertThrows(NullPointerException.class, () -> new AssetPackStateImpl(null, 0, 0, 0L, 0L, 0));
        assertEquals("Null name", error.getMessage());
    }

    @Test
    public void packLocationComparesPathsWithNullsEqual() {
        // A storage method of 3 reads back as 0, so this location equals one built with 0 and
        // shares its hash code.
        AssetPackLocation location = new AssetPackLocation(3, "/p", "/p/a");
        assertEquals(0, location.getPackStorageMethod());
        assertEquals(new AssetPackLocation(0, "/p", "/p/a"), location);
        assertEquals(new AssetPackLocation(0, "/p", "/p/a").hashCode(), location.hashCode());
        // A null assets path differs from a set one, while two locations with all-null paths are
        // equal.
        assertNotEquals(new AssetPackLocation(0, "/p", null), location);
        assertEquals(new AssetPackLocation(0, null, null), new AssetPackLocation(0, null, null));
        assertEquals("AssetPackLocation{packStorageMethod=0, path=/p, assetsPath=/p/a}", location.toString());
    }
}
