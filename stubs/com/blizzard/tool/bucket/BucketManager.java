/*
 * Stand-in for the tool library's A/B bucket manager (not served): the bucket this device was
 * given, kept in preferences (blankj SPUtils); "default" until one is stored.
 */
package com.blizzard.tool.bucket;

import com.blankj.utilcode.util.SPUtils;

public final class BucketManager {
    public static final String KEY_BUCKET = "bucket";
    private static final BucketManager INSTANCE = new BucketManager();

    private BucketManager() {
    }

    public static BucketManager getInstance() {
        return INSTANCE;
    }

    public String getBucket() {
        return SPUtils.getInstance().getString(KEY_BUCKET, "default");
    }
}
