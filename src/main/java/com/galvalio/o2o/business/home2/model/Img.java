package com.galvalio.o2o.business.home2.model;

import java.io.Serializable;

/**
 * A picture file of a note: its path (name) and pixel size.
 */
public class Img implements Serializable {

    private String name;
    private int width;
    private int height;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
