/*
 * Part of the stand-in for the ad SDK (not served, not rebuilt; see README).
 * The ad position a worker loads.
 */
package com.xm.ark.base.common.ad;

public class SceneAdRequest {
    private final String position;

    public SceneAdRequest(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }
}
