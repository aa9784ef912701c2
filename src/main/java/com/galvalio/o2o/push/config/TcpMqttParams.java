/*
 * MQTTParams for plain TCP connections. Its one topic is keyed by the push token instead of a user
 * id, and it is rebuilt from a Parcel through CREATOR.
 */
package com.galvalio.o2o.push.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mqtt tcp/ip方式设置参数
 */
public class TcpMqttParams extends MQTTParams {
	
	TcpMqttParams(String clientId,String hostIP,int port){
	    super(clientId,hostIP,port);
	}
	
	TcpMqttParams(Parcel src){
	    super(src);
	}

	@Override
	public String[] getTopics() {
	    // mPushToken may be the device UDID when no token was given, and in that case the topic is
	    // keyed by the device.
	    return new String[]{"/android/com.galvalio.o2o/"+mPushToken};
	}
	
	/**
	 * Restores instances through the Parcel constructor, which relies on the base class's field
	 * order.
	 */
	public static Parcelable.Creator<MQTTParams> CREATOR = new Parcelable.Creator() {

        @Override
        public MQTTParams createFromParcel(Parcel source) {
            return new TcpMqttParams(source);
        }

        @Override
        public MQTTParams[] newArray(int size) {
            return new MQTTParams[size];
        }
    };
    
    

}
