package com.galvalio.o2o.business.home2.util;

/**
 * Where a tag label sits relative to the centre of its tag group: on the right or the left, level
 * with the centre, above it or below it.
 */
public enum DIRECTION {
    RIGHT_CENTER,
    RIGHT_TOP,
    RIGHT_BOTTOM,
    LEFT_CENTER,
    LEFT_TOP,
    LEFT_BOTTOM;

    public boolean isLeft() {
        return this == LEFT_CENTER || this == LEFT_TOP || this == LEFT_BOTTOM;
    }

    public boolean isTop() {
        return this == RIGHT_TOP || this == LEFT_TOP;
    }

    public boolean isBottom() {
        return this == RIGHT_BOTTOM || this == LEFT_BOTTOM;
    }
}
