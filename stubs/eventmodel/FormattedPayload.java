/*
 * Stand-in for an event payload of Google's event-persistence runtime: its bytes and their format.
 */
package eventmodel;

import formats.PayloadFormat;

public final class FormattedPayload {
    public final PayloadFormat format;
    public final byte[] bytes;

    public FormattedPayload(PayloadFormat format, byte[] bytes) {
        this.format = format;
        this.bytes = bytes;
    }
}
