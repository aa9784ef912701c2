package com.galvalio.o2o.business.home.model.recommend;

import java.io.Serializable;

/**
 * One card of the recommend feed. Each subclass returns its own view type; position is the
 * card's index in the feed, used by the exposure and dislike tracking.
 */
public abstract class RecommendItemModel implements RecommendViewTypeItem, Serializable {

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
