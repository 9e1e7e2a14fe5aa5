/*
 * Stand-in for the named payload format of Google's event-persistence runtime.
 */
package formats;

public final class PayloadFormat {
    public final String name;

    public PayloadFormat(String name) {
        this.name = name;
    }
}
