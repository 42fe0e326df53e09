/*
 * Builds a JSON object of page, element, action and value, plus one optional extra pair, and hands
 * it to EventTracker under the event name. The track and logEvent overloads all end in
 * trackWithExtra.
 */
package com.renrilin.stepward.base.utils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventTracker;

/**
 * 页面事件埋点：按字段组装后交给 EventTracker
 */
public final class EventLogger {
    private EventLogger() {
    }

    public static void track(String event, String page, String element, String action, String value) {
        // Passing a null extraKey means no extra field is added.
        trackWithExtra(event, page, element, action, value, null, null);
    }

    /**
     * Same result as track; kept as a second name for the same call.
     */
    public static void logEvent(String event, String page, String element, String action, String value) {
        track(event, page, element, action, value);
    }

    public static void trackWithExtra(String event, String page, String element, String action,
                                      String value, String extraKey, String extraValue) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("page", page);
            properties.put("element", element);
            properties.put("action", action);
            properties.put("value", value);
            // The extra pair is added only when a key is given.
            if (extraKey != null) {
                properties.put(extraKey, extraValue);
            }
        } catch (JSONException e) {
            // The error is only printed; the event is still sent with whatever fields were added
            // before it.
            e.printStackTrace();
        }
        // Runs after the try block, so each call sends exactly one event even when building the
        // properties failed.
        EventTracker.track(event, properties);
    }

    public static void logEvent(String event, String page, String element, String action,
                                String value, String extraKey, String extraValue) {
        trackWithExtra(event, page, element, action, value, extraKey, extraValue);
    }
}
