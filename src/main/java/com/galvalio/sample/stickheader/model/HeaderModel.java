/*
 * Holds the text shown by a sticky header, exactly as given to the constructor, null included.
 */
package com.galvalio.sample.stickheader.model;

import com.mirero.mvc.BaseModel;

/**
 * Model for Stick Header View
 */
public class HeaderModel implements BaseModel {

    String text;

    public HeaderModel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
