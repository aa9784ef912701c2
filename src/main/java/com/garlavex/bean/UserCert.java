/*
 * Holds a user's cer and keyCer strings with integer key and QR versions; it does not extend
 * DataSupport, so it has no LitePal persistence methods of its own.
 */
package com.garlavex.bean;

public class UserCert {
    private String cer;
    private String keyCer;
    /**
     * An int here, while SignatureBean keeps keyVersion as a String.
     */
    private int keyVersion;
    private int qrversion;

    public String getCer() {
        return cer;
    }

    public String getKeyCer() {
        return keyCer;
    }

    public int getKeyVersion() {
        return keyVersion;
    }

    public int getQRVersion() {
        return qrversion;
    }

    public void setCer(String cer) {
        this.cer = cer;
    }

    public void setKeyCer(String keyCer) {
        this.keyCer = keyCer;
    }

    public void setKeyVersion(int keyVersion) {
        this.keyVersion = keyVersion;
    }

    public void setQRVersion(int qrversion) {
        this.qrversion = qrversion;
    }
}
