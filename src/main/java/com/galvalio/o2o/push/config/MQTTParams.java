/*
 * Parcelable base for MQTT connection settings: host, port, push token (returned as the client id)
 * and package name. Only these four values cross a Parcel. Subclasses provide the topic list and a
 * CREATOR. User name and password are read from GalvalioAccountManager on every call instead of
 * being stored.
 */
package com.galvalio.o2o.push.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.common.config.ServerConfig;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.SystemUtil;
import com.mirero.udid.UDIDUtil;

public abstract class MQTTParams implements Parcelable{
    
    protected String mPushToken;
    protected String mPackageName;
    protected String mHostIP;
    protected int mHostPort;
	
    /**
     * Every subscription is made at QoS 1 unless a subclass overrides getTopicsQOS.
     */
    public static final int QOS_DEFAULT = 1;
    /**
     * getTopicsQOS returns this same static array instance, so writing into the returned array
     * changes it for every caller.
     */
    public static final int[] DEFAULT_MQTT_SUB_QOS = new int[]{QOS_DEFAULT};
    
    public MQTTParams(String pushToken,String hostIP,int hostPort){
        mHostIP = hostIP;
        mHostPort = hostPort;
        mPackageName = SystemUtil.getPackageName();
        mPushToken = pushToken;
        // A null or empty token falls back to the device UDID, which then also serves as the
        // client id.
        if(TextUtils.isEmpty(mPushToken)){
            mPushToken = UDIDUtil.getUdid(AppConfig.getContext());
        }
    }
    
    /**
     * Fields must be read in the order writeToParcel writes them: host, port, token, package.
     */
    MQTTParams(Parcel src){
        mHostIP = src.readString();
        mHostPort = src.readInt();
        mPushToken = src.readString();
        mPackageName = src.readString();
    }

	
	@Override
	public int describeContents() {
		return 0;
	}
	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
	    dest.writeString(mHostIP);
	    dest.writeInt(mHostPort);
	    dest.writeString(mPushToken);
		dest.writeString(mPackageName);
	}
	
    
	public String getClientId(){
        return mPushToken;
	}
	
	public String getHostIP(){
        return mHostIP;
	}
	
	public int getPortNumber(){
        return mHostPort;
	}
	
	public int[] getTopicsQOS(){
        return DEFAULT_MQTT_SUB_QOS;
	}
	
	public abstract String[] getTopics();
	
	
	/**
	 * Evaluated at call time, so the value follows the current login and is never parceled.
	 */
	public String getUserName(){
        return GalvalioAccountManager.getInstance().getUserId();
	}
	
	public String getPassword(){
        return GalvalioAccountManager.getInstance().getLoginToken();
	}
	
	private String getDomain(){
        return ServerConfig.getDomain();
	}
}
