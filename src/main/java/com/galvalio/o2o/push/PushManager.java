package com.galvalio.o2o.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.galvalio.basecore.PreferenceHelper;
import com.galvalio.o2o.business.setting.model.GetPushStatusDataModel;
import com.galvalio.o2o.business.setting.request.PushStatusRequest;
import com.galvalio.o2o.push.config.MqttConnectType;
import com.galvalio.o2o.push.model.MqttServerModel;
import com.galvalio.o2o.push.model.PushMessageModel;
import com.galvalio.o2o.push.request.MqttServerRequest;
import com.galvalio.o2ocommon.ffservice.ak.PushOperations;
import com.galvalio.o2ocommon.ffservice.ak.PushService;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.BaseErrorCode;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the push client: starts and stops it, keeps the user's push switches (system and
 * marketing messages), asks the server for them and hands received custom messages on.
 */
public class PushManager {

    private static final String KEY_PUSH_STATUS = "push_status_";

    /**
     * The kinds of push messages the user can switch on or off.
     */
    public enum PushMessageType {
        SYSTEM,
        MARKET
    }

    /**
     * A push switch as the server gives it: 0 is open, 1 is closed.
     */
    public enum PushMessageStatus {
        OPENED(0),
        CLOSED(1);

        private final int value;

        PushMessageStatus(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }

        /**
         * Any value other than 0 counts as closed.
         */
        public static PushMessageStatus fromInt(int value) {
            return value == OPENED.value ? OPENED : CLOSED;
        }
    }

    private static final PushManager instance = new PushManager();

    private Context context;
    private final List<PushMessageModel> pushMessages = new ArrayList<PushMessageModel>();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return instance;
    }

    private Context getContext() {
        return context != null ? context : AppContextHolder.getContext();
    }

    /**
     * Sets up the push client; a client the user has switched off is stopped right away.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        JPushInterface.init(this.context);
        if (getPushStatus(PushMessageType.SYSTEM) == PushMessageStatus.CLOSED) {
            JPushInterface.stopPush(this.context);
        }
    }

    /**
     * Resumes the push client and asks the server for the MQTT server, which MQTTService then
     * connects to (the device's udid as client id).
     */
    public void start() {
        JPushInterface.resumePush(getContext());
        new MqttServerRequest().enqueue(new DataCallback<MqttServerModel>() {
            @Override
            public void onDataCallback(MqttServerModel data) {
                if (data != null && ResponseUtils.isSuccess(data.getStatus())) {
                    MQTTService.startMqtt(MqttConnectType.TCP.getParams(null, data.getHost(), data.getPort()));
                }
            }
        });
    }

    public void stopPush() {
        JPushInterface.stopPush(getContext());
        MQTTService.stopMqtt();
    }

    /**
     * Called when the network comes back; the client is resumed only while system messages are
     * switched on.
     */
    public void reconnect() {
        if (getPushStatus(PushMessageType.SYSTEM) == PushMessageStatus.OPENED) {
            start();
        }
    }

    public void updatePushStatus(PushMessageType type, PushMessageStatus status) {
        if (type == null || status == null) {
            return;
        }
        PreferenceHelper.putInt(KEY_PUSH_STATUS + type.name(), status.toInt());
    }

    /**
     * The stored switch; open until the user has closed it.
     */
    public PushMessageStatus getPushStatus(PushMessageType type) {
        return PushMessageStatus.fromInt(
                PreferenceHelper.getInt(KEY_PUSH_STATUS + type.name(), PushMessageStatus.OPENED.toInt()));
    }

    /**
     * Asks the server for the switches of the logged-in user.
     */
    public void fetchPushStatus(DataCallback<GetPushStatusDataModel> callback) {
        new PushStatusRequest().setCallback(callback).build().start();
    }

    /**
     * Like fetchPushStatus; a failed request is answered with null.
     */
    public void queryPushStatus(final ResponseCallback<GetPushStatusDataModel> callback) {
        fetchPushStatus(new DataCallback<GetPushStatusDataModel>() {
            @Override
            public void onDataCallback(GetPushStatusDataModel data) {
                if (callback != null) {
                    callback.onResponse(data);
                }
            }

            @Override
            public void onFailCallback(BaseErrorCode err) {
                if (callback != null) {
                    callback.onResponse(null);
                }
            }
        });
    }

    /**
     * A custom (not displayed) push message: kept until the messages are cleared and handed to
     * the push service's operations.
     */
    public void handlePushMessage(PushMessageModel model) {
        if (model == null) {
            return;
        }
        synchronized (pushMessages) {
            pushMessages.add(model);
        }
        PushService service = PushService.getInstance();
        PushOperations operations = service == null ? null : service.getPushOperations();
        if (operations != null) {
            operations.handleMessage(model);
        }
    }

    public List<PushMessageModel> getPushMessages() {
        synchronized (pushMessages) {
            return new ArrayList<PushMessageModel>(pushMessages);
        }
    }

    public void clearPushMessages() {
        synchronized (pushMessages) {
            pushMessages.clear();
        }
    }

    /**
     * Removes the push client's notifications from the status bar.
     */
    public void clearNotifications() {
        JPushInterface.clearAllNotifications(getContext());
    }
}
