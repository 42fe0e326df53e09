/*
 * Shows a full-screen tip dialog that can only be left through its two buttons, because both the
 * back press and the back key are swallowed. The main button sends a report carrying the injected
 * source, tracks an event and finishes. The close button only tracks an event and finishes.
 */
package com.renrilin.stepward.module.dialog.newUser;

import android.view.KeyEvent;

import com.renrilin.stepward.R;
import com.renrilin.stepward.base.activity.BaseActivity;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.book.step.StringResolver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.core.oOO0O;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventTracker;

@Route(path = "/main/Dialog/WheelTipDialogActivity")
public class WheelTipDialogActivity extends BaseActivity {


    @Autowired
    String source;

    /**
     * Builds a JSON object with one fixed resolved pair and a nested object holding source under a
     * resolved key. Its string form is then passed to oOO0O.oOO0oooO with the application context.
     * On a JSONException the stack trace is printed and nothing is sent.
     */
    private void sendReport(String source) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringResolver.resolve(""), StringResolver.resolve(""));
            JSONObject pageInfo = new JSONObject();
            pageInfo.put(StringResolver.resolve(""), source);
            properties.put(StringResolver.resolve(""), pageInfo);
            oOO0O.oOO0oooO(getApplicationContext(), properties.toString());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wheel_tip_dialog;
    }
    //屏蔽back键
    @Override
    public void onBackPressed() {

    }

    //让activity全屏显示
    @Override
    protected boolean isFullScreen() {
        return true;
    }
    @Override
    protected void initView() {
        //点击按钮
        findViewById(R.id.iv_wheel_tip_btn).setOnClickListener(v -> {
            //埋点上报

            sendReport(source);
            EventTracker.track(StringResolver.resolve(""), StringResolver.resolve(""));
            finish();
            // The Sensors click record still runs after finish(), since finish only marks the
            // activity to close and does not stop this handler.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //点击内部关闭按钮
        findViewById(R.id.iv_wheel_tip_close).setOnClickListener(v -> {
            EventTracker.track(StringResolver.resolve(""), StringResolver.resolve(""));
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    //屏蔽back键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key before the base class sees it, which matches the
        // empty onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
