/*
 * Every overload ends in track(event, JSONObject), which sends to the StatisticsManager bound to
 * the application context. String values become a single "value" property; for example,
 * trackAction("share") sends event "action" with {"value":"share"}. trackEvent and report pass
 * straight through.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.statistics.StatisticsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点：事件交给统计 SDK 上报
 */
public final class EventTracker {
    private EventTracker() {
    }

    public static void track(String event) {
        track(event, new JSONObject());
    }

    public static void track(String event, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track(event, properties);
    }

    public static void track(String event, JSONObject properties) {
        StatisticsManager.getInstance(Utils.getApp()).track(event, properties);
    }

    public static void trackEvent(String event, String value) {
        track(event, value);
    }

    public static void trackAction(String action) {
        track("action", action);
    }

    public static void report(String event, JSONObject properties) {
        track(event, properties);
    }
}
