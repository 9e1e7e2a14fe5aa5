/*
 * Stand-in for the Google Play services cast messaging API: the callback type of a message channel.
 */
package castclient;

public final class CastMessaging {
    public interface MessageCallback {}

    private CastMessaging() {
    }
}
