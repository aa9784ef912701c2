package com.mirero.sdk.net.mqtt;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * Keeps an MQTT connection (tcp://host:port from the MQTTParas) subscribed to its topics and
 * broadcasts every message as ACTION_MESSAGE_RECEIVED with the topic and the text (UTF-8) as
 * extras. A lost connection is retried every 30 seconds until actionStop.
 */
public class MQTTService extends Service {

    public static final String ACTION_MESSAGE_RECEIVED = "com.mirero.sdk.net.mqtt.MSGRECVD";
    public static final String EXTRA_TOPIC = "com.mirero.sdk.net.mqtt.MSGRECVD_TOPIC";
    public static final String EXTRA_MESSAGE = "com.mirero.sdk.net.mqtt.MSGRECVD_MSG";

    private static final String TAG = "MQTTService";
    private static final String ACTION_START = "com.mirero.sdk.net.mqtt.START";
    private static final String ACTION_STOP = "com.mirero.sdk.net.mqtt.STOP";
    private static final String EXTRA_PARAS = "com.mirero.sdk.net.mqtt.PARAS";
    private static final long RECONNECT_DELAY_MS = 30 * 1000;
    private static final int KEEP_ALIVE_SECONDS = 60;

    private HandlerThread mWorkerThread;
    private Handler mWorker;
    private MQTTParas mParas;
    private MqttClient mClient;
    private volatile boolean mStopped;
    private final Runnable mConnectTask = new ConnectTask();

    public static void actionStart(Context context, MQTTParas paras) {
        Intent intent = new Intent(context, MQTTService.class);
        intent.setAction(ACTION_START);
        intent.putExtra(EXTRA_PARAS, paras);
        context.startService(intent);
    }

    public static void actionStop(Context context) {
        Intent intent = new Intent(context, MQTTService.class);
        intent.setAction(ACTION_STOP);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mWorkerThread = new HandlerThread(TAG);
        mWorkerThread.start();
        mWorker = new Handler(mWorkerThread.getLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (ACTION_STOP.equals(action)) {
            mStopped = true;
            mWorker.removeCallbacks(mConnectTask);
            mWorker.post(new DisconnectTask());
            stopSelf();
            return START_NOT_STICKY;
        }
        if (ACTION_START.equals(action)) {
            MQTTParas paras = intent.getParcelableExtra(EXTRA_PARAS);
            if (paras != null) {
                mParas = paras;
                mStopped = false;
                mWorker.removeCallbacks(mConnectTask);
                mWorker.post(new DisconnectTask());
                mWorker.post(mConnectTask);
            }
        }
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        mStopped = true;
        mWorker.removeCallbacks(mConnectTask);
        mWorker.post(new DisconnectTask());
        mWorkerThread.quitSafely();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void connect() {
        MQTTParas paras = mParas;
        if (paras == null || mStopped) {
            return;
        }
        String uri = "tcp://" + paras.getHostIP() + ":" + paras.getPortNumber();
        try {
            MqttClient client = new MqttClient(uri, paras.getClientId(), new MemoryPersistence());
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(false);
            options.setKeepAliveInterval(KEEP_ALIVE_SECONDS);
            if (paras.isRequireAuthenticate()) {
                options.setUserName(paras.getUserName());
                String password = paras.getPassword();
                options.setPassword(password == null ? new char[0] : password.toCharArray());
            }
            client.setCallback(new Callback());
            client.connect(options);
            String[] topics = paras.getTopics();
            if (topics != null && topics.length > 0) {
                client.subscribe(topics, paras.getTopicsQOS());
            }
            mClient = client;
            log("connected to " + uri);
        } catch (MqttException e) {
            log("cannot connect to " + uri + ": " + e);
            scheduleReconnect();
        } catch (IllegalArgumentException e) {
            log("bad settings for " + uri + ": " + e);
        }
    }

    private void disconnect() {
        MqttClient client = mClient;
        mClient = null;
        if (client != null) {
            try {
                if (client.isConnected()) {
                    client.disconnect();
                }
                client.close();
            } catch (MqttException e) {
                log("disconnect failed: " + e);
            }
        }
    }

    private void scheduleReconnect() {
        if (!mStopped) {
            mWorker.removeCallbacks(mConnectTask);
            mWorker.postDelayed(mConnectTask, RECONNECT_DELAY_MS);
        }
    }

    private void log(String message) {
        MQTTParas paras = mParas;
        if (paras == null) {
            return;
        }
        if (paras.shouldOutputLog()) {
            Log.d(TAG, message);
        }
        if (paras.shouldSaveLog()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(new File(getFilesDir(), "mqtt.log"), true);
                writer.write(new Date() + " " + message + "\n");
            } catch (IOException e) {
                // logging must not break the service
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }
        }
    }

    private class ConnectTask implements Runnable {
        @Override
        public void run() {
            disconnect();
            connect();
        }
    }

    private class DisconnectTask implements Runnable {
        @Override
        public void run() {
            disconnect();
        }
    }

    private class Callback implements MqttCallback {
        @Override
        public void connectionLost(Throwable cause) {
            log("connection lost: " + cause);
            scheduleReconnect();
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
            intent.setPackage(getPackageName());
            intent.putExtra(EXTRA_TOPIC, topic);
            intent.putExtra(EXTRA_MESSAGE, new String(message.getPayload(), java.nio.charset.Charset.forName("UTF-8")));
            sendBroadcast(intent);
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    }
}
