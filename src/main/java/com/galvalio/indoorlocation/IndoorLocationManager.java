/*
 * Contract for an indoor location service that callers start, configure and connect, registering
 * IndoorLocationListener objects to receive results.
 */
package com.galvalio.indoorlocation;

import android.content.Context;

public interface IndoorLocationManager {

    void start();

    boolean isSupported(Context context);

    void setSilent(boolean isSilent);

    void addListener(IndoorLocationListener listener);

    void removeListener(IndoorLocationListener listener);

    void setAutoReport(boolean isAutoReport);

    String connect();

    String disconnect();

    String getToken();

    String getDeviceId2();
}
