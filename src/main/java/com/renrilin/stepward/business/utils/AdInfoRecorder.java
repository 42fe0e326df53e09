/*
 * Saves the position of the last ad loaded for each scene under one preference key per scene, and
 * logs it.
 */
package com.renrilin.stepward.business.utils;

import com.blankj.utilcode.util.SPUtils;
import com.blizzard.tool.utils.Logger;
import com.xm.ark.adcore.core.bean.AdInfo;

/**
 * 广告信息记录：每个场景最近一次加载到的广告位，保存在本地
 */
public final class AdInfoRecorder {
    private static final String KEY_PREFIX = "ad_info_";

    private AdInfoRecorder() {
    }

    public static void record(String scene, AdInfo adInfo) {
        // A null ad is ignored, so the previous position for that scene is kept.
        if (adInfo == null) {
            return;
        }
        // Key is the prefix plus the scene, for example "ad_info_splash"; a new ad for the same
        // scene overwrites the old position.
        SPUtils.getInstance().put(KEY_PREFIX + scene, adInfo.getPosition());
        Logger.log("ad info " + scene + " " + adInfo.getPosition());
    }
}
