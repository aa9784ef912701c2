/*
 * Holds a fixed Wi-Fi network description (security type, SSID, password and hidden flag) that
 * WifiConnector reads to build a configuration.
 */
package com.mirero.hardware.wifi;

public final class WifiNetworkInfo {

    private final boolean hidden;

    private final String ssid;

    private final String security;

    /**
     * Raw password text; WifiConnector decides whether it is used as hex or wrapped in quotes.
     */
    private final String password;

    /**
     * The three-argument form treats the network as not hidden.
     */
    public WifiNetworkInfo(String security, String ssid, String password) { 
        this(security, ssid, password, false); 
    }

    public WifiNetworkInfo(String security, String ssid, String password, boolean hidden) {

        this.ssid = ssid;

        this.security = security;

        this.password = password;

        this.hidden = hidden;

    }

    public String getSsid() {
        return ssid;
    }

    public String getSecurity() {
        return security;
    }

    public String getPassword() {
        return password;
    }

    public boolean isHidden() {
        return hidden;
    }

}
