/*
 * Immutable data for one main-screen tab. It is built from a JSON object by fromJson, or directly,
 * and read through getters.
 */
package com.renrilin.stepward.module.main.bean;

import org.json.JSONObject;

/**
 * 主页 tab：id、标题；url 不空的 tab 打开该地址而不切换，locked 的 tab 要先完成新人引导
 */
public class MainTabBean {
    private final int id;
    private final String title;
    private final String url;
    private final boolean locked;

    public MainTabBean(int id, String title, String url, boolean locked) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.locked = locked;
    }

    /**
     * Missing fields fall back to optInt, optString and optBoolean defaults: id 0, empty title and
     * url, and locked false. MainPresenter treats an empty url as a normal switching tab.
     */
    public static MainTabBean fromJson(JSONObject json) {
        return new MainTabBean(json.optInt("id"), json.optString("title"),
                json.optString("url", ""), json.optBoolean("locked"));
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLocked() {
        return locked;
    }
}
