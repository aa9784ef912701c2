/*
 * Holds one bulletin entry's id and content text. It has only getters, so this class's methods
 * never change them.
 */
package com.galvalio.o2o.business.supermarket.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class DiscountBulletinListItemModel implements BaseModel, Serializable {

    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
