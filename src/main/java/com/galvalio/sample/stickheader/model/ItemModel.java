/*
 * Holds the text shown by one list row, exactly as passed to the constructor.
 */
package com.galvalio.sample.stickheader.model;

import com.mirero.mvc.BaseModel;

/**
 * Item model
 */
public class ItemModel implements BaseModel {

    String text;

    public ItemModel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
