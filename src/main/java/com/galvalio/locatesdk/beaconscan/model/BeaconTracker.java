package com.galvalio.locatesdk.beaconscan.model;

import android.os.Messenger;
import android.util.Log;

import com.galvalio.indoorlocation.model.Beacon;
import com.galvalio.locatesdk.beaconscan.util.BeaconParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Model holding information about currently detected beacons in one region.
 */
public class BeaconTracker {
    private static final String TAG = BeaconTracker.class.getSimpleName();
    /**
     * Orders beacons nearest first by estimated distance, which is recomputed on every comparison.
     */
    private static final Comparator<Beacon> BEACON_COMPARATOR = new Comparator<Beacon>() {
        @Override
        public int compare(Beacon first, Beacon second) {
            return Double.compare(distanceOf(first), distanceOf(second));
        }

        private double distanceOf(Beacon beacon) {
            return BeaconParser.estimateDistance(beacon);
        }
    };

    /**
     * Messenger used to interact with given client.
     */
    public final Messenger replyTo;

    /**
     * Region observed by the client.
     */
    public final BeaconRegion region;

    /**
     * Map holding beacons detected in current scan period with timestamp.
     */
    private final ConcurrentHashMap<Beacon, Long> lastSeen;

    /**
     * Map holding beacons detected in current scan period with beacon filter.
     */
    private ConcurrentHashMap<Beacon, RssiFilter> filters;

    public BeaconTracker(BeaconRegion region, Messenger replyTo) {
        this.region = region;
        this.replyTo = replyTo;
        this.lastSeen = new ConcurrentHashMap<>();
        this.filters = new ConcurrentHashMap<>();
    }

    /**
     * Rounds the value half-up to the given number of decimal places.
     */
    public static double round(int round, double val) {
        // new BigDecimal(val) uses the exact binary value, so 2.675 becomes 2.67 at two places.
        BigDecimal b = new BigDecimal(val);
        b = b.setScale(round, BigDecimal.ROUND_HALF_UP);
        return b.doubleValue();
    }

    /**
     * Returns collection of beacons currently tracked.
     */
    public final Collection<Beacon> getBeacons() {
        List<Beacon> values = new ArrayList<>(lastSeen.keySet());
        Collections.sort(values, BEACON_COMPARATOR);
        List<Beacon> beaconArray = new ArrayList<>();
        for (Beacon beacon : values) {
            if (filters.containsKey(beacon)) {
                double rssi = filters.get(beacon).getRssi();
                // Rebuilt with the filtered rssi rounded to a whole number. For example, -67.5
                // becomes -68, because half-up rounds away from zero.
                beacon = new Beacon(beacon.getName(),
                        beacon.getProximityUuid(),
                        beacon.getMajor(),
                        beacon.getMinor(),
                        beacon.getMac(),
                        beacon.getTxPower(),
                        (int)round(0, rssi));
                beaconArray.add(beacon);
            } else {
                // A beacon without a filter is returned with its own values.
                beaconArray.add(beacon);
            }
        }
        return beaconArray;
    }

    /**
     * Remove stale beacons i.e. beacons that weren't seen in the last 10 seconds.
     */
    public final void removeStale(long currentTime) {
        Iterator<Map.Entry<Beacon, Long>> iterator = lastSeen.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Beacon, Long> pair = iterator.next();
            // Age in milliseconds. Entries older than 10000 ms are dropped, and an entry exactly
            // 10000 ms old is kept.
            long i = (currentTime - pair.getValue());
            if (i > TimeUnit.SECONDS.toMillis(10)) {
                Log.v(TAG, "Not seen lately: " + pair.getKey());
                iterator.remove();
            }
        }
    }

    /** Update beacons seen lately using provided map of currently seen beacons. */
    public final void update(Map<Beacon, Long> currentlySeen, ConcurrentHashMap<Beacon, RssiFilter> filters) {
        // The filter map is replaced on every update, not merged.
        this.filters = filters;
        for (Map.Entry<Beacon, Long> pair : currentlySeen.entrySet()) {
            // Beacons outside the region are ignored.
            if (belongsToRegion(pair.getKey())) {
                // Removed before put so that the stored key becomes the newest Beacon instance,
                // not only the new timestamp.
                lastSeen.remove(pair.getKey());
                lastSeen.put(pair.getKey(), pair.getValue());
            }
        }
    }

    /**
     * Checks whether given {@code beacon} belongs to {@link #region}.
     */
    private boolean belongsToRegion(Beacon beacon) {
        return BeaconParser.matchesRegion(beacon, region);
    }

}
