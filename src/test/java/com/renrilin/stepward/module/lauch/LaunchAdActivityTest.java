/*
 * Checks where LaunchAdActivity routes after startup and how NetUtil reports requests, against a
 * local HttpServer whose address is written into the base URL preference. serve starts a server
 * that answers every path with a fixed status and no body, and freePort gives a port with nothing
 * listening, for the refused-connection case. Requests finish off the main thread, so idleUntil
 * alternates main-looper time with real sleeps until a condition holds. The server is stopped
 * after each test.
 */
package com.renrilin.stepward.module.lauch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blizzard.tool.network.UrlBuilder;
import com.renrilin.stepward.base.utils.NetUtil;
import com.renrilin.stepward.module.login.LoginActivity;
import com.renrilin.stepward.module.main.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchAdActivityTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(int status) throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        pointAt(server.getAddress().getPort());
    }

    private void pointAt(int port) {
        // Written under UrlBuilder.KEY_BASE_URL with a trailing slash, so request paths join
        // directly onto it.
        SPUtils.getInstance().put(UrlBuilder.KEY_BASE_URL, "http://localhost:" + port + "/");
    }

    private int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The socket closes on return, leaving a port that was free a moment ago and now has
            // no listener.
            return socket.getLocalPort();
        }
    }

    /** Runs posted work until the condition holds, letting background requests finish. */
    private static boolean idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds, each with 100 ms of looper time and a 25 ms real sleep: about 20 s
        // of looper time and at least 5 s of wall time before giving up.
        for (int i = 0; i < 200; i++) {
            if (done.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives background threads time to post their results to the main
            // looper.
            Thread.sleep(25);
        }
        return false;
    }

    private void assertRoutesTo(Class<?> page, Intent intent) throws Exception {
        LaunchAdActivity activity = Robolectric.buildActivity(LaunchAdActivity.class, intent).setup().get();
        // the permission request comes first; the route follows the startup view and the request
        assertTrue(idleUntil(() -> {
            // getNextStartedActivity removes the intent it returns, so each round only sees
            // activities started since the round before.
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && page.getName().equals(next.getComponent().getClassName());
        }));
        // The splash must finish itself once it has routed.
        assertTrue(activity.isFinishing());
    }

    private void assertRoutesToMain() throws Exception {
        assertRoutesTo(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), LaunchAdActivity.class));
    }

    @Test
    public void splashOpensThePageThatItsIntentNamesByPath() throws Exception {
        serve(200);
        assertRoutesTo(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LaunchAdActivity.class)
                .putExtra("", "/account/login"));
    }

    @Test
    public void splashRoutesToTheMainScreenWhenTheServerAnswers() throws Exception {
        serve(200);
        assertRoutesToMain();
    }

    @Test
    public void splashStillRoutesWhenNothingListens() throws Exception {
        // Nothing listens on this port, so the request fails, and the splash must route to the
        // main screen anyway.
        pointAt(freePort());
        assertRoutesToMain();
    }

    @Test
    public void requestSucceedsOnlyOnASuccessStatus() throws Exception {
        serve(200);
        assertEquals("success", answer());
        // The first server is stopped before serve replaces the field with a new server on another
        // port.
        server.stop(0);
        serve(500);
        assertEquals("failure", answer());
        server.stop(0);
        // Clearing the field keeps stopServer from stopping a server that is already stopped.
        server = null;
        pointAt(freePort());
        assertEquals("failure", answer());
    }

    private String answer() throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        // Only which of the two callbacks runs is recorded; the first result set is the one
        // returned.
        NetUtil.instance.request(() -> {
            result.set("success");
            return null;
        }, () -> {
            result.set("failure");
            return null;
        });
        assertTrue(idleUntil(() -> result.get() != null));
        assertNotNull(result.get());
        return result.get();
    }
}
