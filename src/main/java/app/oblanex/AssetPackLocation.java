/*
 * Immutable value giving a pack's path and assets path, with the storage method fixed at 0.
 * Equality and hashing use only the two strings.
 */
package app.oblanex;

public final class AssetPackLocation extends AssetPackLocationBase {
    public final String path;
    public final String assetsPath;

    public AssetPackLocation(int packStorage, String path, String assetsPath) {
        this.path = path;
        this.assetsPath = assetsPath;
    }

    @Override
    public final String getAssetsPath() {
        return assetsPath;
    }

    @Override
    public final int getPackStorageMethod() {
        return 0;
    }

    @Override
    public final String getPath() {
        return path;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // It matches any AssetPackLocationBase, not just this class, that reports method 0 and has
        // equal path and assetsPath. Two nulls count as equal.
        if (other instanceof AssetPackLocationBase) {
            AssetPackLocationBase location = (AssetPackLocationBase) other;
            if (location.getPackStorageMethod() == 0) {
                if (path == null ? location.getPath() == null : path.equals(location.getPath())) {
                    String otherAssetsPath = location.getAssetsPath();
                    if (assetsPath == null ? otherAssetsPath == null : assetsPath.equals(otherAssetsPath)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null field hashes as 0. The path hash is mixed with a constant and multiplied by
        // 1000003 before assetsPath's hash is XORed in, so swapping the two strings usually
        // changes the result.
        return (((path == null ? 0 : path.hashCode()) ^ 0xd5009d89) * 1000003) ^ (assetsPath == null ? 0 : assetsPath.hashCode());
    }

    @Override
    public final String toString() {
        String storagePath = String.valueOf(path);
        String assets = assetsPath;
        int pathLen = storagePath.length();
        // 68 is only an initial capacity estimate for the fixed text. StringBuilder grows if it is
        // short.
        return new StringBuilder(pathLen + 68 + String.valueOf(assets).length())
                        .append("AssetPackLocation{packStorageMethod=")
                        .append(0)
                        .append(", path=")
                        .append(storagePath)
                        .append(", assetsPath=")
                        .append(assets)
                        .append("}").toString();
    }
}
