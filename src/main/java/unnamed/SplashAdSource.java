/*
 * A splash ad source that, when params supply a banner container, wraps rendering in a SplashStyle
 * bound to that container. It keeps at most one style alive and destroys it in destroy.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.SplashStyle;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

/**
 * Description：开屏广告数据源
 */
public class SplashAdSource extends BaseSplashAdSource {

    private SplashStyle splashStyle;

    public SplashAdSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPosition,
            IAdListener adListener, AdWorkerParams workerParams, String sceneAdId) {
        super(context, adSource, adPosition, adListener, workerParams, sceneAdId);
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the style is released, and the field is cleared so a
        // second destroy does nothing.
        super.destroy();
        if (splashStyle != null) {
            splashStyle.destroy();
            splashStyle = null;
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender binding) {
        // A null params or a null container falls back to the base render.
        ViewGroup parent = params == null ? null : params.getBannerContainer();
        if (parent == null) {
            return super.wrapperRender(binding);
        } else {
            SplashStyle newRender = new SplashStyle(application, parent);
            // The previous style is destroyed before it is replaced, so only the newest stays
            // alive.
            if (splashStyle != null) {
                splashStyle.destroy();
            }
            splashStyle = newRender;
            return newRender;
        }
    }
}
