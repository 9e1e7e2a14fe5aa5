/*
 * Checks that LimitedInputStream hands out at most its limit of bytes from the wrapped stream,
 * across single-byte and bulk reads, and reports end of stream once closed.
 */
package app.oblanex;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class LimitedInputStreamTest {
    @Test
    public void limitedStreamStopsAtTheLimitAndAfterClose() throws Exception {
        LimitedInputStream in = new LimitedInputStream(new ByteArrayInputStream("abcdef".getBytes(StandardCharsets.US_ASCII)), 4);
        assertEquals('a', in.read());
        byte[] buffer = new byte[10];
        // With one of four bytes used, a bulk read asking for 10 gets only the remaining 3, "bcd",
        // though the source still holds "ef".
        assertEquals(3, in.read(buffer, 0, buffer.length));
        assertEquals("bcd", new String(buffer, 0, 3, StandardCharsets.US_ASCII));
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(buffer, 0, buffer.length));

        in = new LimitedInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3}), 10);
        // Closing ends the stream even though both the source and the limit have bytes left.
        in.close();
        assertEquals(-1, in.read());
    }
}
