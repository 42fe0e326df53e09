/*
 * Stand-in for the library's hidden-string helper (not in this source): every string is handed
 * back unchanged (see README).
 */
package com.xmiles.step_xmiles;

public final class Strings {
    private Strings() {
    }

    public static String text(String value) {
        return value;
    }
}
