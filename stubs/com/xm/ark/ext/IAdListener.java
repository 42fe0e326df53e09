/*
 * Part of the stand-in for the ad SDK (not served, not rebuilt; see README).
 * A thin controller over one ad worker: load, show, destroy.
 */
package com.xm.ark.ext;

import android.app.Activity;

import com.xm.ark.adcore.core.AdWorker;

public class IAdListener {
    private final AdWorker worker;

    public IAdListener(AdWorker worker) {
        this.worker = worker;
    }

    public void load() {
        worker.OoooOO0();
    }

    public void show(Activity activity) {
        worker.oo0oOOoO(activity);
    }

    public void destroy() {
        worker.ooO00o0();
    }
}
