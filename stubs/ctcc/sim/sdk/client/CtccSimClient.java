// Stand-in for an operator SIM card SDK (not served by any registry): client of the SIM
// secure element; no such card is present, and the project calls no members of it.
package ctcc.sim.sdk.client;

public class CtccSimClient {
}
