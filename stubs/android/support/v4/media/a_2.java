package android.support.v4.media;

/**
 * Stands in for a compiler-outlined string-building helper of the media support package.
 */
public final class a_2 {
    public static String e(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String f(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
