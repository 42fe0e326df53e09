/*
 * Checks, under Robolectric, that four library pieces the app relies on work in the JVM test
 * setup: ClassMapper building a proxy from a class name, a MultiTypePool lookup, inflation of
 * ActivityNotifyTransplantBinding, and ARouter finding a service by its interface. Each test
 * stands alone and shares no state with the others.
 */
package com.renrilin.stepward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.component.IActivityLifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilin.stepward.databinding.ActivityNotifyTransplantBinding;

import me.drakeet.multitype.MultiTypePool;
import me.mall.proxy.ClassMapper;

import unnamed.WebViewService;
import unnamed.WebViewServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    /**
     * Public, static and with the implicit no-argument constructor; its getName() is
     * com.renrilin.stepward.LibraryPiecesTest$Proxy, the string handed to getProxy below.
     */
    public static class Proxy implements IActivityLifecycle {
    }

    @Test
    public void classMapperBuildsTheNamedProxyAndNullForNoClass() {
        assertTrue(ClassMapper.getProxy(Proxy.class.getName()) instanceof Proxy);
        // An unknown class name must give null, not an exception.
        assertNull(ClassMapper.getProxy("no.such.ProxyClass"));
    }

    @Test
    public void typePoolAnswersMinusOneForAnUnregisteredClass() {
        assertEquals(-1, new MultiTypePool().firstIndexOf(String.class));
    }

    @Test
    public void notifyTransplantBindingInflatesItsRoot() {
        ActivityNotifyTransplantBinding binding = ActivityNotifyTransplantBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertNotNull(binding.getRoot());
        assertTrue(binding.getRoot() instanceof ConstraintLayout);
    }

    @Test
    public void aRouterFindsTheWebViewServiceProvider() {
        assertTrue(ARouter.getInstance().navigation(WebViewService.class) instanceof WebViewServiceProvider);
    }
}
