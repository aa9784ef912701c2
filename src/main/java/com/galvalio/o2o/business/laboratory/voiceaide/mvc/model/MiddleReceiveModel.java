/*
 * Holds a tip text and a status string; isSuccess is true only when status equals IS_SUCCESS
 * exactly.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;

/**
 * 中间组件
 */
public class MiddleReceiveModel extends ParentModel {
    private static final String IS_SUCCESS = "1";
    /**
     * 提示文本
     */
    private String tipContent;
    /**
     * 状态
     */
    private String status;

    @Override
    public int getViewType() {
        return 2;
    }

    public boolean isSuccess() {
        // Calling equals on the constant means a null status yields false instead of throwing.
        return IS_SUCCESS.equals(status);
    }

    public String getTipContent() {
        return tipContent;
    }
}
