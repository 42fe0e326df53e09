/*
 * Stand-in for the tool library's web view setup (not served): readies WebView for the app, once.
 */
package com.xmiles.tool.web;

import android.content.Context;
import android.webkit.CookieManager;

public final class WebViewHelper {
    private static boolean initialized;

    private WebViewHelper() {
    }

    public static void init(Context context) {
        if (initialized) {
            return;
        }
        CookieManager.getInstance().setAcceptCookie(true);
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
