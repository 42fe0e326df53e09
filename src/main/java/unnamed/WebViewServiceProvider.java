/*
 * Registered under an ARouter path, it implements WebViewService by passing initWebView to
 * WebViewHelper.init; init does nothing.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xmiles.tool.web.WebViewHelper;

@Route(path = "/toolwebview/provider/webviewService")
public class WebViewServiceProvider implements WebViewService {
    @Override
    public void initWebView(Context context) {
        WebViewHelper.init(context);
    }

    @Override
    public void init(Context context) {

    }
}
