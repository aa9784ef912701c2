/*
 * Contract for supplying the enabled flag, app ID, key and channel.
 */
package com.dalvonor.kuaiqian.framework.info;

public interface LoginStateProvider {

    boolean isEnabled();
    String getAppId();
    String getAppKey();
    String getChannel();

}
