/*
 * MQTTParams for SSL connections. It subscribes to a single topic built from the logged-in user's
 * id and ending in "/loc", and restores itself from a Parcel through CREATOR.
 */
package com.galvalio.o2o.push.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvalio.account.GalvalioAccountManager;

/**
 * Mqtt ssl 认证设置参数
 */
public class SSLMqttParams extends MQTTParams {

	SSLMqttParams(String clientId,String hostIP,int port){
		super(clientId,hostIP,port);
	}
	
	SSLMqttParams(Parcel src){
	    super(src);
	}
	
	@Override
	public String[] getTopics() {
        // The user id is read on each call, so a different login yields a different topic.
        return new String[]{"/robot/intelligent_locker/chat.mall.example/"+GalvalioAccountManager.getInstance().getUserId()+"/loc"};
	}
	
	/**
	 * Rebuilds instances through the Parcel constructor, which reads fields in the base class's
	 * write order.
	 */
	public static Parcelable.Creator<MQTTParams> CREATOR = new Parcelable.Creator() {

        @Override
        public MQTTParams createFromParcel(Parcel source) {
            return new SSLMqttParams(source);
        }

        @Override
        public MQTTParams[] newArray(int size) {
            return new MQTTParams[size];
        }
    };
}
