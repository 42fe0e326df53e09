/*
 * Plain-style login page; newInstance creates it with no arguments.
 */
package com.renrilin.stepward.module.login;

import androidx.fragment.app.Fragment;

/**
 * 登录页（普通样式）
 */
public class LoginFragment extends Fragment {

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }
}
