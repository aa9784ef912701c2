/*
 * Immutable snapshot of one indoor position: plaza id, x and y coordinates, floor and a
 * millisecond timestamp, all set once in the constructor.
 */
package com.mirero.app.wanhui.model.indoorlocation;

public class IndoorLocation {
    public final String mPlazaId;
    public final float mXPos;
    public final float mYPos;
    public final int mFloor;
    public final long mTimestamp;

    public IndoorLocation(String plazaId, float xPos, float yPos, int floor, long timestamp) {
        mPlazaId = plazaId;
        mXPos = xPos;
        mYPos = yPos;
        mFloor = floor;
        mTimestamp = timestamp;
    }
}
