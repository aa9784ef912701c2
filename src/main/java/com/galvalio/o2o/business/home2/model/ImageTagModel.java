package com.galvalio.o2o.business.home2.model;

import java.io.Serializable;
import java.util.List;

/**
 * One tag pin of a picture: its place (x and y in per mille of the picture) and its tags.
 */
public class ImageTagModel implements Serializable {

    private int x;
    private int y;
    private List<TagItems> tags;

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

    public List<TagItems> getTags() {
        return tags;
    }

    public void setTags(List<TagItems> tags) {
        this.tags = tags;
    }
}
