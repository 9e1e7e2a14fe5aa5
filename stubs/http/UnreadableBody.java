/*
 * Stand-in for OkHttp 5's internal unreadable response body (okhttp 4.12.0 has no public one): it keeps
 * a response's content type and length, and refuses to be read.
 */
package http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class UnreadableBody extends ResponseBody {
    private final MediaType contentType;
    private final long contentLength;

    public UnreadableBody(MediaType contentType, long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public BufferedSource source() {
        throw new IllegalStateException("This response body keeps only its content type and length");
    }
}
