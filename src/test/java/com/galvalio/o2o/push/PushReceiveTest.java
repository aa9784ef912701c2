package com.galvalio.o2o.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2o.push.jpush.JPushReceiver;
import com.galvalio.o2o.push.model.PushMessageModel;
import com.galvalio.o2o.push.service.PushHandlerFactory;
import com.galvalio.o2ocommon.base.ffservice.ServiceManager;
import com.galvalio.o2ocommon.ffservice.ak.PushService;
import com.mirero.base.config.AppContextHolder;
import com.mirero.udid.UDIDUtil;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A push message the push SDK broadcasts to the manifest's JPushReceiver reaches its handler:
 * a custom message is kept by PushManager and counted by the "push" service, an opened
 * notification brings the app to the front. After a boot, MQTTMessageReceiver starts the MQTT
 * client on the server the stand-in server names (a broker on this machine), and the messages
 * published to the device's topic reach the same handler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class PushReceiveTest {

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
        // as AppInitializer registers the "push" service at start
        ServiceManager.register("push", new ServiceManager.SingletonService() {
            @Override
            public Object build() {
                return new PushHandlerFactory();
            }
        });
        PushManager.getInstance().clearPushMessages();
    }

    @After
    public void tearDown() {
        PushManager.getInstance().clearPushMessages();
        System.clearProperty("basecore.api.base_url");
    }

    /** The stand-in server, answering with the given files (path, body, path, body...). */
    private MockWebServer startServer(String... files) throws Exception {
        for (int i = 0; i < files.length; i += 2) {
            File file = new File(answers.getRoot(), files[i] + ".json");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), files[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new AnswerServer(answers.getRoot()));
        server.start();
        System.setProperty("basecore.api.base_url", server.url("/").toString().replaceAll("/$", ""));
        return server;
    }

    private Intent startedService(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) { // the answer comes back on a network thread
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null) {
                return started;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** The SDK addresses its broadcasts to the receiver class named in the manifest. */
    private void sdkBroadcast(Intent intent) {
        app.sendBroadcast(intent.setClass(app, JPushReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void customMessageIsKeptAndCountedAsUnread() {
        sdkBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"extcode\":\"E42\",\"channel\":\"sys\"}"));

        List<PushMessageModel> messages = PushManager.getInstance().getPushMessages();
        assertEquals(1, messages.size());
        assertEquals("E42", messages.get(0).getExtcode());
        assertEquals("sys", messages.get(0).getChannel());
        assertEquals(1, PushService.getInstance().getPushOperations().getUnreadCount());
    }

    @Test
    public void unreadableExtrasStillDeliverAnEmptyMessage() {
        sdkBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "not json"));

        List<PushMessageModel> messages = PushManager.getInstance().getPushMessages();
        assertEquals(1, messages.size());
        assertNull(messages.get(0).getExtcode());
    }

    @Test
    public void broadcastWithoutExtrasIsDroppedWithoutCrashing() {
        sdkBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED));

        assertTrue(PushManager.getInstance().getPushMessages().isEmpty());
    }

    @Test
    public void otherActionsKeepNoMessage() {
        sdkBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"extcode\":\"E1\"}"));

        assertTrue(PushManager.getInstance().getPushMessages().isEmpty());
    }

    @Test
    public void openedNotificationBringsTheAppToTheFront() {
        sdkBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"extcode\":\"E7\"}"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                started.getComponent());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void afterABootTheMqttClientDeliversTheMessagesOfTheDevicesTopic() throws Exception {
        final CountDownLatch subscribed = new CountDownLatch(1);
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        ServerSocket free = new ServerSocket(0);
        int port = free.getLocalPort();
        free.close();
        config.setProperty("port", String.valueOf(port));
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        Server broker = new Server();
        broker.startServer(new MemoryConfig(config), Collections.singletonList(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "test";
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage msg) {
                subscribed.countDown();
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }
        }));
        MockWebServer server = startServer(
                "ffan/v1/message/settings", "{\"status\":200,\"data\":{\"status\":0}}",
                "getmqttserver", "{\"status\":200,\"host\":\"127.0.0.1\",\"port\":" + port + "}");
        try {
            app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, MQTTMessageReceiver.class));
            Intent start = startedService(10);
            assertEquals(MQTTService.class.getName(), start.getComponent().getClassName());
            ServiceController<MQTTService> service = Robolectric.buildService(MQTTService.class, start).create().startCommand(0, 1);
            assertTrue(subscribed.await(20, TimeUnit.SECONDS));

            MqttClient sender = new MqttClient("tcp://127.0.0.1:" + port, "sender", new MemoryPersistence());
            sender.connect();
            sender.publish("/android/com.galvalio.o2o/" + UDIDUtil.getUdid(app),
                    "{\"extcode\":\"M9\",\"channel\":\"mqtt\"}".getBytes(StandardCharsets.UTF_8), 1, false);
            sender.disconnect();
            sender.close();
            for (int i = 0; i < 100 && PushManager.getInstance().getPushMessages().isEmpty(); i++) {
                Thread.sleep(100);
            }
            List<PushMessageModel> messages = PushManager.getInstance().getPushMessages();
            assertEquals(1, messages.size());
            assertEquals("M9", messages.get(0).getExtcode());
            assertEquals(1, PushService.getInstance().getPushOperations().getUnreadCount());

            PushManager.getInstance().stopPush(); // as logging out does
            service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
            for (int i = 0; i < 100 && !broker.listConnectedClients().isEmpty(); i++) {
                Thread.sleep(100);
            }
            assertTrue(broker.listConnectedClients().isEmpty());
        } finally {
            server.shutdown();
            broker.stopServer();
        }
    }

    @Test
    public void noMqttClientStartsWhileTheServerNamesNoMqttServer() throws Exception {
        MockWebServer server = startServer(
                "getmqttserver", "{\"status\":500,\"message\":\"busy\"}");
        try {
            PushManager.getInstance().start();
            assertNull(startedService(3));
        } finally {
            server.shutdown();
        }
    }
}
