package com.jalbemex.frm.data;

/**
 * One point of a navigation route: position, floor, the action at this point (1 walk, 2 change
 * floor, 3 turn), the turn message, the distance to the next point and the place name.
 */
public class NavigatePoint {

    private float mX;
    private float mY;
    private int mFloor;
    private int mStep;
    private int mActionType;
    private float mDistance;
    private String mMessageTurn;
    private String mName;
    private String mAction;
    private String mNextFloor;
    private float mAngle;

    public NavigatePoint(float x, float y, int floor, int actionType, float distance, String messageTurn, String name) {
        mX = x;
        mY = y;
        mFloor = floor;
        mActionType = actionType;
        mDistance = distance;
        mMessageTurn = messageTurn;
        mName = name;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    /** The y coordinate in map-view orientation (y axis pointing down). */
    public float getMapY() {
        return -mY;
    }

    public String getFloor() {
        return String.valueOf(mFloor);
    }

    public int getFloorInt() {
        return mFloor;
    }

    /** Floor the route continues on after this point (set for floor changes), may be null. */
    public String getNextFloor() {
        return mNextFloor;
    }

    public void setNextFloor(String nextFloor) {
        mNextFloor = nextFloor;
    }

    /** Heading from this point to the next one, in degrees. */
    public float getAngle() {
        return mAngle;
    }

    public void setAngle(float angle) {
        mAngle = angle;
    }

    public int getStep() {
        return mStep;
    }

    public void setStep(int step) {
        mStep = step;
    }

    public int getActionType() {
        return mActionType;
    }

    public float getDistance() {
        return mDistance;
    }

    public String getMessageTurn() {
        return mMessageTurn;
    }

    /** The place name of this point as given by the route, may be null. */
    public String gettrueName() {
        return mName;
    }

    public void setTrueName(String name) {
        mName = name;
    }

    /** Name to show for this point: the action text if set, else the place name. */
    public String getName() {
        if (mAction != null && mAction.length() > 0) {
            return mAction;
        }
        return mName != null ? mName : "";
    }

    /**
     * Name to show for this point when the next point is named nextName; a floor change
     * without an own name shows where it leads.
     */
    public String getName(String nextName) {
        String name = getName();
        if (name.length() == 0 && nextName != null) {
            return nextName;
        }
        return name;
    }

    public void setAction(String action) {
        mAction = action;
    }
}
