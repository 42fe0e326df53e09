/*
 * Tab page that shows its page name from the arguments as a centred grey TextView and lets the
 * host ask whether it may close or handle back. The defaults allow closing and leave the back key
 * to the host.
 */
package com.renrilin.stepward.base.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 主页 tab 的页面：显示页面名；返回键默认不拦截，页面可关闭
 */
public class BaseFragment extends Fragment {
    public static final String KEY_PAGE_NAME = "page_name";

    /**
     * The Bundle should carry KEY_PAGE_NAME; without it the page shows an empty string.
     */
    public static BaseFragment newInstance(Bundle arguments) {
        BaseFragment fragment = new BaseFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is built in code at 24sp, so no layout resource is needed.
        TextView view = new TextView(inflater.getContext());
        view.setText(getPageName());
        view.setTextColor(Color.DKGRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public String getPageName() {
        // Returns "" both when there are no arguments and when the key is missing, so callers
        // never get null from this path.
        return getArguments() == null ? "" : getArguments().getString(KEY_PAGE_NAME, "");
    }

    /** 页面是否允许关闭 */
    public boolean canFinish() {
        // Overridable; returning false lets a page refuse to close.
        return true;
    }

    /** 页面自己处理返回键时返回 true */
    public boolean onBackPressed() {
        // False means the host handles the back key itself.
        return false;
    }
}
