package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base;

import java.io.Serializable;

/**
 * An item inside a message card. first and last mark the ends of a row of cards (for the edge
 * padding); change forces the adapter to bind the item again.
 */
public abstract class ChildModel implements BaseViewModel, Serializable {

    private boolean first;
    private boolean last;
    private boolean change;

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }
}
