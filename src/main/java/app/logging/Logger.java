package app.logging;

import android.util.Log;

import java.util.Locale;

/** Writes formatted messages to the Android log under one tag. */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /** Formats the message with the arguments, if any, and logs it at the given priority. */
    public void log(int priority, String format, Object... args) {
        String message = args.length > 0 ? String.format(Locale.US, format, args) : format;
        Log.println(priority, tag, message);
    }
}
