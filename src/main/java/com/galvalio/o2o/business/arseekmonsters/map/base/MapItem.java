package com.galvalio.o2o.business.arseekmonsters.map.base;

import android.view.View;

/**
 * base class that represents all map items
 */
public abstract class MapItem implements Comparable {
    /**
     * Null for DefaultMarker, whose constructor passes no metric or label.
     */
    public final Metric metric;
    public final String label;
    private String text;
    private long updateTime;
    private double heading;
    private double meters;
    /** Server id of the item. */
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getMeters() {
        return meters;
    }

    public MapItem(Metric metric, String caption) {
        this.metric = metric;
        label = caption;
    }

    public String getText() {
        return text;
    }

    public void setMeters(double meters) {
        this.meters = meters;
        // text is null until the first setMeters call and always follows meters.
        text = formatDistance(meters);
    }

    @Override
    public int compareTo(Object another) {
        if (another instanceof MapItem) {
            // A nearer item compares as greater, so an ascending sort puts the farthest first;
            // anything that is not a MapItem compares equal.
            return Double.compare(((MapItem) another).meters, meters);
        }
        return 0;
    }

    public int getLayer() {
        // -1 unless a subclass overrides it.
        return -1;
    }

    public void setHeading(double heading) {
        this.heading = heading;
    }

    public double getHeading() {
        return heading;
    }

    /**
     * The heading in radians, relative to the view direction.
     */
    public double getAngle() {
        return heading;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * return distance as formatted string
     */
    protected abstract String formatDistance(double meters);


    /**
     * handled item view click
     *
     * @param v         the view that a click was performed on
     * @param clickType the click type
     */
    public abstract void onClick(View v, int clickType);

}
