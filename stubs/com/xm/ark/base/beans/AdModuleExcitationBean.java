/*
 * Part of the stand-in for the ad SDK (not served, not rebuilt; see README).
 * AdModuleExcitationBean: the reward ("excitation") a web page asks its host to show, as the page
 * sends it (a JSON object).
 */
package com.xm.ark.base.beans;

import org.json.JSONObject;

public class AdModuleExcitationBean {
    private final JSONObject data;

    public AdModuleExcitationBean(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }
}
