/*
 * Part of the stand-in for the ad SDK (not served, not rebuilt; see README).
 * What a worker knows of the ad it loaded.
 */
package com.xm.ark.adcore.core.bean;

public class AdInfo {
    private final String position;

    public AdInfo(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }
}
