package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base;

import java.io.Serializable;
import java.util.List;

/**
 * A message card of the voice aide. Cards that hold a list of items return it from getItemList.
 */
public abstract class ParentModel implements BaseViewModel, Serializable {

    /** Set on the first message of a list, so its view can be laid out differently. */
    private boolean first;

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    /**
     * The items of the card, or null when the card holds no list.
     */
    public <T extends ChildModel> List<T> getItemList() {
        return null;
    }
}
