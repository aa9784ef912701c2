package com.galvalio.o2ocommon.base.mqtt;

import com.galvalio.o2o.push.config.MQTTParams;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * Creates the MQTT clients and their connect options for each kind of connection (plain tcp, tls
 * and ssl); server, client id, topics and account come from the MQTTParams.
 */
public interface MqttClientFactory {

    MqttClient createTcpClient(MQTTParams params) throws MqttException;

    MqttClient createTlsClient(MQTTParams params) throws MqttException;

    MqttClient createSslClient(MQTTParams params) throws MqttException;

    MqttConnectOptions getTcpConnectOptions(MQTTParams params);

    MqttConnectOptions getTlsConnectOptions(MQTTParams params);

    MqttConnectOptions getSslConnectOptions(MQTTParams params);
}
