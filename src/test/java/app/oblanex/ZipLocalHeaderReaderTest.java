/*
 * Tests ZipLocalHeaderReader, which parses a zip local file header either from one buffer or from
 * chunks fed in turn, keeping what it has seen between calls. parseHeader returns -1 while the
 * header is incomplete, and otherwise the number of bytes it used from the current chunk.
 * buildEntry then reports the name, sizes, method and raw header bytes, and flags a truncated
 * header or a wrong signature.
 */
package app.oblanex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;

public class ZipLocalHeaderReaderTest {
    /**
     * Stored entries need size and CRC set before putNextEntry, or ZipOutputStream throws; storing
     * also keeps the compressed size equal to the content length.
     */
    private static byte[] storedZip(String name, byte[] content) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            ZipEntry entry = new ZipEntry(name);
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(content.length);
            CRC32 crc = new CRC32();
            crc.update(content);
            entry.setCrc(crc.getValue());
            zip.putNextEntry(entry);
            zip.write(content);
        }
        return bytes.toByteArray();
    }

    @Test
    public void zipHeaderParsesWholeAndInPieces() throws Exception {
        byte[] content = "pack contents".getBytes(StandardCharsets.UTF_8);
        byte[] zip = storedZip("assets/pack.bin", content);
        // 30 fixed bytes plus the 15-byte name, 45 in all; the test expects no extra field.
        int headerLength = 30 + "assets/pack.bin".length();

        ZipLocalHeaderReader reader = new ZipLocalHeaderReader();
        assertEquals(headerLength, reader.parseHeader(zip, 0, zip.length));
        ZipLocalHeader whole = reader.buildEntry();
        assertEquals("assets/pack.bin", whole.fileName);
        assertEquals(content.length, whole.compressedSize);
        assertEquals(0, whole.compressionMethod);
        assertFalse(whole.partial);
        assertFalse(whole.invalidSignature);
        assertArrayEquals(Arrays.copyOf(zip, headerLength), whole.headerBytes);

        int offset = 0;
        int consumed = -1;
        // Chunks of 7: -1 means the reader kept the whole chunk, so the offset moves by 7; six
        // chunks reach 42, and the seventh returns 3, the bytes it still needed, ending at 45.
        while (consumed == -1) {
            int length = Math.min(7, zip.length - offset);
            consumed = reader.parseHeader(zip, offset, length);
            offset += consumed == -1 ? length : consumed;
        }
        assertEquals(headerLength, offset);
        ZipLocalHeader pieces = reader.buildEntry();
        assertEquals("assets/pack.bin", pieces.fileName);
        assertEquals(content.length, pieces.compressedSize);
        assertFalse(pieces.partial);
        assertArrayEquals(whole.headerBytes, pieces.headerBytes);
    }

    @Test
    public void zipHeaderFlagsBadSignatureAndShortInput() throws Exception {
        byte[] zip = storedZip("a.txt", new byte[] {1, 2});
        ZipLocalHeaderReader reader = new ZipLocalHeaderReader();
        // Twenty bytes stop short of the 30 fixed ones, so the entry is partial and carries just
        // those 20 bytes.
        assertEquals(-1, reader.parseHeader(zip, 0, 20));
        ZipLocalHeader partial = reader.buildEntry();
        assertTrue(partial.partial);
        assertEquals(20, partial.headerBytes.length);

        byte[] bad = zip.clone();
        bad[0] = 'X';
        reader = new ZipLocalHeaderReader();
        // With a bad signature the reader still takes the 30 fixed bytes but reads no name after
        // them.
        assertEquals(30, reader.parseHeader(bad, 0, bad.length));
        ZipLocalHeader entry = reader.buildEntry();
        assertTrue(entry.invalidSignature);
        assertFalse(entry.partial);
        assertNull(entry.fileName);
    }
}
