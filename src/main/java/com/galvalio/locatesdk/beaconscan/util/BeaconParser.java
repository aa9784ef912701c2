package com.galvalio.locatesdk.beaconscan.util;

import android.bluetooth.BluetoothDevice;

import com.galvalio.indoorlocation.model.Beacon;
import com.galvalio.locatesdk.beaconscan.model.BeaconRegion;

import java.util.Locale;

/**
 * iBeacon helpers: reading a beacon from a BLE advertisement, uuid formatting, distance
 * estimate and region matching.
 */
public class BeaconParser {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * The beacon advertised in scanRecord, or null when it is no iBeacon advertisement
     * (manufacturer data with type 0x02 and length 0x15).
     */
    public static Beacon parse(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        int startByte = 2;
        boolean found = false;
        while (startByte <= 5 && startByte + 24 < scanRecord.length) {
            if ((scanRecord[startByte + 2] & 0xff) == 0x02 && (scanRecord[startByte + 3] & 0xff) == 0x15) {
                found = true;
                break;
            }
            startByte++;
        }
        if (!found) {
            return null;
        }
        StringBuilder hex = new StringBuilder(32);
        for (int i = startByte + 4; i < startByte + 20; i++) {
            hex.append(HEX[(scanRecord[i] >> 4) & 0x0f]).append(HEX[scanRecord[i] & 0x0f]);
        }
        int major = ((scanRecord[startByte + 20] & 0xff) << 8) | (scanRecord[startByte + 21] & 0xff);
        int minor = ((scanRecord[startByte + 22] & 0xff) << 8) | (scanRecord[startByte + 23] & 0xff);
        int txPower = scanRecord[startByte + 24];
        String name = device == null ? null : device.getName();
        String mac = device == null ? null : device.getAddress();
        return new Beacon(name, hex.toString(), major, minor, mac, txPower, rssi);
    }

    /**
     * The uuid in the form used by the beacons: lower case with dashes (8-4-4-4-12).
     */
    public static String parseUuid(String uuid) {
        return normalizeUuid(uuid);
    }

    public static String normalizeUuid(String uuid) {
        if (uuid == null) {
            return null;
        }
        String hex = uuid.replace("-", "").toLowerCase(Locale.US);
        if (hex.length() != 32) {
            return uuid.toLowerCase(Locale.US);
        }
        return hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16) + "-"
                + hex.substring(16, 20) + "-" + hex.substring(20, 32);
    }

    /**
     * Estimated distance in meters from the measured power and the rssi; -1 when unknown.
     */
    public static double estimateDistance(Beacon beacon) {
        if (beacon == null || beacon.rssi == 0 || beacon.txPower == 0) {
            return -1.0;
        }
        double ratio = beacon.rssi * 1.0 / beacon.txPower;
        if (ratio < 1.0) {
            return Math.pow(ratio, 10);
        }
        return 0.89976 * Math.pow(ratio, 7.7095) + 0.111;
    }

    /**
     * Whether the beacon has the region's uuid, major and minor; null region values match all.
     */
    public static boolean matchesRegion(Beacon beacon, BeaconRegion region) {
        if (beacon == null || region == null) {
            return false;
        }
        if (region.getProximityUuid() != null
                && !region.getProximityUuid().equalsIgnoreCase(normalizeUuid(beacon.proximityUuid))) {
            return false;
        }
        if (region.getMajor() != null && region.getMajor().intValue() != beacon.major) {
            return false;
        }
        return region.getMinor() == null || region.getMinor().intValue() == beacon.minor;
    }
}
