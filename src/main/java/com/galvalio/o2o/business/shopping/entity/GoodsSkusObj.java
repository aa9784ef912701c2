package com.galvalio.o2o.business.shopping.entity;

import java.io.Serializable;

/**
 * 一个SKU在某个属性组上的取值
 */
public class GoodsSkusObj implements Serializable {

    /** 属性组id */
    private String attr;
    private String attrName;
    /** 属性值id, matches AttrValuesObj.getId() */
    private String value;
    private String valueName;

    public String getAttr() {
        return attr;
    }

    public String getAttrName() {
        return attrName;
    }

    public String getValue() {
        return value;
    }

    public String getValueName() {
        return valueName;
    }
}
