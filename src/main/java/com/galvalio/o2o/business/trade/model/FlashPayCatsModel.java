/*
 * Holds one flash-pay category's name and id, both set by the constructor, plus a count that the
 * constructor never sets, so the count reads as 0 unless something fills the field from outside.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FlashPayCatsModel implements BaseModel, Serializable {

    private int category_count;
    private String category_name;
    private long category_id;

    public FlashPayCatsModel(String category_name, long category_id) {
        this.category_name = category_name;
        this.category_id = category_id;
    }

    public long getCategoryId() {
        return category_id;
    }

    public String getCategoryName() {
        return category_name;
    }

    public int getCategoryCount() {
        return category_count;
    }

}
