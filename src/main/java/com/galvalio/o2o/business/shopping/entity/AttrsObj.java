package com.galvalio.o2o.business.shopping.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品规格属性组, e.g. 颜色 with its values
 */
public class AttrsObj implements Serializable {

    private String id;
    private String name;
    private List<AttrValuesObj> attrValues;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AttrValuesObj> getAttrValues() {
        return attrValues;
    }
}
