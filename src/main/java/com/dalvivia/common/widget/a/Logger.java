/*
 * Static logging helpers that forward each call to com.orhanobut.logger.Logger. The tag variants
 * first call t(tag) on that logger and then log through the returned printer. logObject and
 * logObjectWithTag first turn any value into text with objectToString, which picks a format from
 * the value's runtime type: throwables, strings, one- and two-dimensional arrays, collections,
 * maps, or ObjectFormatter for anything else.
 */
package com.dalvivia.common.widget.a;

import android.util.Pair;

import java.util.Collection;
import java.util.Map;

/**
 * Static logging wrapper that delegates to com.orhanobut.logger.Logger.
 */
public class Logger {

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private Logger() {
    }

    public static void logSeparator(String str) {
        com.orhanobut.logger.Logger.d(str);
    }

    /** @see com.orhanobut.logger.Logger#d(String, Object...) */
    public static void d(String msg, Object... arg) {
        com.orhanobut.logger.Logger.d(msg, arg);
    }

    /** @see com.orhanobut.logger.Logger#d(String, Object...) */
    public static void d(String tag, String msg, Object... arg) {
        com.orhanobut.logger.Logger.t(tag).d(msg, arg);
    }

    /** @see com.orhanobut.logger.Logger#e(String, Object...) */
    public static void e(String msg, Object... arg) {
        com.orhanobut.logger.Logger.e(msg, arg);
    }

    /** @see com.orhanobut.logger.Logger#e(String, Object...) */
    public static void e(String tag, String msg, Object... arg) {
        com.orhanobut.logger.Logger.t(tag).e(msg, arg);
    }

    /** @see com.orhanobut.logger.Logger#e(Throwable, String, Object...) */
    public static void errorWithThrowable(Throwable throwable, String msg, Object... arg) {
        com.orhanobut.logger.Logger.e(throwable, msg, arg);
    }

    /** @see com.orhanobut.logger.Logger#e(Throwable, String, Object...) */
    public static void errorWithThrowableAndTag(String tag, Throwable throwable, String msg, Object... arg) {
        com.orhanobut.logger.Logger.t(tag).e(throwable, msg, arg);
    }

    /** @see com.orhanobut.logger.Logger#w(String, Object...) */
    public static void warn(String msg) {
        // Unlike d and e, warn and info take no format arguments and pass the message on alone.
        com.orhanobut.logger.Logger.w(msg);
    }

    /** @see com.orhanobut.logger.Logger#w(String, Object...) */
    public static void warnWithTag(String tag, String msg) {
        com.orhanobut.logger.Logger.t(tag).w(msg);
    }

    /** @see com.orhanobut.logger.Logger#i(String, Object...) */
    public static void info(String msg) {
        com.orhanobut.logger.Logger.i(msg);
    }

    /** @see com.orhanobut.logger.Logger#i(String, Object...) */
    public static void infoWithTag(String tag, String msg) {
        com.orhanobut.logger.Logger.t(tag).i(msg);
    }

    public static void logObject(Object object) {
        com.orhanobut.logger.Logger.d(objectToString(object));
    }

    public static void logObjectWithTag(String tag, Object object) {
        com.orhanobut.logger.Logger.t(tag).d(objectToString(object));
    }

    /**
     * The order of checks matters: a Throwable or a String is matched before the array, Collection
     * and Map branches, and any other value goes to ObjectFormatter.
     */
    private static String objectToString(Object resultObj) {
        String simpleName, result = null;

        if (resultObj != null) {
            simpleName = resultObj.getClass().getSimpleName();

            // possible object situation as follow
            if (resultObj instanceof Throwable) {
                result = resultObj.toString();
            } else if (resultObj instanceof String) {
                result = (String) resultObj;
            } else if (resultObj.getClass().isArray()) {
                // This text is kept only when the dimension count is neither 1 nor 2, because no
                // switch case matches then.
                result = "Temporarily not support more than two dimensional Array!";
                Pair arrayFormat;

                switch (ArrayUtils.countDimensions(resultObj)) {
                    case 1:
                        arrayFormat = ArrayUtils.formatArray(resultObj);
                        // For an int[] holding 1, 2, 3, the simple name "int[]" becomes "int[3]
                        // {\n", followed by "[1,\t2,\t3]" and a newline.
                        result = simpleName.replace("[]", "[" + arrayFormat.first + "] {\n") +
                                arrayFormat.second + "\n";
                        break;
                    case 2:
                        arrayFormat = ArrayUtils.format2DArray(resultObj);
                        Pair math = (Pair) arrayFormat.first;
                        // For an int[2][3], "int[2][3] {\n" comes before the rows, each on its own
                        // line. The second size is taken only from the length of the first row.
                        result = simpleName.replace("[][]", "[" + math.first + "][" + math.second + "] {\n") +
                                arrayFormat.second + "\n";
                        break;
                }

            } else if (resultObj instanceof Collection) {
                final Collection collection = (Collection) resultObj;
                result = String.format("%s size = %d [\n", simpleName, collection.size());

                if (!collection.isEmpty()) {
                    int flag = 0;

                    for (Object object : collection) {
                        // flag is compared before it is incremented. With three elements, entries
                        // 0 and 1 end with ",\n" and entry 2 ends with "\n".
                        result += String.format("[%d]:%s%s", flag, ObjectFormatter.format(object), (flag++ < collection.size() - 1) ? ",\n" : "\n");
                    }
                }
            } else if (resultObj instanceof Map) {
                Map map = (Map) resultObj;
                Object key;
                result = simpleName + " {\n";
                Object value;

                for (Object object : map.keySet()) {
                    key = object;
                    value = map.get(key);
                    // Each entry becomes "[key -> value]" on its own line, in the order the map's
                    // keySet returns.
                    result += String.format("[%s -> %s]\n", ObjectFormatter.format(key), ObjectFormatter.format(value));
                }
            } else {
                result = ObjectFormatter.format(resultObj);
            }
        } else {
            // A null value skips every type check and goes straight to ObjectFormatter.
            result = ObjectFormatter.format(resultObj);
        }

        return result;
    }
}
