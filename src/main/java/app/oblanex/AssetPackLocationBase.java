package app.oblanex;

/**
 * Where an installed asset pack lies.
 */
public abstract class AssetPackLocationBase {
    public abstract String getAssetsPath();

    public abstract int getPackStorageMethod();

    public abstract String getPath();
}
