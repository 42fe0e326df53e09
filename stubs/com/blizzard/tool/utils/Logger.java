/*
 * Stand-in for the tool library's logger (not served): hands on to android.util.Log.
 */
package com.blizzard.tool.utils;

import android.util.Log;

public final class Logger {
    public static String currentTag = "stepward";

    private Logger() {
    }

    public static void debug(String message) {
        Log.d(currentTag, String.valueOf(message));
    }

    public static void d(String message) {
        debug(message);
    }

    public static void info(String message) {
        Log.i(currentTag, String.valueOf(message));
    }

    public static void log(String message) {
        info(message);
    }

    public static void log(String tag, String message) {
        Log.i(tag == null || tag.isEmpty() ? currentTag : tag, String.valueOf(message));
    }
}
