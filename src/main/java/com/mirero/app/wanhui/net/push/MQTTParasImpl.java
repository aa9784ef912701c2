/*
 * Supplies the MQTT connection settings that the SDK's MQTTParas asks for: host, port, client id,
 * one subscription topic, its QoS and login credentials. An instance is built either from a push
 * token plus server address or from a Parcel, so the settings can be passed between components.
 * writeToParcel and the Parcel constructor must keep the same field order. The user name and
 * password are not stored; they are looked up from WandaRestClient for the NetConstants domain
 * each time they are requested.
 */
package com.mirero.app.wanhui.net.push;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.app.wanhui.constant.NetConstants;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.net.mqtt.MQTTParas;
import com.mirero.sdk.utils.PackageUtils;

public class MQTTParasImpl extends MQTTParas {
    
    /**
     * One QoS entry, matching the single topic from getTopics; the same array object is returned
     * to every caller.
     */
    public static final int[] DEFAULT_MQTT_SUB_QOS = new int[] { 1 };
    
    private String hostIP;
    private int hostPort;
    private String packageName;
    private String pushToken;
    private boolean shouldOutputLog = false;
    private boolean shouldSaveLog = false;
    
    public MQTTParasImpl(Context context, String pushToken, String hostIP, int hostPort) {
        super(null);
        this.hostIP = hostIP;
        this.hostPort = hostPort;
        this.packageName = PackageUtils.getPackageName(context);
        this.pushToken = pushToken;
    }
    
    /**
     * Reads fields in the same order writeToParcel writes them: host, port, token, package, then
     * the two flags stored as ints where only 1 means true.
     */
    MQTTParasImpl(Parcel in) {
        super(in);
        hostIP = in.readString();
        hostPort = in.readInt();
        pushToken = in.readString();
        packageName = in.readString();
        shouldOutputLog = (in.readInt() == 1);
        shouldSaveLog = (in.readInt() == 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hostIP);
        dest.writeInt(hostPort);
        dest.writeString(pushToken);
        dest.writeString(packageName);
        dest.writeInt(shouldOutputLog ? 1 : 0);
        dest.writeInt(shouldSaveLog ? 1 : 0);
    }
    
    public static Parcelable.Creator<MQTTParasImpl> CREATOR = new Parcelable.Creator<MQTTParasImpl>() {

        @Override
        public MQTTParasImpl createFromParcel(Parcel source) {
            return new MQTTParasImpl(source);
        }

        @Override
        public MQTTParasImpl[] newArray(int size) {
            return new MQTTParasImpl[size];
        }
        
    };

    @Override
    public String getClientId() {
        // The push token serves both as the MQTT client id and as the last segment of the topic.
        return pushToken;
    }

    @Override
    public String getHostIP() {
        return hostIP;
    }

    @Override
    public int getPortNumber() {
        return hostPort;
    }

    @Override
    public String[] getTopics() {
        // Example: package "com.example" and token "abc" give the topic
        // "/android/com.example/abc".
        return new String[] { "/android/" + packageName + "/" + pushToken };
    }

    @Override
    public int[] getTopicsQOS() {
        return DEFAULT_MQTT_SUB_QOS;
    }

    @Override
    public boolean isRequireAuthenticate() {
        // Always true; the credentials come from the current session rather than from fields of
        // this object.
        return true;
    }

    @Override
    public String getUserName() {
        // The uid is turned into its decimal text with String.valueOf.
        return String.valueOf(WandaRestClient.getUid(getDomain()));
    }

    @Override
    public String getPassword() {
        return WandaRestClient.getSessionId(getDomain());
    }

    @Override
    public boolean shouldOutputLog() {
        return false;
    }
    
    public void setOutputLog(boolean should) {
        shouldOutputLog = should;
    }

    @Override
    public boolean shouldSaveLog() {
        return false;
    }
    
    public void setSaveLog(boolean should) {
        shouldSaveLog = should;
    }

    /**
     * Single domain used for both credential lookups, so user name and password always refer to
     * the same session.
     */
    private String getDomain() {
         return NetConstants.getWanhuiDomain();
    }

}
