/*
 * Red-envelope login page. newInstance stores the envelope id as its only argument in the
 * fragment's arguments Bundle, which survives the fragment being recreated.
 */
package com.renrilin.stepward.module.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 登录页（红包样式）：红包 id 保存在参数中
 */
public class LoginFragmentRedEnvelopeStyle extends Fragment {
    static final String ARG_RED_ENVELOPE_ID = "redEnvelopeId";

    public static LoginFragmentRedEnvelopeStyle newInstance(long redEnvelopeId) {
        LoginFragmentRedEnvelopeStyle fragment = new LoginFragmentRedEnvelopeStyle();
        Bundle args = new Bundle();
        args.putLong(ARG_RED_ENVELOPE_ID, redEnvelopeId);
        fragment.setArguments(args);
        return fragment;
    }
}
