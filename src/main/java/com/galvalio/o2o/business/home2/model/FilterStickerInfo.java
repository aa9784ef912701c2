package com.galvalio.o2o.business.home2.model;

import java.io.Serializable;

/**
 * A sticker of the photo editor: its name, its picture and the example shown in the picker.
 */
public class FilterStickerInfo implements Serializable {

    private final String name;
    private final int drawableId;
    private final int exampleDrawableId;

    public FilterStickerInfo(String name, int drawableId, int exampleDrawableId) {
        this.name = name;
        this.drawableId = drawableId;
        this.exampleDrawableId = exampleDrawableId;
    }

    public String getName() {
        return name;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getExampleDrawableId() {
        return exampleDrawableId;
    }
}
