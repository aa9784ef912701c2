/*
 * Parcelable pair of scan period and wait time, both in milliseconds. BeaconManager sends it to
 * the scan service as the payload of code 9 or 10.
 */
package com.galvalio.locatesdk.beaconscan.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanSetting implements Parcelable {

    public final long scanPeriodMillis;
    public final long waitTimeMillis;

    public ScanSetting(long scanPeriodMillis, long waitTimeMillis) {
        this.scanPeriodMillis = scanPeriodMillis;
        this.waitTimeMillis = waitTimeMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScanSetting that = (ScanSetting) o;

        // Both durations must match; there is no tolerance.
        if (scanPeriodMillis != that.scanPeriodMillis) return false;
        return waitTimeMillis == that.waitTimeMillis;

    }

    @Override
    public int hashCode() {
        // Folds each long into 32 bits by XOR of its halves, then combines them with 31. Example:
        // scan 1000 and wait 500 give 1000 ^ 0 = 1000, then 31 × 1000 + 500 = 31500.
        int result = (int) (scanPeriodMillis ^ (scanPeriodMillis >>> 32));
        result = 31 * result + (int) (waitTimeMillis ^ (waitTimeMillis >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "ScanSetting{" +
                "scanPeriodMillis=" + scanPeriodMillis +
                ", waitTimeMillis=" + waitTimeMillis +
                '}';
    }

    /**
     * Reads the two longs in writeToParcel's order; swapping either side would exchange period and
     * wait.
     */
    protected ScanSetting(Parcel in) {
        scanPeriodMillis = in.readLong();
        waitTimeMillis = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(scanPeriodMillis);
        dest.writeLong(waitTimeMillis);
    }

    public static final Parcelable.Creator<ScanSetting> CREATOR = new Parcelable.Creator<ScanSetting>() {
        @Override
        public ScanSetting createFromParcel(Parcel in) {
            return new ScanSetting(in);
        }

        @Override
        public ScanSetting[] newArray(int size) {
            return new ScanSetting[size];
        }
    };

}
