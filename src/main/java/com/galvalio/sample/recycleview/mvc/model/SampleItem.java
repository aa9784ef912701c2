package com.galvalio.sample.recycleview.mvc.model;

import com.mirero.mvc.BaseModel;

/**
 * One row of the sample lists: a text.
 */
public class SampleItem implements BaseModel {

    private String text;

    public SampleItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
