/*
 * Smooths a stream of positions with a ten-slot ring buffer that holds each raw point and the
 * point reported for it. filter returns a point unchanged when the window is empty, and also when
 * plaza (snippet) or floor (title) differs, which resets the window. A point within 4 units of the
 * last reported point is reported as is. A farther one is replaced by the average of up to four
 * recent reported points, or moved a third of the way from the last reported point. Distances are
 * plain Euclidean on the two stored coordinates.
 */
package com.galvalio.o2o.business.arseekmonsters.location;

import android.util.Log;

import com.galvalio.o2o.business.arseekmonsters.map.metric.GeoPoint;

import java.math.BigDecimal;

public class NoiseReducer {

    private String tag = "BeaconLocationNoiseReduction";

    private int windowSize = 10;
    /**
     * Number of slots, counting back from currentIndex and including it, that averageRecent,
     * isNearRecent and isWithinRange examine; each walk stops at the first empty slot.
     */
    private int neighborCount = 4;
    private double distanceThreshold = 1;
    private int clusterThreshold = 4;

    /**
     * recentPoints[i] is the raw input and reducedPoints[i] the value reported for it; every
     * accepted point writes both at the same index.
     */
    private GeoPoint[] recentPoints = new GeoPoint[windowSize];
    private GeoPoint[] reducedPoints = new GeoPoint[windowSize];
    private int currentIndex = 0;

    public NoiseReducer() {
        // empty
    }

    /**
     * Call it when you are going to change floor or plaza
     */
    public void reset() {
        for (int i = 0; i < windowSize; i++) {
            recentPoints[i] = null;
            reducedPoints[i] = null;
        }
        currentIndex = 0;
    }

    public GeoPoint filter(GeoPoint location) {
        if (location == null) {
            return null;
        }
        // An empty current slot means the window is fresh, so the point is stored and returned
        // unfiltered.
        if (recentPoints[currentIndex] == null) {
            recentPoints[currentIndex] = location;
            reducedPoints[currentIndex] = location;
            onPointAdded();
            return reducedPoints[currentIndex];
        }

        // The comparison ignores case; a differing plaza or floor restarts the window with this
        // point.
        if (recentPoints[currentIndex].getSnippet().equalsIgnoreCase(location.getSnippet())
                && recentPoints[currentIndex].getTitle().equalsIgnoreCase(location.getTitle())) {
            GeoPoint pseudo = mergeWithCluster(location);
            onPointAdded();
            return pseudo;
        } else {
            // Reset everything since we have a new floor or plaza
            reset();

            currentIndex = 0;
            recentPoints[currentIndex] = location;
            reducedPoints[currentIndex] = location;
            onPointAdded();
            return reducedPoints[currentIndex];
        }
    }

    private void onPointAdded() {
    }

    private GeoPoint mergeWithCluster(GeoPoint pseudo) {
        if (recentPoints[currentIndex] == null) {
            currentIndex = nextIndex();
            recentPoints[currentIndex] = pseudo;
            reducedPoints[currentIndex] = pseudo;
            return reducedPoints[currentIndex];
        } else {
            if (isFarFromCurrent(pseudo)) {
                reducePoint(pseudo);
            } else {
                currentIndex = nextIndex();
                recentPoints[currentIndex] = pseudo;
                reducedPoints[currentIndex] = pseudo;
            }
            return reducedPoints[currentIndex];
        }
    }

    private void reducePoint(GeoPoint pseudo) {
        Log.d(tag, "Reducted!!!");
        GeoPoint average = averageRecent();
        if (average == null) {
            addAveragedPoint(pseudo);
        } else {
            updateCluster(pseudo, average);
        }
    }

    private void updateCluster(GeoPoint pseudo, GeoPoint average) {
        // isNearRecent is true when none of the up to four most recent raw points lies closer than
        // distanceThreshold to the average; in that case the point is nudged instead of being
        // replaced by the average.
        if (isNearRecent(average.latitude, average.longitude)) {
            addAveragedPoint(pseudo);
        } else {
            currentIndex = nextIndex();
            recentPoints[currentIndex] = pseudo;
            // The raw point is kept as history, but the average is the value that gets reported.
            reducedPoints[currentIndex] = average;
        }
    }

