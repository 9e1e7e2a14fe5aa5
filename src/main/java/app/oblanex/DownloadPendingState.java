/*
 * Pending record that adds an error code and the bytes downloaded so far to the session id and
 * pack name.
 */
package app.oblanex;

public final class DownloadPendingState extends AssetPackError {
    public final int errorCode;
    public final long bytesDownloaded;

    public DownloadPendingState(int sessionId, String packName, int errorCode, long bytesDownloaded) {
        super(sessionId, packName);
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
    }

}
