/*
 * An immutable record of one parsed ZIP local file header: the name, compressed size, compression
 * method and raw header bytes, plus flags for a cut-off header and a bad signature. The byte array
 * is stored as given, not copied.
 */
package app.oblanex;

/**
 * A parsed ZIP local file header: partial while the header is incomplete.
 */
public final class ZipLocalHeader {
    public final String fileName;
    public final long compressedSize;
    public final int compressionMethod;
    public final boolean partial;
    public final boolean invalidSignature;
    public final byte[] headerBytes;

    public ZipLocalHeader(String fileName, long compressedSize, int compressionMethod, boolean partial, boolean invalidSignature, byte[] headerBytes) {
        this.fileName = fileName;
        this.compressedSize = compressedSize;
        this.compressionMethod = compressionMethod;
        this.partial = partial;
        this.invalidSignature = invalidSignature;
        this.headerBytes = headerBytes;
    }
}
