/*
 * Tests the push services against a local PushServer. Registration must send the token and set the
 * sentTokenToServer flag, while failures leave the flag false. A token refresh must clear the flag
 * and start registration again, and only the "appadv" message type may post a notification. The
 * default SharedPreferences carry the flag between the services and the asserts. IntentService
 * work runs on the service's own looper, which run drives to completion.
 */
package com.privelor.test.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.privelor.test.gcm.request.GcmCallback;
import com.privelor.test.gcm.request.GcmRequestState;
import com.privelor.test.net.GcmRegistrar;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import pushserver.PushServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Only the tests that need the server start it; stopServer stops it when one was started.
     */
    private PushServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private void startServer() throws Exception {
        // Uses the truststore that the JVM was started with.
        server = new PushServer(System.getProperty("javax.net.ssl.trustStore"), "changeit");
        server.start();
    }

    /**
     * Starts the service as the host does and waits until its worker thread is done.
     */
    private static <T extends IntentService> T run(Class<T> service, Intent intent) {
        // Creates the service and delivers one start (flags 0, start id 1), which queues the
        // intent on its worker looper.
        T started = Robolectric.buildService(service, intent).create().startCommand(0, 1).get();
        // mServiceLooper is IntentService's private worker looper; idling it runs onHandleIntent
        // to the end.
        shadowOf((Looper) ReflectionHelpers.getField(started, "mServiceLooper")).idle();
        return started;
    }

    /**
     * Sends the token through GcmRegistrar to the service's own onResult and waits for it.
     */
    private void register(String token) throws Exception {
        // Created but never started: only its onResult and its role as Context are used.
        RegistrationIntentService service = Robolectric.buildService(RegistrationIntentService.class).create().get();
        CountDownLatch done = new CountDownLatch(1);
        GcmRegistrar.getInstance().register(new GcmCallback() {
            @Override
            public void onResult(GcmRequestState state) {
                service.onResult(state);
                done.countDown();
            }

            @Override
            public Context getContext() {
                return service;
            }
        }, token);
        // Fails if no result arrives within 20 seconds, so each failure path must still call
        // onResult.
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    @Test
    public void registrationSendsTokenAndMarksItSent() throws Exception {
        startServer();
        run(RegistrationIntentService.class, new Intent());
        // The send finishes on another thread, so this polls up to 400 × 50 ms = 20 s for the
        // flag.
        for (int i = 0; i < 400 && !prefs.getBoolean("sentTokenToServer", false); i++) {
            Thread.sleep(50);
        }
        assertTrue(prefs.getBoolean("sentTokenToServer", false));
        List<Map<String, String>> accepted = server.getAccepted();
        assertEquals(1, accepted.size());
        assertEquals("android", accepted.get(0).get("os"));
        assertEquals("com.privelor.test", accepted.get(0).get("package_name"));
        assertEquals(36, accepted.get(0).get("token").length());
        // Registration must also broadcast its completion.
        assertEquals("registrationComplete", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void errorReplyOrNoServerLeavesTokenUnsent() throws Exception {
        // With no server listening, the connection fails.
        register("token-without-server");
        assertFalse(prefs.getBoolean("sentTokenToServer", false));

        // A server that takes the connection but never answers: the read times out.
        try (ServerSocket stalled = new ServerSocket(443, 1, InetAddress.getByName("127.0.0.1"))) {
            register("token-to-stalled-server");
        }
        assertFalse(prefs.getBoolean("sentTokenToServer", false));

        startServer();
        // Even with a live server, an empty token is not accepted and not marked sent.
        register("");
        assertFalse(prefs.getBoolean("sentTokenToServer", false));
        assertTrue(server.getAccepted().isEmpty());
    }

    @Test
    public void tokenRefreshClearsFlagAndRegistersAgain() {
        // commit writes synchronously, so the flag is set before the service reads it.
        prefs.edit().putBoolean("sentTokenToServer", true).commit();
        Robolectric.buildService(InstanceIDListenerService.class).create().startCommand(0, 1);
        // The default true means a false here was written, not just missing.
        assertFalse(prefs.getBoolean("sentTokenToServer", true));
        assertEquals(RegistrationIntentService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    private List<Notification> push(String type) {
        // A topic message whose image_url points at a local file, so the large icon loads without
        // the network.
        Intent message = new Intent()
                .putExtra("from", "/topics/global")
                .putExtra("title", "New app")
                .putExtra("text", "Try it")
                .putExtra("url", "https://play.example/details?id=x")
                .putExtra("image_url", new File("res/drawable/ic_mail.png").toURI().toString());
        if (type != null) {
            message.putExtra("type", type);
        }
        run(GcmListenerService.class, message);
        // Returns every notification posted so far in the test, so two pushes in one test add to
        // the same list.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
    }

    @Test
    public void appAdvertMessageShowsNotification() {
        List<Notification> shown = push("appadv");
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("New app", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try it", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(notification.getLargeIcon());
        // The referrer is appended with & because the URL already has a query.
        assertEquals("https://play.example/details?id=x&referrer=utm_source=com.privelor.test&utm_campaign=notification",
                shadowOf(notification.contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void otherOrNoTypeShowsNothing() {
        assertTrue(push("news").isEmpty());
        assertTrue(push(null).isEmpty());
    }
}
