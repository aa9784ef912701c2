/*
 * Fallback login-state provider that reports itself disabled and returns empty strings for the app
 * ID, key and channel.
 */
package com.dalvonor.kuaiqian.framework.info;

public class DefaultLoginState implements LoginStateProvider {

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getAppId() {
        return "";
    }

    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public String getChannel() {
        return "";
    }

}