    private void addAveragedPoint(GeoPoint pseudo) {
        double pseudoX = nudge(reducedPoints[currentIndex].latitude, pseudo.latitude);
        double pseudoY = nudge(reducedPoints[currentIndex].longitude, pseudo.longitude);
        currentIndex = nextIndex();
        recentPoints[currentIndex] = pseudo;
        reducedPoints[currentIndex] = new GeoPoint(pseudoX, pseudoY);
    }

    /**
     * Moves one third of the gap toward the target. Example: coordinate 10 and target 16 give a
     * step of 2 and the result 12; target 4 gives 8.
     */
    private double nudge(double coordinate, double pc) {
        double nextStep = Math.abs(pc - coordinate) / 3;
        if (pc > coordinate) {
            return coordinate + nextStep;
        } else {
            return coordinate - nextStep;
        }
    }

    private boolean isNearRecent(double x, double y) {
        for (int i = 0; i < neighborCount; i++) {
            if (recentPoints[indexAt(i)] == null) {
                break;
            }
            double distance = distance(recentPoints[indexAt(i)].latitude,
                    recentPoints[indexAt(i)].longitude, x, y);
            if (compareDistance(distance, distanceThreshold) < 0) {
                return false;
            }
        }
        return true;
    }

    private GeoPoint averageRecent() {
        double valueX = 0;
        double valueY = 0;
        // Counts the slots averaged; a short window averages fewer points.
        int width = 0;
        for (int i = 0; i < neighborCount; i++) {
            if (reducedPoints[indexAt(i)] == null) {
                break;
            }
            valueX += reducedPoints[indexAt(i)].latitude;
            valueY += reducedPoints[indexAt(i)].longitude;
            width++;
        }
        valueX = valueX / width;
        valueY = valueY / width;
        // An average is accepted only if every averaged point lies within distanceThreshold of it;
        // otherwise the null result makes reducePoint fall back to nudging.
        if (isWithinRange(valueX, valueY)) {
            return new GeoPoint(valueX, valueY);
        }
        return null;
    }

    private boolean isWithinRange(double x, double y) {
        for (int i = 0; i < neighborCount; i++) {
            if (reducedPoints[indexAt(i)] == null) {
                break;
            }
            double distance = distance(reducedPoints[indexAt(i)].latitude,
                    reducedPoints[indexAt(i)].longitude, x, y);
            if (compareDistance(distance, distanceThreshold) > 0) {
                return false;
            }
        }
        return true;
    }

    private boolean isFarFromCurrent(GeoPoint pseudo) {
        return compareDistance(distance(pseudo.latitude, pseudo.longitude,
                reducedPoints[currentIndex].latitude, reducedPoints[currentIndex].longitude),
                clusterThreshold) > 0;
    }

    /**
     * An infinite distance compares as the largest double and NaN as zero; BigDecimal of a double
     * keeps its exact binary value, so finite values compare as the doubles do.
     */
    private int compareDistance(double d1, double d2) {
        if (Double.isInfinite(d1)) {
            d1 = Double.MAX_VALUE;
        } else if (Double.isNaN(d1)) {
            d1 = 0;
        }
        BigDecimal n1 = new BigDecimal(d1);
        BigDecimal n2 = new BigDecimal(d2);
        return n1.compareTo(n2);
    }

    private double distance(double x1, double y1, double x2, double y2) {
        double dx = Math.abs(x1 - x2);
        double dy = Math.abs(y1 - y2);
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Slot that many steps before currentIndex; adding windowSize keeps the operand non-negative.
     * Example: currentIndex 1 and steps 3 give (1+10-3)%10 = 8.
     */
    private int indexAt(int steps) {
        return (currentIndex + windowSize - steps) % windowSize;
    }

    private int nextIndex() {
        return (currentIndex + 1) % windowSize;
    }
}
