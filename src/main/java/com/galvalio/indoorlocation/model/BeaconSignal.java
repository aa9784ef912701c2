/*
 * Immutable record of one beacon reading, built by fromBeacon from a Beacon's rssi, txPower and
 * mac fields; txPower is boxed, so it may be null.
 */
package com.galvalio.indoorlocation.model;

import com.galvalio.indoorlocation.KeepFields;

@KeepFields
class BeaconSignal {
  private final int rssi;
  private final Integer txPower;
  private final String mac;

  BeaconSignal(int rssi, Integer txPower, String mac) {
  this.rssi = rssi;
  this.txPower = txPower;
  this.mac = mac;
  }

  static BeaconSignal fromBeacon(Beacon beacon) {
  return new BeaconSignal(beacon.rssi, beacon.txPower, beacon.mac);
  }
}
