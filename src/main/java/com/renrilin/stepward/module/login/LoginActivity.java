/*
 * Login screen that places one of two login fragments into fl_content, picking the variant from
 * the style value injected through ARouter and passing the red envelope id to the red envelope
 * variant.
 */
package com.renrilin.stepward.module.login;

import androidx.fragment.app.Fragment;

import com.renrilin.stepward.R;
import com.renrilin.stepward.base.activity.BaseActivity;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.book.step.StringResolver;

@Route(path = "/account/login")
public class LoginActivity extends BaseActivity {

    @Autowired
    int style;

    @Autowired
    long redEnvelopeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void initView() {
        Fragment fragment;
        // After recreation the fragment manager may already hold the fragment under this tag, so
        // it is reused instead of creating a second one.
        if (getSupportFragmentManager().findFragmentByTag(StringResolver.resolve("")) != null) {
            fragment = getSupportFragmentManager().findFragmentByTag(StringResolver.resolve(""));
        } else {
            // Only style 1 selects the red envelope variant; any other value, including the
            // default 0, gives the plain login fragment.
            if (style == 1) {
                fragment = LoginFragmentRedEnvelopeStyle.newInstance(redEnvelopeId);
            } else {
                fragment = LoginFragment.newInstance();
            }
        }

        if (fragment != null && !fragment.isAdded()) {
            // commitNow adds the fragment synchronously, so it is attached by the time initView
            // returns.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment, StringResolver.resolve("")).commitNow();
        }
    }
}
