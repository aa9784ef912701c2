package com.jalmetro.tsm.sdk.bean;

/**
 * Response APDU split into its data part (hex) and its 2-byte status word (hex, upper case).
 */
public class Rapdu {
    private String rapdu;
    private String sw;

    public Rapdu() {
    }

    public Rapdu(String rapdu, String sw) {
        this.rapdu = rapdu;
        this.sw = sw;
    }

    /**
     * Splits a full response given as hex; fewer than 4 hex digits give an empty data part and
     * status word.
     */
    public static Rapdu fromHex(String response) {
        if (response == null || response.length() < 4) {
            return new Rapdu("", "");
        }
        String hex = response.toUpperCase();
        return new Rapdu(hex.substring(0, hex.length() - 4), hex.substring(hex.length() - 4));
    }

    public String getRapdu() {
        return rapdu;
    }

    public void setRapdu(String rapdu) {
        this.rapdu = rapdu;
    }

    public String getSw() {
        return sw;
    }

    public void setSw(String sw) {
        this.sw = sw;
    }

    @Override
    public String toString() {
        return "Rapdu{rapdu='" + rapdu + "', sw='" + sw + "'}";
    }
}
