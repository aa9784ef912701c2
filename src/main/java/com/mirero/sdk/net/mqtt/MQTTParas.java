package com.mirero.sdk.net.mqtt;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Connection settings of MQTTService, passed to it in the start intent; subclasses write and read
 * their own fields (this class has none to parcel).
 */
public abstract class MQTTParas implements Parcelable {

    /** in may be null; nothing is read from it here. */
    protected MQTTParas(Parcel in) {
    }

    public abstract String getClientId();

    public abstract String getHostIP();

    public abstract int getPortNumber();

    public abstract String[] getTopics();

    /** One quality-of-service level (0 to 2) per topic. */
    public abstract int[] getTopicsQOS();

    public abstract boolean isRequireAuthenticate();

    public abstract String getUserName();

    public abstract String getPassword();

    /** Write the service's log to logcat. */
    public abstract boolean shouldOutputLog();

    /** Append the service's log to the file mqtt.log in the application's files. */
    public abstract boolean shouldSaveLog();
}
