/*
 * Runs WebViewHelper.init once; done is set only after init returns, so an init that throws is
 * retried on the next call.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.xmiles.tool.web.WebViewHelper

/** 应用启动后的一次性初始化 */
object GlobalInitializer {
    private var done = false

    fun init() {
        if (done) return
        WebViewHelper.init(Utils.getApp())
        done = true
    }
}
