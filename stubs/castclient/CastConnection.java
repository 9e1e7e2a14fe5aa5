/*
 * Stand-in for the Google Play services cast connection: its state (1 = not active).
 */
package castclient;

public class CastConnection {
    public int connectionState;
}
