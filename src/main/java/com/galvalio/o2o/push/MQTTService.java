/*
 * Android Service that owns one MqttWorkerThread and forwards commands to it. The static helpers
 * build explicit intents with an action and, for start or ensure, a Parcelable MQTTParams extra,
 * and then call startService. onStartCommand maps START and ENSURE to MqttCommand.START and STOP
 * to MqttCommand.STOP. dispatchCommand creates the worker on first need, passes any new params to
 * it and then sends the command.
 */
package com.galvalio.o2o.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.galvalio.o2o.push.config.MQTTParams;
import com.galvalio.o2o.push.config.MqttConnectType;
import com.mirero.base.config.AppConfig;

/**
 * 用途:MQTT 管理服务类
 */
public class MQTTService extends Service{

    /**
     * Null until the first START or ENSURE, and set back to null after STOP so the next start
     * builds a fresh thread.
     */
    private MqttWorkerThread mqttWorker;
    
    
	/**
	 * 描述：启动mqtt service服务
	 */
	static void startMqtt(MQTTParams startParam) {
		Intent startIntent = new Intent(AppConfig.getContext(), MQTTService.class);
		startIntent.setAction(MQTT_START);
		startIntent.putExtra(PUSH_SERVICE_START_PARAM, startParam);
		AppConfig.getContext().startService(startIntent);
	}
	
    /**
     * Carries no params extra, so dispatchCommand skips setParams for this intent.
     */
    static void stopMqtt() {
        Intent startIntent = new Intent(AppConfig.getContext(), MQTTService.class);
        startIntent.setAction(MQTT_STOP);
        AppConfig.getContext().startService(startIntent);
    }
    
    /**
     * 描述：保证mqtt service服务已启动，并传入参数
     */
    static void ensureMqtt(MQTTParams params){
        Intent ensureIntent = new Intent(AppConfig.getContext(), MQTTService.class);
        ensureIntent.setAction(MQTT_ENSURE);
        ensureIntent.putExtra(PUSH_SERVICE_START_PARAM, params);
        AppConfig.getContext().startService(ensureIntent);
    }

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
		// A sticky restart can deliver a null intent. Such an intent is ignored here.
		if (intent != null) {
			String action = intent.getAction();
			if (MQTT_START.equals(action)) {
				dispatchCommand(intent, MqttCommand.START);
			} else if (MQTT_ENSURE.equals(action)) {
				dispatchCommand(intent, MqttCommand.START);
			} else if (MQTT_STOP.equals(action)) {
				dispatchCommand(intent, MqttCommand.STOP);
				mqttWorker = null;
				stopSelf();
			}
		}
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}

	private void dispatchCommand(Intent intent, MqttCommand command) {
		try {	
            MQTTParams params = null;
            // params stays null when the intent has no extra, as with STOP intents, and the worker
            // then keeps its earlier params.
            if(intent.getParcelableExtra(PUSH_SERVICE_START_PARAM)!=null){
                params = intent.getParcelableExtra(PUSH_SERVICE_START_PARAM);
            }
			if (mqttWorker == null) {
				// When there is no worker, STOP returns without sending anything. onStartCommand
				// still clears the field and calls stopSelf afterwards.
				if (MqttCommand.STOP.equals(command)) {
					return;  // 线程未启动时无需停止，直接结束
				}
                // The worker is always created with the TCP connect type, whichever MQTTParams
                // subclass is passed in.
                mqttWorker = new MqttWorkerThread(MqttConnectType.TCP);
				mqttWorker.start();
				mqttWorker.onLooperPrepared();
			}
			// 传入参数,更新mqtt参数
			if (params != null) {
				// Params are applied before sendCommand so that START uses the newest values.
				mqttWorker.setParams(params);
			}
			mqttWorker.sendCommand(command);
			if (MqttCommand.STOP.equals(command)) {
				stopSelf();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
    
    /**
     * These action strings must match between the static helpers and onStartCommand, or the intent
     * is ignored.
     */
    private static final String MQTT_START = "com.mirero.sdk.net.mqtt.START";
    private static final String MQTT_STOP = "com.mirero.sdk.net.mqtt.STOP";
    private static final String MQTT_ENSURE = "com.mirero.sdk.net.mqtt.ENSURE";
    private static final String PUSH_SERVICE_START_PARAM = "com.mirero.sdk.net.mqtt.START_PARAM";
}
