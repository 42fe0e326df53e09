/*
 * Stand-in for the tool library's URL builder (not served): joins a path to the server's base
 * address, a setting (preference "base_url") whose default is this machine.
 */
package com.blizzard.tool.network;

import com.blankj.utilcode.util.SPUtils;

public final class UrlBuilder {
    public static final String KEY_BASE_URL = "base_url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    private UrlBuilder() {
    }

    public static String getBaseUrl() {
        return SPUtils.getInstance().getString(KEY_BASE_URL, DEFAULT_BASE_URL);
    }

    public static String buildUrl(String path) {
        String base = getBaseUrl();
        if (path == null || path.isEmpty()) {
            return base;
        }
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        return base.endsWith("/") || path.startsWith("/") ? base + path : base + "/" + path;
    }
}
