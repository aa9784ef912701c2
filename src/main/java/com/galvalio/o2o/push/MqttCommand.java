/*
 * Enum of the two commands applied to a paho MqttClient. Each command implements exec, which
 * returns true on success. START connects using options from the given MqttConnectType, subscribes
 * to the params' topics and resets MqttClientHelper; if any of these steps fails, it releases the
 * client. STOP disconnects at once, resets the helper and quits the calling thread's Looper.
 */
package com.galvalio.o2o.push;

import android.os.Looper;

import com.galvalio.o2o.push.config.MQTTParams;
import com.galvalio.o2o.push.config.MqttConnectType;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttClient;

public enum MqttCommand {
    
    START(){
        @Override
        public boolean exec(MqttClient client,MQTTParams mqttParams,MqttConnectType type) {
            boolean flag = false;
            // If any argument is null, START fails without touching the client.
            if (client == null||mqttParams==null||type==null){
                return flag;
            }
            // 已连接时直接返回成功
            if (client.isConnected()) {
                // An already connected client returns true without subscribing again.
                return true;
            }
            try {
                client.connect(type.getConnectOptions(mqttParams));
                // Subscribing happens only after a successful connect. If connect succeeds but
                // subscribe throws, flag stays false and the client is released below.
                subscribeToTopic(client, mqttParams);
                MqttClientHelper.reset();
                flag = true;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
            }
            
            if(!flag){
                try {
                    MqttClientHelper.release(client);
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
            return flag;
        }
        
        /**
         * 订阅消息主题
         */
        private void subscribeToTopic(MqttClient client,MQTTParams mqttParams) throws MqttException{
            
            if(client!=null&&client.isConnected()){
                // Topics and QoS levels are paired by index. Each shown params subclass returns
                // one topic, which matches the one-element default QoS array.
                client.subscribe(mqttParams.getTopics(), mqttParams.getTopicsQOS());
            }
            
        }

        
    },
    STOP(){
        
        @Override
        public boolean exec(MqttClient client,MQTTParams mqttParams,MqttConnectType type) {
            boolean flag = false;
            if (client != null) {
                try {
                    // A quiesce timeout of 0 disconnects without waiting for in-flight work.
                    client.disconnect(0L);
                    MqttClientHelper.reset();
                    // STOP must run on a thread that has a Looper. If disconnect throws, this line
                    // is skipped, the looper keeps running and exec returns false.
                    Looper.myLooper().quit();
                    flag = true;
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
            return flag;

        }
    };
    
    public abstract boolean exec(MqttClient client,MQTTParams mqttParams,MqttConnectType type);
}
