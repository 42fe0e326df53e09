/*
 * Builds a fresh AdWorkerParams on each call, sets the given container as its banner container,
 * and wraps a new AdWorker for the position and listener in an oo0ooo. No state is kept between
 * calls.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.ext.oo0ooo;

/**
 * 广告加载：为广告位创建 AdWorker（有容器时为容器内展示的广告）
 */
public final class AdLoader {
    private AdLoader() {
    }

    public static oo0ooo load(Activity activity, String position, ViewGroup container, IAdListener listener) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        return new oo0ooo(new AdWorker(activity, new SceneAdRequest(position), params, listener));
    }
}
