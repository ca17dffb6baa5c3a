package com.obnolia.ja79ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.obnolia.ja79ds.activity.LaunchActivity;
import com.obnolia.ja79ds.activity.LoginActivity;
import com.obnolia.ja79ds.activity.MainActivity;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.constant.Constant;
import com.obnolia.ja79ds.utils.AppUtil;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The init data, the next screen, the address probe and the retries. */
public class LaunchTest extends AppHost {

    private static Activity launch() {
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the background threads and the main looper run for twenty steps of that clock time. */
    private static void runAWhile(long step) throws InterruptedException {
        // Each of the 20 steps advances the looper by step ms of clock time and sleeps 10 ms of
        // real time; a step of 50 gives 1000 ms of clock time.
        for (int i = 0; i < 20; i++) {
            idleFor(step);
            Thread.sleep(10);
        }
    }

    @Test
    public void noStoredUserOpensLoginAfterTwoSeconds() {
        Activity launch = launch();
        // A nonzero uniqueId marks init data that has been loaded and stored.
        idleUntil(() -> AppUtil.getInitDataResponse().getUniqueId() != 0);
        assertEquals(base, AppUtil.getInitDataResponse().getStaticUrl());
        // No intent by 1900 ms but login by 2100 ms pins the delay at about two seconds of clock
        // time.
        idleFor(1900);
        assertNull(shadowOf(launch).getNextStartedActivity());
        idleFor(200);
        assertEquals(LoginActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void storedUserOpensMainAtOnce() {
        storeUser(1, "me", true);
        Activity launch = launch();
        Intent[] next = new Intent[1];
        // The wait also ends if launch finishes without a recorded intent, so the assert fails
        // instead of timing out.
        idleUntil(() -> (next[0] = shadowOf(launch).getNextStartedActivity()) != null || launch.isFinishing());
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void failedLoadThroughProxyIsRetriedAgainstBaseUrl() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        HttpServer dead = countingServer(requests);
        Constant.PROXY_SERVER_URL = "http://127.0.0.1:" + dead.getAddress().getPort() + "/";
        try {
            launch();
            idleUntil(() -> AppUtil.getInitDataResponse().getUniqueId() != 0);
            assertTrue(Constant.RESET_URL);
            // One failed request to the proxy is enough: RESET_URL is set and the load succeeds
            // against BASE_URL.
            assertEquals(1, requests.get());
        } finally {
            dead.stop(0);
        }
    }

    @Test
    public void failedLoadsStopAtTheSeventh() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        HttpServer dead = countingServer(requests);
        // Both addresses now fail, so no retry can succeed.
        Constant.PROXY_SERVER_URL = Constant.BASE_URL = "http://127.0.0.1:" + dead.getAddress().getPort() + "/";
        try {
            Activity launch = launch();
            idleUntil(() -> requests.get() == 7);
            // A further second of clock time after the seventh request still shows 7, so the
            // retries stop there and launch neither moves on nor finishes.
            runAWhile(50);
            assertEquals(7, requests.get());
            assertNull(shadowOf(launch).getNextStartedActivity());
            assertFalse(launch.isFinishing());
        } finally {
            dead.stop(0);
        }
    }

    @Test
    public void emptyProxyProbesTheTwoAddressesAndLoadsOnlyOnSuccess() throws Exception {
        // An empty proxy makes launch probe two addresses instead of loading.
        Constant.PROXY_SERVER_URL = "";
        Activity launch = launch();
        runAWhile(100);
        // The two addresses can't be reached from here, so nothing loads.
        assertEquals(0, AppUtil.getInitDataResponse().getUniqueId());
        assertNull(shadowOf(launch).getNextStartedActivity());

        String[] answer = new String[1];
        BaseActivity.RequestListener listener = new BaseActivity.RequestListener() {
            @Override
            public void success() {
                answer[0] = "success";
            }

            @Override
            public void fail() {
                answer[0] = "fail";
            }
        };
        String dead = "http://127.0.0.1:" + server.getAddress().getPort() + "/missing";
        ((BaseActivity) launch).checkUrl(dead, base + "config", listener);
        idleUntil(() -> answer[0] != null);
        assertEquals("success", answer[0]);
        answer[0] = null;
        ((BaseActivity) launch).checkUrl(dead, "http://cdn-two.example/icon.jpg", listener);
        idleUntil(() -> answer[0] != null);
        assertEquals("fail", answer[0]);
    }

    /** A server that counts its requests and answers each with an error. */
    private static HttpServer countingServer(AtomicInteger requests) throws Exception {
        // Port 0 on the loopback address takes any free port.
        HttpServer dead = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        dead.createContext("/", exchange -> {
            requests.incrementAndGet();
            // Status 500 with a length of -1 sends the error with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        dead.start();
        return dead;
    }
}
