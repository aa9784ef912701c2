/*
 * Represents one scanned beacon reading: its identity (proximity UUID, major and minor), its name
 * and MAC, its transmit power and its RSSI. Android can pass it between components as a
 * Parcelable. equals and hashCode use only the identity triple, while compareTo orders readings by
 * signal strength, strongest first.
 */
package com.galvalio.indoorlocation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvalio.indoorlocation.KeepFields;
import com.galvalio.locatesdk.beaconscan.util.BeaconParser;

@KeepFields
public class Beacon implements Parcelable, Comparable<Beacon> {

    public static final Creator<Beacon> CREATOR = new Creator<Beacon>() {
        @Override
        public Beacon createFromParcel(Parcel in) {
            return new Beacon(in);
        }

        @Override
        public Beacon[] newArray(int size) {
            return new Beacon[size];
        }
    };
    public final int major;
    public final int minor;
    public final String name;
    public final String mac;
    public final int rssi;
    public final String proximityUuid;
    public final int txPower;


    /**
     * Reads the fields in exactly the order writeToParcel writes them: name, UUID, major, minor,
     * mac, txPower, rssi. If one method changes without the other, every field after the mismatch
     * is garbled.
     */
    protected Beacon(Parcel in) {
        this.name = in.readString();
        this.proximityUuid = in.readString();
        this.major = in.readInt();
        this.minor = in.readInt();
        this.mac = in.readString();
        this.txPower = in.readInt();
        this.rssi = in.readInt();
    }

    public Beacon(String name, String proximityUuid, int major, int minor, String mac, int txPower, int rssi) {
        this.name = name;
        // Only this constructor passes the UUID through BeaconParser.parseUuid. The Parcel
        // constructor takes back the value that was already stored.
        this.proximityUuid = BeaconParser.parseUuid(proximityUuid);
        this.major = major;
        this.minor = minor;
        this.mac = mac;
        this.txPower = txPower;
        this.rssi = rssi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.proximityUuid);
        dest.writeInt(this.major);
        dest.writeInt(this.minor);
        dest.writeString(this.mac);
        dest.writeInt(this.txPower);
        dest.writeInt(this.rssi);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        Beacon beacon = (Beacon) object;

        // Two readings of the same beacon with different rssi, mac or name are equal.
        // proximityUuid must not be null, or equals throws NullPointerException.
        return this.major == beacon.major
                && this.minor == beacon.minor
                && this.proximityUuid.equals(beacon.proximityUuid);
    }

    public String getMac() {
        return this.mac;
    }

    public int getMajor() {
        return this.major;
    }

    public int getMinor() {
        return this.minor;
    }

    public String getName() {
        return this.name;
    }

    public String getProximityUuid() {
        return this.proximityUuid;
    }

    public int getRssi() {
        return this.rssi;
    }

    public int getTxPower() {
        return this.txPower;
    }

    /**
     * Worked example: UUID "U", major 10 and minor 3 give "U-10-3".
     */
    public String getUMM() {
        return this.proximityUuid + "-" + String.valueOf(this.major) + "-" + String.valueOf(this.minor);
    }

    @Override
    public int hashCode() {
		// Hashes the same three fields that equals compares, so equal beacons get equal hashes.
		int result = this.proximityUuid.hashCode();
        result = 31 * result + this.major;
        result = 31 * result + this.minor;
        return result;
    }

    @Override
    public String toString() {
        return "Beacon{" +
                "name='" + this.name + '\'' +
                ", proximityUuid='" + this.proximityUuid + '\'' +
                ", major=" + this.major +
                ", minor=" + this.minor +
                ", mac='" + this.mac + '\'' +
                ", txPower=" + this.txPower +
                ", rssi=" + this.rssi +
                '}';
    }

    @Override
    public int compareTo(Beacon another) {
        // Worked example: rssi -60 against -80 returns -1, so a sort puts the -60 reading first.
        // Equal rssi gives 0 even when the identity fields differ.
        if (rssi > another.rssi) {
            return -1;
        } else if (rssi < another.rssi) {
            return 1;
        }
        return 0;
    }
}
