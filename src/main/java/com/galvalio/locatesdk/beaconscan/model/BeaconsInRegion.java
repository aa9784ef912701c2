/*
 * Parcelable pairing of a BeaconRegion with the beacons detected in it. BeaconManager casts the
 * payload of reply code 3 to this type before handing both parts to RangingListener.
 */
package com.galvalio.locatesdk.beaconscan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvalio.indoorlocation.model.Beacon;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class BeaconsInRegion implements Parcelable {
    public final BeaconRegion region;
    public final List<Beacon> beacons;

    public BeaconsInRegion(BeaconRegion region, Collection<Beacon> beacons) {
        this.region = region;
        // Copies the collection into a new list and wraps it read-only, so later changes to the
        // caller's collection do not show here.
        this.beacons = Collections.unmodifiableList(new ArrayList<>(beacons));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BeaconsInRegion that = (BeaconsInRegion) o;

        if (region != null ? !region.equals(that.region) : that.region != null) return false;
        return beacons != null ? beacons.equals(that.beacons) : that.beacons == null;

    }

    @Override
    public int hashCode() {
        int result = region != null ? region.hashCode() : 0;
        result = 31 * result + (beacons != null ? beacons.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ReginBeacons{" +
                "region=" + region +
                ", beacons=" + beacons +
                '}';
    }

    protected BeaconsInRegion(Parcel in) {
        this.region = in.readParcelable(BeaconRegion.class.getClassLoader());

        // An instance rebuilt from a Parcel holds a plain mutable ArrayList, not the read-only
        // wrapper the public constructor makes.
        this.beacons = new ArrayList<>();
        in.readList(this.beacons, Beacon.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(region, flags);
        // writeList writes each element as a generic value, and readList rebuilds them using
        // Beacon's class loader.
        dest.writeList(beacons);
    }

    public static final Parcelable.Creator<BeaconsInRegion> CREATOR = new Parcelable.Creator<BeaconsInRegion>() {
        @Override
        public BeaconsInRegion createFromParcel(Parcel in) {
            return new BeaconsInRegion(in);
        }

        @Override
        public BeaconsInRegion[] newArray(int size) {
            return new BeaconsInRegion[size];
        }
    };
}
