package com.galvalio.o2o.business.home2.model;

import java.io.Serializable;

/**
 * Posted on "photo_prettify_pick_rxbus" by the photo filter panel: the action (16 picks an adjustment, 0 closes it) and which adjustment type.
 */
public class PhotoPrettifyTypeModel implements Serializable {

    private int action;
    private int type;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
