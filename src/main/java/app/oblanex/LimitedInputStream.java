/*
 * Reads from a wrapped stream but reports end of stream once a byte budget runs out, whatever the
 * wrapped stream still holds.
 */
package app.oblanex;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream delegate;
    public long remaining;

    public LimitedInputStream(InputStream delegate, long maxBytes) {
        this.delegate = delegate;
        remaining = maxBytes;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        delegate.close();
        remaining = 0L;
    }

    @Override
    public final int read() throws IOException {
        if(remaining <= 0L) {
            return -1;
        } else {
            // The budget drops before the delegate is read, so a delegate read that returns -1
            // still costs one byte.
            remaining -= 1L;
            return delegate.read();
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if(remaining <= 0L) {
            return -1;
        } else {
            // Caps the request at the budget. For example, remaining 10 and length 4096 asks the
            // delegate for 10 bytes. The budget drops only by the count actually returned.
            long toRead = Math.min(length, remaining);
            int read = delegate.read(buffer, offset, (int) toRead);
            if(read != -1) {
                remaining -= read;
            }

            return read;
        }
    }
}
