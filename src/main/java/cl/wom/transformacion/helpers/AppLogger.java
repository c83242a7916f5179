package cl.wom.transformacion.helpers;

import android.util.Log;

/**
 * Logging facade over android.util.Log. The short names are the levels: e, error and logError
 * write errors, warn warnings, logInfo and b information, and d, debug and log debug lines.
 */
public class AppLogger {

    /** Instance view of the same facade, for callers that log through AppLogger.logger. */
    public static final Logger logger = new Logger();

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        e(tag, msg, throwable);
    }

    public static void logError(String tag, String msg) {
        e(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void b(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable throwable) {
        Log.d(tag, String.valueOf(msg), throwable);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static final class Logger {

        private Logger() {
        }

        public void d(String tag, String msg, Throwable throwable) {
            AppLogger.d(tag, msg, throwable);
        }

        public void log(String tag, String msg) {
            AppLogger.log(tag, msg);
        }
    }
}
