/*
 * Stand-in for an outside logging interface: a sink for debug lines (RetroHelpers writes them to Logcat).
 */
package logging;

public interface LogSink {
    void logDebug(String tag, String message);
}
