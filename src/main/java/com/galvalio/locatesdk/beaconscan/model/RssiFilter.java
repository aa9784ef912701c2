package com.galvalio.locatesdk.beaconscan.model;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A RssiFilter object holds the latest sampled rssi for a beacon.
 */
public class RssiFilter {

    private Queue<Sample> samples;
    private long windowMillis;
    private long lastTimestamp;
    private long baseTime;
    private double sum;
    private long scale = (long) Math.pow(10, 3);
    private double lastRssi;

    public RssiFilter(double windowSeconds) {
        // the window is given in seconds and kept in milliseconds
        this.windowMillis = (long) (scale * windowSeconds);
        samples = new LinkedList<>();
        samples.offer(new Sample( 0, 0));
        lastTimestamp = 0;
        baseTime = 0;
        sum = 0;
        lastRssi = 0;
    }

    /**
     * Returns the last rssi, or -100 when it is not below 0 or is below -100.
     */
    public double getRssi() {
        // Zero and positive values count as no reading. For example, both 0 and -120 return -100.
        if (lastRssi >= 0 || lastRssi < -100) {
            return -100;
        } else {
            return lastRssi;
        }
    }

    /**
     * Overwrites the previous reading. No averaging is done.
     */
    public void update(long timestamp, double rssi) {
        lastTimestamp = timestamp;
        lastRssi = rssi;
    }


    class Sample {
        long timestamp;
        double rssi;

        Sample(long timestamp, double rssi) {
            this.timestamp = timestamp;
            this.rssi = rssi;
        }
    }

}
