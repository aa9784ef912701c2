package com.galvalio.o2o.business.arseekmonsters.map.base;

/**
 * Units depend on the subclass: GeoPoint returns raw coordinate units, VincentyMetric returns
 * meters.
 */
public abstract class Metric {

    /**
     * compute distance between two points
     *
     * @param other the other metric
     * @return distance
     */
    public abstract double distance(Metric other);

    /**
     * compute angles between two points
     *
     * @param other the other metric
     * @return bearing
     */
    public abstract double bearing(Metric other);

    /**
     * compute a projected distance between two points, 0 by default
     *
     * @param other the other metric
     * @return penalty distance
     */
    public double penalty(Metric other) {
        // Zero means subclasses without a projection add no penalty.
        return 0.0;
    }
}
