package com.mirero.sdk.hw.wifi;

/**
 * A Wi-Fi network to join: encryption ("WPA", "WEP", "nopass" or empty for none), SSID and
 * password.
 */
public class WifiParameter {

    private final String networkEncryption;
    private final String ssid;
    private final String password;

    public WifiParameter(String networkEncryption, String ssid, String password) {
        this.networkEncryption = networkEncryption;
        this.ssid = ssid;
        this.password = password;
    }

    public String getNetworkEncryption() {
        return networkEncryption;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }
}
