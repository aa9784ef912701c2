/*
 * Parcelable value naming a beacon region by identifier, proximity UUID, major and minor, so it
 * can travel as a Message payload to the scan service. The UUID passes through BeaconParser on
 * construction. equals, hashCode and the Parcel round trip all cover the four fields, each of
 * which may be null.
 */
package com.galvalio.locatesdk.beaconscan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvalio.locatesdk.beaconscan.util.BeaconParser;

/**
 * Region of beacons identified by identifier, proximity uuid, major and minor.
 */
public class BeaconRegion implements Parcelable {
    private final String identifier;
    private final String proximityUuid;
    private final Integer major;
    private final Integer minor;

    public BeaconRegion(String identifier, String uuid, Integer major, Integer minor) {
        this.identifier = identifier;
        // Regions built from differently written UUIDs compare equal whenever BeaconParser maps
        // them to the same form. A null UUID skips the parser.
        this.proximityUuid = uuid != null ? BeaconParser.normalizeUuid(uuid) : uuid;
        this.major = major;
        this.minor = minor;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getProximityUuid() {
        return proximityUuid;
    }

    public Integer getMajor() {
        return major;
    }

    public Integer getMinor() {
        return minor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BeaconRegion that = (BeaconRegion) o;

        // Each field is compared null-aware, so a null field matches only null. An all-null region
        // still equals another all-null region.
        if (identifier != null ? !identifier.equals(that.identifier) : that.identifier != null)
            return false;
        if (proximityUuid != null ? !proximityUuid.equals(that.proximityUuid) : that.proximityUuid != null)
            return false;
        if (major != null ? !major.equals(that.major) : that.major != null) return false;
        return minor != null ? minor.equals(that.minor) : that.minor == null;

    }

    @Override
    public int hashCode() {
        // Combines the four fields with multiplier 31 and uses 0 for nulls, so equal regions
        // always hash alike.
        int result = identifier != null ? identifier.hashCode() : 0;
        result = 31 * result + (proximityUuid != null ? proximityUuid.hashCode() : 0);
        result = 31 * result + (major != null ? major.hashCode() : 0);
        result = 31 * result + (minor != null ? minor.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BeaconRegion{" +
                "identifier='" + identifier + '\'' +
                ", proximityUUID='" + proximityUuid + '\'' +
                ", major=" + major +
                ", minor=" + minor +
                '}';
    }

    /**
     * Reads fields in the order writeToParcel writes them. readValue restores a null major or
     * minor, which readInt could not.
     */
    protected BeaconRegion(Parcel in) {
        identifier = in.readString();
        proximityUuid = in.readString();
        major = (Integer) in.readValue(Integer.class.getClassLoader());
        minor = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(proximityUuid);
        // writeValue rather than writeInt, so a null Integer survives the round trip.
        dest.writeValue(major);
        dest.writeValue(minor);
    }

    public static final Parcelable.Creator<BeaconRegion> CREATOR = new Parcelable.Creator<BeaconRegion>() {
        @Override
        public BeaconRegion createFromParcel(Parcel in) {
            return new BeaconRegion(in);
        }

        @Override
        public BeaconRegion[] newArray(int size) {
            return new BeaconRegion[size];
        }
    };
}
