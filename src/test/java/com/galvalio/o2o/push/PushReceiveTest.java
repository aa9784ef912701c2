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

import com.galvalio.o2o.push.jpush.JPushReceiver;
import com.galvalio.o2o.push.model.PushMessageModel;
import com.galvalio.o2o.push.service.PushHandlerFactory;
import com.galvalio.o2ocommon.base.ffservice.ServiceManager;
import com.galvalio.o2ocommon.ffservice.ak.PushService;
import com.mirero.base.config.AppContextHolder;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A push message the push SDK broadcasts to the manifest's JPushReceiver reaches its handler:
 * a custom message is kept by PushManager and counted by the "push" service, an opened
 * notification brings the app to the front.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushReceiveTest {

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
}
