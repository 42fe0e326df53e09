/*
 * Part of the stand-in for the ad SDK (not served, not rebuilt; see README).
 * A thin controller over one ad worker: Oo00oOo() loads, oo0ooo(activity) shows, oOoOOOO() destroys.
 */
package com.xm.ark.ext;

import android.app.Activity;

import com.xm.ark.adcore.core.AdWorker;

public class oo0ooo {
    private final AdWorker worker;

    public oo0ooo(AdWorker worker) {
        this.worker = worker;
    }

    public void Oo00oOo() {
        worker.OoooOO0();
    }

    public void oo0ooo(Activity activity) {
        worker.oo0oOOoO(activity);
    }

    public void oOoOOOO() {
        worker.ooO00o0();
    }
}
