/*
 * Carries a link type and its descriptive text as strings, read-only through getters; getViewType
 * returns 10, a value no other model in this package uses.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;

/**
 * 路径描述Model
 */
public class LinkModel extends ParentModel {
    /**
     * 路径类型
     */
    private String linkType;
    /**
     * 路径信息
     */
    private String text;

    @Override
    public int getViewType() {
        return 10;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getText() {
        return text;
    }
}
