/*
 * Immutable snapshot of one pack's download state: name, status, error code, byte counts and
 * progress percentage. Equality compares all six values through the AssetPackState accessors, so
 * it holds against any AssetPackState implementation with matching values. hashCode folds the same
 * six values, keeping it consistent with equals.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.Objects;

public final class AssetPackStateImpl extends AssetPackState {
    public final String name;
    public final int status;
    public final int errorCode;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final int transferProgressPercentage;

    public AssetPackStateImpl(String packName, int downloadStatus, int errorCode, long bytesDownloaded, long totalBytesToDownload, int transferProgressPercentage) {
        // The name is the only field checked. A null name throws NullPointerException("Null name")
        // at construction, which lets equals, hashCode and toString use it without null checks.
        this.name = Objects.requireNonNull(packName, "Null name");
        this.status = downloadStatus;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.transferProgressPercentage = transferProgressPercentage;
    }

    @Override
    public final long bytesDownloaded() {
        return this.bytesDownloaded;
    }

    @Override
    public final int errorCode() {
        return this.errorCode;
    }

    @Override
    public final String name() {
        return this.name;
    }

    @Override
    public final int status() {
        return this.status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof AssetPackState)) {
            return false;
        } else {
            AssetPackState state = (AssetPackState) obj;
            // Longs are compared exactly, so states that differ only in bytesDownloaded are
            // unequal.
            return this.name.equals(state.name()) && this.status == state.status() && this.errorCode == state.errorCode() && this.bytesDownloaded == state.bytesDownloaded() && this.totalBytesToDownload == state.totalBytesToDownload() && this.transferProgressPercentage == state.transferProgressPercentage();
        }
    }

    @Override
    public final long totalBytesToDownload() {
        return this.totalBytesToDownload;
    }

    @Override
    public final int transferProgressPercentage() {
        return this.transferProgressPercentage;
    }

    @Override
    public final int hashCode() {
        int hash = this.name.hashCode();
        int status = this.status;
        int errorCode = this.errorCode;
        long bytesDownloaded = this.bytesDownloaded;
        long totalBytes = this.totalBytesToDownload;
        int progress = this.transferProgressPercentage;
        // Each value is XORed into the running hash, which is then multiplied by 1000003. A long
        // is folded to an int by XORing its high and low halves. For example, 4294967297 has
        // halves 1 and 1 and folds to 0.
        return (((((hash ^ 1000003) * 1000003 ^ status) * 1000003 ^ errorCode) * 1000003 ^ (int) (bytesDownloaded ^ (bytesDownloaded >>> 32))) * 1000003 ^ (int) (totalBytes ^ (totalBytes >>> 32))) * 1000003 ^ progress;
    }

    @Override
    public final String toString() {
        String packName = this.name;
        int packStatus = this.status;
        int packErrorCode = this.errorCode;
        long downloaded = this.bytesDownloaded;
        long totalBytes = this.totalBytesToDownload;
        int progress = this.transferProgressPercentage;
        // 185 is a capacity estimate covering the fixed labels and numbers. The builder grows if
        // the text is longer.
        StringBuilder builder = new StringBuilder(packName.length() + 185);
        builder.append("AssetPackState{name=").append(packName);
        builder.append(", status=").append(packStatus);
        builder.append(", errorCode=").append(packErrorCode);
        builder.append(", bytesDownloaded=").append(downloaded);
        builder.append(", totalBytesToDownload=").append(totalBytes);
        builder.append(", transferProgressPercentage=");
        return builder.append(progress).append("}").toString();
    }
}
