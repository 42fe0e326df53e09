/*
 * Reads this device's A/B bucket and reports it to EventTracker as an "ab_bucket" event each time
 * load is called.
 */
package com.renrilin.stepward.business.ab;

import com.blizzard.tool.bucket.BucketManager;

import unnamed.EventTracker;

/**
 * A/B 实验：读取本机所在的分组并上报
 */
public final class CommonABTestManager {
    private CommonABTestManager() {
    }

    public static void load() {
        EventTracker.track("ab_bucket", BucketManager.getInstance().getBucket());
    }
}
