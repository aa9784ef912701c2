package com.galvalio.o2o.push;

import android.text.TextUtils;

import com.galvalio.o2o.business.smartlocker.push.PushEventManager;
import com.galvalio.o2o.push.config.MQTTParams;
import com.galvalio.o2o.push.model.PushMessageModel;
import com.galvalio.o2ocommon.base.mqtt.MqttClientFactory;
import com.mirero.log.WdLog;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.Charset;
import java.util.Properties;

import javax.net.ssl.SSLSocketFactory;

/**
 * Creates the MQTT clients of the push service (server and client id from the MQTTParams, messages
 * kept in memory) and their connect options, releases clients and counts failed connects so that
 * retries come later and later.
 */
public class MqttClientHelper implements MqttClientFactory {

    private static final String TAG = "push";
    private static final int KEEP_ALIVE_SECONDS = 60;
    private static final int CONNECTION_TIMEOUT_SECONDS = 30;
    private static final long RETRY_DELAY_MS = 5 * 1000;
    private static final long MAX_RETRY_DELAY_MS = 10 * 60 * 1000;

    private static int failedConnects;

    @Override
    public MqttClient createTcpClient(MQTTParams params) throws MqttException {
        return createClient("tcp", params);
    }

    @Override
    public MqttClient createTlsClient(MQTTParams params) throws MqttException {
        return createClient("ssl", params);
    }

    @Override
    public MqttClient createSslClient(MQTTParams params) throws MqttException {
        return createClient("ssl", params);
    }

    @Override
    public MqttConnectOptions getTcpConnectOptions(MQTTParams params) {
        MqttConnectOptions options = createOptions();
        if (!TextUtils.isEmpty(params.getUserName())) {
            setAccount(options, params);
        }
        return options;
    }

    @Override
    public MqttConnectOptions getTlsConnectOptions(MQTTParams params) {
        MqttConnectOptions options = createOptions();
        setAccount(options, params);
        Properties ssl = new Properties();
        ssl.setProperty("com.ibm.ssl.protocol", "TLSv1.2");
        options.setSSLProperties(ssl);
        return options;
    }

    @Override
    public MqttConnectOptions getSslConnectOptions(MQTTParams params) {
        MqttConnectOptions options = createOptions();
        setAccount(options, params);
        options.setSocketFactory(SSLSocketFactory.getDefault());
        return options;
    }

    /**
     * Called after a connect succeeded or the client was stopped: the next retry starts again
     * with the shortest delay.
     */
    public static synchronized void reset() {
        failedConnects = 0;
    }

    /**
     * Disconnects and closes a client whose connect failed; it cannot be used again.
     */
    public static void release(MqttClient client) throws MqttException {
        if (client == null) {
            return;
        }
        synchronized (MqttClientHelper.class) {
            failedConnects++;
        }
        try {
            if (client.isConnected()) {
                client.disconnect(0L);
            }
        } finally {
            client.close();
        }
    }

    /**
     * Delay before the next connect after a failure: doubles with every failure since the last
     * reset, up to ten minutes.
     */
    static synchronized long getRetryDelay() {
        long delay = RETRY_DELAY_MS;
        for (int i = 1; i < failedConnects && delay < MAX_RETRY_DELAY_MS; i++) {
            delay *= 2;
        }
        return Math.min(delay, MAX_RETRY_DELAY_MS);
    }

    private static MqttClient createClient(String scheme, MQTTParams params) throws MqttException {
        String uri = scheme + "://" + params.getHostIP() + ":" + params.getPortNumber();
        MqttClient client = new MqttClient(uri, params.getClientId(), new MemoryPersistence());
        client.setCallback(new PushCallback(params));
        return client;
    }

    private static MqttConnectOptions createOptions() {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(false);
        options.setKeepAliveInterval(KEEP_ALIVE_SECONDS);
        options.setConnectionTimeout(CONNECTION_TIMEOUT_SECONDS);
        return options;
    }

    private static void setAccount(MqttConnectOptions options, MQTTParams params) {
        String userName = params.getUserName();
        if (userName != null) {
            options.setUserName(userName);
        }
        String password = params.getPassword();
        options.setPassword(password == null ? new char[0] : password.toCharArray());
    }

    /**
     * Hands every message (json text) to the PushManager and has the service connect again when
     * the connection is lost.
     */
    private static class PushCallback implements MqttCallback {

        private final MQTTParams params;

        PushCallback(MQTTParams params) {
            this.params = params;
        }

        @Override
        public void connectionLost(Throwable cause) {
            WdLog.info(TAG, "mqtt connection lost: " + cause);
            MQTTService.ensureMqtt(params);
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            String text = new String(message.getPayload(), Charset.forName("UTF-8"));
            WdLog.info(TAG, "mqtt message on " + topic + ": " + text);
            if (topic != null && topic.contains("/intelligent_locker/")) {
                // a locker's answer to the code the user showed it (SSLMqttParams' topic)
                PushEventManager.getInstance().onLockerMessage(text);
                return;
            }
            PushManager.getInstance().handlePushMessage(PushMessageModel.fromJson(text));
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    }
}
