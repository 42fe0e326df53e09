/*
 * Stand-in for the app's hidden-string helper (not in this source). The real class turns a hidden
 * key into its text; here every string is handed back unchanged (see README).
 */
package com.book.step;

public final class StringResolver {
    private StringResolver() {
    }

    public static String resolve(String value) {
        return value;
    }
}
