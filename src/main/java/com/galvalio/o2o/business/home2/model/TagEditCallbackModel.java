package com.galvalio.o2o.business.home2.model;

import java.io.Serializable;

/**
 * Posted on "tag_edit_pick_rxbus" while tags of a photo are edited: type 1 adds a tag group at
 * (x, y), 2 removes the group at (x, y), 3 confirms the typed tags. x and y are per mille of the
 * picture's width and height.
 */
public class TagEditCallbackModel implements Serializable {

    private int type;
    private int x;
    private int y;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
