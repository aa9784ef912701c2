package com.galvalio.o2o.business.shopping.entity;

import java.io.Serializable;

/**
 * 规格属性组中的一个取值
 */
public class AttrValuesObj implements Serializable {

    private String id;
    private String value;
    /** Client selection state in the spec chooser. */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
