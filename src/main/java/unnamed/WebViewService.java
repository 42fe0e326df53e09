/*
 * ARouter provider contract; an implementation sets up WebView with the given context.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 路由服务：初始化 WebView
 */
public interface WebViewService extends IProvider {
    void initWebView(Context context);
}
