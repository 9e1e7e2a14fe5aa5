/*
 * The app's Glide model for the cover embedded in an audio file:
 * the file's path; two covers of the same path are the same model.
 */
package covers;

public final class AudioFileCover {
    public final String filePath;

    public AudioFileCover(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AudioFileCover && ((AudioFileCover) other).filePath.equals(filePath);
    }

    @Override
    public int hashCode() {
        return filePath.hashCode();
    }
}
