/*
 * Per-user outcome of following several people from the find-more list, keyed by puid, with its
 * own status and message.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * desc  : "发现更多"点击关注返回数据
 */

public class ClickMultiFollowResultItemModel extends BaseErrorModel implements BaseModel, Serializable {
    private String puid;
    private int status;// 关注状态,枚举值 0:失败,1:成功, 2:互相关注
    private String message;

    public String getPuid() {
        return puid;
    }

    /**
     * Overrides the base class getter, so callers get this item's own status rather than the one
     * BaseErrorModel holds.
     */
    @Override
    public int getStatus() {
        return status;
    }

    /**
     * Likewise returns this item's own message instead of the inherited one.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
