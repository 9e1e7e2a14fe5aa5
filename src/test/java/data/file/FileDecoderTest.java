/*
 * Checks that FileDecoder wraps a File as a Glide resource that hands back the very same File, and
 * that a null file fails at once with a NullPointerException carrying a fixed message.
 */
package data.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileDecoderTest {
    @Test
    public void decodesAFileToAResourceOfThatFile() {
        File file = new File("song.mp3");
        FileDecoder decoder = new FileDecoder();
        assertTrue(decoder.handles(file, new Options()));
        Resource resource = decoder.decode(file, 0, 0, new Options());
        assertSame(file, resource.get());
        assertEquals(File.class, resource.getResourceClass());
        // The expected size is a fixed 1, not a byte count of the file.
        assertEquals(1, resource.getSize());
        resource.recycle();
        assertSame(file, resource.get());
    }

    @Test
    public void aNullFileFails() {
        try {
            new FileDecoder().decode(null, 0, 0, new Options());
        } catch (NullPointerException e) {
            assertEquals("Argument must not be null", e.getMessage());
            return;
        }
        // Reached only if decode returned normally, since the catch returns early on the expected
        // exception.
        throw new AssertionError("no exception");
    }
}
