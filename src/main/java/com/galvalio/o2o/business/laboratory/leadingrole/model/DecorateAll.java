package com.galvalio.o2o.business.laboratory.leadingrole.model;

import java.io.Serializable;

/**
 * One decoration the photo can be put into: its id, name and preview picture.
 */
public class DecorateAll implements Serializable {

    private String id;
    private String name;
    private String picTfs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicTfs() {
        return picTfs;
    }

    public void setPicTfs(String picTfs) {
        this.picTfs = picTfs;
    }
}
