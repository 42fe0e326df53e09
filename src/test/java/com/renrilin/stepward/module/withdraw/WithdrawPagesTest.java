/*
 * Opens the withdraw detail and success pages and checks the WebView each page hosts in
 * with_draw_webview: the address it loads, the height of the status bar spacer, the back button,
 * and the calls a page can make through its JavaScript bridge. The bridge object is taken from
 * Robolectric's WebView shadow by its registered name, and its methods are called by reflection,
 * as page script would call them.
 */
package com.renrilin.stepward.module.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.blankj.utilcode.util.BarUtils;
import com.renrilin.stepward.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WithdrawPagesTest {
    /**
     * Same as UrlBuilder.DEFAULT_BASE_URL; no test here sets the base URL preference, so both
     * pages are expected to load that default.
     */
    private static final String BASE = "http://localhost:8080/";

    private static <T extends Activity> T open(Class<T> page, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), page);
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private static WebView webViewOf(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.with_draw_webview);
        // Assumes the WebView is the container's first child.
        return (WebView) container.getChildAt(0);
    }

    private static Object bridgeOf(Activity activity) {
        return Shadows.shadowOf(webViewOf(activity)).getJavascriptInterface(WithDrawWebView.JS_NAME);
    }

    private static Object call(Object bridge, String name) throws Exception {
        // getMethod finds only public methods; setAccessible still matters when such a method
        // belongs to a class that is not public.
        java.lang.reflect.Method method = bridge.getClass().getMethod(name);
        method.setAccessible(true);
        return method.invoke(bridge);
    }

    @Test
    public void detailPageLoadsItsAddressUnderTheStatusBarAndBackCloses() {
        WithdrawDetailActivity page = open(WithdrawDetailActivity.class, new Intent());
        assertEquals(BASE, Shadows.shadowOf(webViewOf(page)).getLastLoadedUrl());
        // The spacer view's height must equal the status bar height.
        assertEquals(BarUtils.getStatusBarHeight(),
                page.findViewById(R.id.bar_status_bar).getLayoutParams().height);
        assertFalse(page.isFinishing());
        page.findViewById(R.id.img_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void successPageLoadsItsAddressAndBackCloses() {
        WithdrawSuccessActivity page = open(WithdrawSuccessActivity.class, new Intent());
        assertEquals(BASE, Shadows.shadowOf(webViewOf(page)).getLastLoadedUrl());
        page.findViewById(R.id.img_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageCallsReachTheHostThroughTheWebView() throws Exception {
        // every hidden extra key is "": the injected timestamp is the one value left under it
        WithdrawSuccessActivity page = open(WithdrawSuccessActivity.class,
                new Intent().putExtra("", 1700000000000L));
        Object bridge = bridgeOf(page);
        String json = (String) call(bridge, "getParamsJson");
        assertEquals(1700000000000L, new JSONObject(json).getLong(""));

        call(bridge, "close");
        // close does not finish the page at once; it posts work to the main looper, which the idle
        // below runs.
        assertFalse(page.isFinishing());
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }
}
