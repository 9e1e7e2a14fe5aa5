/*
 * Failure record that adds an error code, the bytes downloaded so far and a pack path to the
 * session id and pack name.
 */
package app.oblanex;

public final class DownloadFailureState extends AssetPackError {
    public final int errorCode;
    public final long bytesDownloaded;
    public final String packPath;

    public DownloadFailureState(int sessionId, String packName, int errorCode, long bytesDownloaded, String packPath) {
        super(sessionId, packName);
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.packPath = packPath;
    }

}
