/*
 * Enum of three connection kinds, TCP, TLS and SSL. Each kind routes to the matching create-client
 * and connect-options methods on MqttClientProvider's shared client factory, and builds the
 * matching MQTTParams subclass. MQTTService and MqttCommand use it to turn params into a client
 * and options.
 */
package com.galvalio.o2o.push.config;

import com.galvalio.o2ocommon.base.mqtt.MqttClientProvider;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttClient;

public enum MqttConnectType {
	TCP() {

		@Override
		public MqttClient configClient(MQTTParams mqttParams) {
			// Returns null when the factory throws MqttException. MqttCommand.START then returns
			// false for that null client.
			MqttClient mqttClient = null;
			try {
				mqttClient = MqttClientProvider.getInstance().getClientFactory().createTcpClient(mqttParams);
			} catch (MqttException e) {
				e.printStackTrace();
			}
			return mqttClient;
		}

		@Override
		public MqttConnectOptions getConnectOptions(
				MQTTParams mqttParams) {
			// Options are fetched from the factory on every call, not cached here.
			return MqttClientProvider.getInstance().getClientFactory()
					.getTcpConnectOptions(mqttParams);
		}

		@Override
		public MQTTParams getParams(String clientId,String hostIP,int port) {
			// TCP pairs with TcpMqttParams, whose topic is built from the push token.
			return new TcpMqttParams(clientId,hostIP,port);
		}
	},
	TLS() {

		@Override
		public MqttClient configClient(MQTTParams mqttParams) {
			MqttClient mqttClient = null;
			try {
				mqttClient = MqttClientProvider.getInstance().getClientFactory().createTlsClient(mqttParams);
			} catch (MqttException e) {
				e.printStackTrace();
			}
			return mqttClient;
		}

		@Override
		public MqttConnectOptions getConnectOptions(
				MQTTParams mqttParams) {
			return MqttClientProvider.getInstance().getClientFactory()
					.getTlsConnectOptions(mqttParams);
		}

		@Override
		public MQTTParams getParams(String clientId,String hostIP,int port) {
			// TLS pairs with TLSMqttParams, whose topic is built from the current user id.
			return new TLSMqttParams(clientId,hostIP,port);
		}
	},
	SSL() {

		@Override
		public MqttClient configClient(MQTTParams mqttParams) {
			MqttClient mqttClient = null;
			try {
				mqttClient = MqttClientProvider.getInstance().getClientFactory().createSslClient(mqttParams);
			} catch (MqttException e) {
				e.printStackTrace();
			}
			return mqttClient;
		}

		@Override
		public MqttConnectOptions getConnectOptions(
				MQTTParams mqttParams) {
			return MqttClientProvider.getInstance().getClientFactory()
					.getSslConnectOptions(mqttParams);
		}

		@Override
		public MQTTParams getParams(String clientId,String hostIP,int port) {
			// SSL pairs with SSLMqttParams, whose topic is built from the current user id.
			return new SSLMqttParams(clientId,hostIP,port);
		}
	};

	public abstract MqttClient configClient(MQTTParams mqttParams);

	public abstract MqttConnectOptions getConnectOptions(MQTTParams mqttParams);

	public abstract MQTTParams getParams(String clientId,String hostIP,int port);
}
