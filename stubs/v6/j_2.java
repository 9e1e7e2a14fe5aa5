/*
 * Stand-in for an outside library's type known only under this obfuscated name; AppExtensions implements its
 * nested interface b_2, of which no member is called.
 */
package v6;

public final class j_2 {
    private j_2() {
    }

    public interface b_2 {
    }
}
