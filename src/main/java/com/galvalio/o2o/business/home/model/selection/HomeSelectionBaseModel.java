package com.galvalio.o2o.business.home.model.selection;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * An item of the home selection list. The view type picks the view and binder built by
 * HomeSelectionFactory; position is the list row the item was last bound at (set by the
 * adapter).
 */
public abstract class HomeSelectionBaseModel implements BaseModel, Serializable {

    private String id;
    private transient int position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public abstract int getViewType();
}
