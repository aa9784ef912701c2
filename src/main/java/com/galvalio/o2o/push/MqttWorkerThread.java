package com.galvalio.o2o.push;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.galvalio.o2o.push.config.MQTTParams;
import com.galvalio.o2o.push.config.MqttConnectType;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * The thread the MQTT client of MQTTService lives on: runs the MqttCommands one after another,
 * creates the client (of the given connection type) when needed and retries a failed start
 * with the delay MqttClientHelper gives. STOP ends the thread.
 */
class MqttWorkerThread extends HandlerThread implements Handler.Callback {

    private static final int MSG_COMMAND = 1;
    private static final int MSG_PARAMS = 2;

    private final MqttConnectType connectType;
    private Handler handler;
    private MQTTParams params;
    private MqttClient client;

    MqttWorkerThread(MqttConnectType connectType) {
        super("MqttWorkerThread");
        this.connectType = connectType;
    }

    /**
     * Sets up the handler of the thread; may be called from any thread once the thread is
     * started (it waits for the looper), and again by the thread itself.
     */
    @Override
    protected synchronized void onLooperPrepared() {
        if (handler == null) {
            Looper looper = getLooper();
            if (looper != null) {
                handler = new Handler(looper, this);
            }
        }
    }

    /**
     * New settings, used from the next command on; a client for another server or client id is
     * let go.
     */
    void setParams(MQTTParams params) {
        Handler h = getHandler();
        if (h != null && params != null) {
            h.obtainMessage(MSG_PARAMS, params).sendToTarget();
        }
    }

    void sendCommand(MqttCommand command) {
        Handler h = getHandler();
        if (h != null && command != null) {
            h.removeMessages(MSG_COMMAND);
            h.obtainMessage(MSG_COMMAND, command).sendToTarget();
        }
    }

    private synchronized Handler getHandler() {
        return handler;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_PARAMS) {
            updateParams((MQTTParams) msg.obj);
        } else if (msg.what == MSG_COMMAND) {
            runCommand((MqttCommand) msg.obj);
        }
        return true;
    }

    private void updateParams(MQTTParams newParams) {
        if (client != null && (!client.getServerURI().endsWith("://" + newParams.getHostIP() + ":" + newParams.getPortNumber())
                || !client.getClientId().equals(newParams.getClientId()))) {
            closeClient();
        }
        params = newParams;
    }

    private void runCommand(MqttCommand command) {
        if (MqttCommand.STOP.equals(command)) {
            command.exec(client, params, connectType);
            closeClient();
            quit();
            return;
        }
        if (params == null) {
            return;
        }
        if (client == null) {
            client = connectType.configClient(params);
        }
        boolean started = command.exec(client, params, connectType);
        if (!started) {
            // the command has released the client; a new one is made for the retry
            client = null;
            handler.sendMessageDelayed(handler.obtainMessage(MSG_COMMAND, command),
                    MqttClientHelper.getRetryDelay());
        }
    }

    private void closeClient() {
        MqttClient old = client;
        client = null;
        if (old != null) {
            try {
                if (old.isConnected()) {
                    old.disconnect(0L);
                }
                old.close();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }
}
