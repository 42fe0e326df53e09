/*
 * Part of the stand-in for the ad SDK (not served, not rebuilt; see README).
 * The ad cache: Oo00oOo(context, request) loads an ad for the position ahead of its use.
 */
package com.xm.ark.adcore.ad.cache;

import android.content.Context;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.HashMap;
import java.util.Map;

public final class o0O0O000 {
    private static final o0O0O000 INSTANCE = new o0O0O000();
    private final Map<String, AdWorker> cache = new HashMap<>();

    private o0O0O000() {
    }

    public static o0O0O000 oo0ooo() {
        return INSTANCE;
    }

    public void Oo00oOo(Context context, SceneAdRequest request) {
        if (cache.containsKey(request.getPosition())) {
            return;
        }
        AdWorker worker = new AdWorker(context.getApplicationContext(), request);
        cache.put(request.getPosition(), worker);
        worker.OoooOO0();
    }
}
