/*
 * MQTTParams for TLS connections. It subscribes to a single topic built from the logged-in user's
 * id and ending in "/ocd", and restores itself from a Parcel through CREATOR.
 */
package com.galvalio.o2o.push.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvalio.account.GalvalioAccountManager;

/**
 * Mqtt tls 认证设置参数
 */
public class TLSMqttParams extends MQTTParams {

	TLSMqttParams(String clientId,String hostIP,int port){
		super(clientId,hostIP,port);
	}
	
	TLSMqttParams(Parcel src){
        super(src);
    }

    @Override
    public String[] getTopics() {
        // The user id is read on each call, so the topic follows the current login, not the one at
        // construction.
        return new String[]{"/robot/payordersystem/chat.mall.example/"+GalvalioAccountManager.getInstance().getUserId()+"/ocd"};
    }
    

    /**
     * newArray returns the base type MQTTParams[], and createFromParcel delegates to the Parcel
     * constructor.
     */
    public static Parcelable.Creator<MQTTParams> CREATOR = new Parcelable.Creator() {

        @Override
        public MQTTParams createFromParcel(Parcel source) {
            return new TLSMqttParams(source);
        }

        @Override
        public MQTTParams[] newArray(int size) {
            return new MQTTParams[size];
        }
    };

	

}
