package app.oblanex;

/**
 * An asset-pack session event: the session id and the pack it is about.
 */
public class AssetPackError {
    public final int sessionId;
    public final String packName;

    public AssetPackError(int sessionId, String packName) {
        this.sessionId = sessionId;
        this.packName = packName;
    }
}
