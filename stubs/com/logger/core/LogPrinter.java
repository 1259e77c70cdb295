// Stand-in for the com.logger.core LogPrinter logging library (not served here).
package com.logger.core;

import android.util.Log;

/**
 * Writes to android.util.Log under the tag "LogPrinter", or under the tag given to tag(String).
 * A message with arguments is formatted with String.format.
 */
public class LogPrinter {

    private static final Printer DEFAULT = new Printer("LogPrinter");

    public static Printer tag(String tag) {
        return new Printer(tag);
    }

    public static void print(String message) {
        DEFAULT.d(message);
    }

    public static void d(String message, Object... args) {
        DEFAULT.d(message, args);
    }

    public static void e(String message, Object... args) {
        DEFAULT.e(message, args);
    }

    public static void error(Throwable throwable, String message, Object... args) {
        DEFAULT.error(throwable, message, args);
    }

    public static void warn(String message) {
        DEFAULT.warn(message);
    }

    public static void info(String message) {
        DEFAULT.info(message);
    }

    public static class Printer {
        private final String tag;

        Printer(String tag) {
            this.tag = tag;
        }

        private static String format(String message, Object... args) {
            return args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args);
        }

        public void d(String message, Object... args) {
            Log.d(tag, format(message, args));
        }

        public void e(String message, Object... args) {
            Log.e(tag, format(message, args));
        }

        public void error(Throwable throwable, String message, Object... args) {
            Log.e(tag, format(message, args), throwable);
        }

        public void warn(String message) {
            Log.w(tag, String.valueOf(message));
        }

        public void info(String message) {
            Log.i(tag, String.valueOf(message));
        }
    }
}
