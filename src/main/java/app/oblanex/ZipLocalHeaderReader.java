/*
 * Parses one ZIP local file header that may arrive split across several input chunks. parseHeader
 * is called with each chunk. It returns -1 when the chunk ran out before the header was complete,
 * and otherwise returns how many bytes of the chunk belong to the header. Partial bytes build up
 * in buffer between calls. buildEntry then returns the header, and it resets the reader only when
 * the header is complete, so the next call starts a fresh header.
 */
package app.oblanex;

import java.util.Arrays;
import java.util.zip.ZipEntry;

public final class ZipLocalHeaderReader {
    public byte[] buffer;
    public int bytesRead;
    public int compressionMethod;
    public long compressedSize;
    public String fileName;
    public long signature;
    public int nameLength;
    public int entryLength;
    public boolean invalidSignature;

    public ZipLocalHeaderReader() {
        buffer = new byte[4096];
        reset();
    }

    /**
     * Tops buffer up to target bytes. It returns -1 when still short, the count copied when target
     * is reached, and 0 when already full. For example, with bytesRead 10, target 30 and 50
     * available, it copies 20 and returns 20.
     */
    public final int fillBuffer(int target, byte[] source, int offset, int available) {
        if(bytesRead < target) {
            int toCopy = Math.min(available, target - bytesRead);
            System.arraycopy(source, offset, buffer, bytesRead, toCopy);
            bytesRead += toCopy;
            return bytesRead < target ? -1 : toCopy;
        }
        return 0;
    }

    public final int parseHeader(byte[] bytes, int offset, int length) {
        int processed = 0;
        // The fixed part of a local header comes before the name and extra field.
        int consumed = fillBuffer(ZipEntry.LOCHDR, bytes, offset, length);
        if(consumed == -1) {
            return -1;
        } else {
            processed += consumed;
        }

        // -1 marks fields not yet parsed, so a header spread over several calls is decoded only
        // once, when its fixed part is first complete.
        if(signature == -1L) {
            signature = RetroHelpers.readUInt32(buffer, 0);
            if(signature != ZipEntry.LOCSIG) {
                invalidSignature = true;
            } else {
                invalidSignature = false;

                compressedSize = RetroHelpers.readUInt32(buffer, ZipEntry.LOCSIZ);
                compressionMethod = RetroHelpers.readUInt16(buffer, ZipEntry.LOCHOW);
                nameLength = RetroHelpers.readUInt16(buffer, ZipEntry.LOCNAM);
                int extraLength = RetroHelpers.readUInt16(buffer, ZipEntry.LOCEXT);
                // For example, a name length of 8 with no extra field gives an entry length of 38
                // bytes.
                int totalLength = ZipEntry.LOCHDR + nameLength + extraLength;
                entryLength = totalLength;
                if(buffer.length < totalLength) {
                    int newSize;
                    // The buffer doubles from its current size until it holds the whole entry. For
                    // example, 4096 becomes 8192 for a 5000-byte entry. It never shrinks, and
                    // reset keeps the enlarged buffer.
                    for(newSize = buffer.length; newSize < totalLength; newSize += newSize) {

                    }

                    buffer = Arrays.copyOf(buffer, newSize);
                }
            }
        }

        // With a bad signature, entryLength stays LOCHDR, so nothing past the fixed part is read.
        consumed = fillBuffer(entryLength, bytes, offset + processed, length - processed);
        if(consumed == -1) {
            return -1;
        } else {
            processed += consumed;

            if(!invalidSignature && fileName == null) {
                // Uses the platform default charset. The null check keeps the name from being
                // rebuilt on later calls for the same header.
                fileName = new String(this.buffer, ZipEntry.LOCHDR, nameLength);
            }

            return processed;
        }
    }

    public final ZipLocalHeader buildEntry() {
        String fileName;
        long size;
        int method;
        byte[] headerData;
        boolean invalidSignature;
        // An incomplete header is reported with the partial flag set and the bytes read so far.
        // The reader is not reset, so parsing can resume with the next chunk.
        if(bytesRead < entryLength) {
            fileName = this.fileName;
            size = compressedSize;
            method = compressionMethod;
            headerData = Arrays.copyOf(buffer, bytesRead);
            invalidSignature = this.invalidSignature;
            return new ZipLocalHeader(fileName, size, method, true, invalidSignature, headerData);
        } else {
            fileName = this.fileName;
            size = compressedSize;
            method = compressionMethod;
            headerData = Arrays.copyOf(buffer, entryLength);
            invalidSignature = this.invalidSignature;
            ZipLocalHeader entry = new ZipLocalHeader(fileName, size, method, false, invalidSignature, headerData);
            // A reset happens only after a complete header, which clears the sentinels so the next
            // parseHeader call decodes a new one.
            reset();
            return entry;
        }
    }

    public final void reset() {
        bytesRead = 0;
        nameLength = -1;
        signature = -1L;
        invalidSignature = false;
        entryLength = ZipEntry.LOCHDR;
        compressedSize = -1L;
        compressionMethod = -1;
        fileName = null;
    }
}
