/*
 * Runs the notification service that the main screen starts, over a real websocket to the
 * `JobSupport` server, and checks what it does with pushed frames. `connect` follows the intents
 * from login to the main screen to `SocketService`, swaps the service's speech synthesizer for a
 * recording subclass, and waits for the socket and the heartbeat timer. The tests then push
 * frames, drop or stop the server, or destroy the service, and they read the service's private
 * fields through `ReflectionHelpers`. `stopService` destroys any service a test leaves behind. The
 * last test replaces xUtils' HTTP manager with a proxy that answers every request with an empty
 * body.
 */
package com.dw.dwssp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.activity.PublicMainActivity;
import com.dw.dwssp.activity.WebActivity;
import com.dw.dwssp.login.LoginActivity;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.HttpManager;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Pushed notifications: the socket the main screen's service keeps, each message shown and read aloud. */
public class SocketServiceJobTest extends JobSupport {
    /**
     * A `CopyOnWriteArrayList`, so it can be appended from whatever thread calls `startSpeaking`
     * while `waitFor` reads it.
     */
    private final List<String> spoken = new CopyOnWriteArrayList<>();
    private ServiceController<SocketService> service;
    private boolean speechReleased;

    /** Logs in as 张三, opens the main screen and runs the service it started, until its socket is open. */
    private void connect() {
        LoginActivity login = logIn("13800000001", "123456");
        PublicMainActivity main = Robolectric.buildActivity(PublicMainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // `create` runs only `onCreate`, with the intent the main screen actually started.
        service = Robolectric.buildService(SocketService.class, shadowOf(main).getNextStartedService()).create();
        // The field is replaced right after `onCreate`, and both overrides call `super`, so speech
        // behaves as before apart from being recorded.
        ReflectionHelpers.setField(service.get(), "mTts", new SpeechSynthesizer() {
            @Override
            public int startSpeaking(String text, SynthesizerListener listener) {
                spoken.add(text);
                return super.startSpeaking(text, listener);
            }

            @Override
            public void destroy() {
                speechReleased = true;
                super.destroy();
            }
        });
        // onOpen sets the socket before it starts the heartbeat, so both are waited for.
        waitFor("the socket", () -> server.socketCount("1001") == 1 && socket() != null
                && ReflectionHelpers.getField(ReflectionHelpers.getField(service.get(), "mTimerHelper"), "timer") != null);
    }

    private Object socket() {
        // Returns the raw field value; tests compare it by identity to tell a reconnect from the
        // same socket.
        return ReflectionHelpers.getField(service.get(), "mWebSocket");
    }

    /** Lets a second of real time pass, running the main looper meanwhile. */
    private static void aSecond() {
        // The deadline uses `System.currentTimeMillis`, so the wait lasts a real second however
        // far the looper's own clock moves.
        long end = System.currentTimeMillis() + 1000;
        waitFor("a second", () -> System.currentTimeMillis() > end);
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification the shadow manager currently holds, in no order the tests rely on.
        return shadowOf(manager).getAllNotifications();
    }

    @After
    public void stopService() {
        // `connect` may have thrown before assigning the field, or a test may already have
        // destroyed the service and nulled it.
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void eachPushedMessageIsShownWithItsOwnPageAndReadAloud() {
        connect();

        server.push("1001", "您上报的事件已受理", "2001");
        // Two messages with different event ids, 2001 and 2004, must give two separate
        // notifications.
        server.push("1001", "您上报的事件已办结", "2004");

        waitFor("the notifications", () -> notifications().size() == 2);
        List<String> urls = new ArrayList<>();
        for (Notification notification : notifications()) {
            // `getSavedIntent` exposes the intent inside the tap's `PendingIntent`, which must
            // open `WebActivity`.
            Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(WebActivity.class.getName(), tap.getComponent().getClassName());
            // Text and URL are joined so that sorting by text gives a fixed order, whichever
            // notification arrived first.
            urls.add(shadowOf(notification).getContentText() + " " + tap.getStringExtra("url"));
        }
        Collections.sort(urls);
        // Each URL carries its own event id; for example, push id 2001 gives eventid=2001, so the
        // two taps do not share one page.
        assertEquals(Arrays.asList(
                "您上报的事件已办结 https://cp.app.example/tel.html#/eventdetail?eventid=2004&sfybt=1",
                "您上报的事件已受理 https://cp.app.example/tel.html#/eventdetail?eventid=2001&sfybt=1"), urls);
        // Only the first message is awaited, since the second may still be queued behind it.
        waitFor("the speech", () -> spoken.contains("您上报的事件已受理"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void numericFramesAreSkipped() {
        connect();
        Object socket = socket();

        // The server's private sockets map is read while holding the server's own monitor.
        synchronized (server) {
            ((Map<String, List<org.java_websocket.WebSocket>>) ReflectionHelpers.getField(server, "sockets")).get("1001").get(0).send("0");
        }
        server.push("1001", "新消息", "2002");

        // A single notification, the same socket object and only "新消息" spoken show that the "0"
        // frame was neither shown, spoken, nor a cause to reconnect.
        waitFor("the notification", () -> notifications().size() == 1);
        assertSame(socket, socket());
        waitFor("the speech", () -> spoken.equals(Collections.singletonList("新消息")));
    }

    @Test
    public void connectsAgainAfterTheServerDropsTheSocket() {
        connect();
        Object first = socket();

        server.dropSockets();

        // A new socket differs from `first` by identity, and exactly one may exist for user 1001.
        waitFor("a new socket", () -> socket() != first && server.socketCount("1001") == 1);
        server.push("1001", "重连后的消息", "2003");
        waitFor("the notification", () -> notifications().size() == 1);
    }

    @Test
    public void anUnreachableServerIsNotRetriedAtOnceOverAndOver() {
        connect();

        server.stop();
        aSecond();

        // At most two log lines ending with the reconnect marker may appear within that second, so
        // retries after the stop are spaced out.
        assertTrue(ShadowLog.getLogs().stream().filter(log -> log.msg.endsWith("开始重连")).count() <= 2);
    }

    @Test
    public void destroyReleasesTheHeartbeatAndSpeechAndConnectsNoMore() {
        connect();
        SocketService connected = service.get();
        // The instance is kept for inspection, and the field is nulled so `@After` does not
        // destroy it again.
        service.destroy();
        service = null;

        // Destroy must clear the heartbeat helper's `timer` field.
        assertNull(ReflectionHelpers.getField(ReflectionHelpers.getField(connected, "mTimerHelper"), "timer"));
        assertTrue(speechReleased);
        waitFor("the socket closed", () -> server.socketCount("1001") == 0);
        // A service created and destroyed at once must still open no socket a second later.
        Robolectric.buildService(SocketService.class).create().destroy();
        aSecond();
        assertEquals(0, server.socketCount("1001"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void emptyRepliesLeaveItWithoutASocketAndAreNotAskedAgainAtOnce() {
        List<String> asked = new CopyOnWriteArrayList<>();
        // Every request is logged by its URI and answered synchronously with an empty body; the
        // proxy returns null as the call's result.
        x.Ext.setHttpManager((HttpManager) Proxy.newProxyInstance(HttpManager.class.getClassLoader(), new Class<?>[]{HttpManager.class},
                (proxy, method, args) -> {
                    asked.add(((RequestParams) args[0]).getUri());
                    ((Callback.CommonCallback<String>) args[1]).onSuccess("");
                    return null;
                }));
        try {
            service = Robolectric.buildService(SocketService.class).create();
            // After one explicit call plus whatever `create` asked for, exactly two requests are
            // expected within a second, so empty replies bring no immediate repeat.
            service.get().getCoordinateResult();
            aSecond();
        } finally {
            // The static manager is reset even if the test fails, so later tests get the default
            // one.
            ReflectionHelpers.setStaticField(x.Ext.class, "httpManager", null);
        }
        assertEquals(2, asked.size());
    }
}
