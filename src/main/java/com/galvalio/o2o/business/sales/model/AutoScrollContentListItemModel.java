package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;

/**
 * One row of the auto-scrolling list: a line of text (a single space for the blank padding rows).
 */
public class AutoScrollContentListItemModel implements BaseModel {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
