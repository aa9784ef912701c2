// Stand-in for a SIM card SDK (not served by any registry): session with the SIM card applet;
// no card is present, so the activation code is empty.
package cn.simcard.sdk.session;

public class SimCardSession {

    public String getActivationCode(String failMessage) {
        return "";
    }
}
