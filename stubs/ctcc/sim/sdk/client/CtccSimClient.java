// Stand-in for an operator SIM card SDK (not served by any registry): client of the SIM
// secure element; no such card is present, so every APDU sent through it fails.
package ctcc.sim.sdk.client;

public class CtccSimClient {

    /** Sends one APDU (hex) to the SIM card application and returns its reply (hex). */
    public String transmit(String apduHex) throws java.io.IOException {
        throw new java.io.IOException("No SIM secure element");
    }

    public void close() {
    }
}
