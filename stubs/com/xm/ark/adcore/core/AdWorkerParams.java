/*
 * Part of the stand-in for the ad SDK (not served, not rebuilt; see README).
 * Where a banner ad is shown; without a container the ad is a full-screen one.
 */
package com.xm.ark.adcore.core;

import android.view.ViewGroup;

public class AdWorkerParams {
    private ViewGroup bannerContainer;

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }
}
