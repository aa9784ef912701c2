/*
 * Outcome of a single follow tap: a long number and a status code, with plain accessors.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class ClickFollowResultDataModel implements BaseModel, Serializable {
    private long number;
    /**
     * A new instance reads 0 until set, the same value as the unfollowed code, so an unfilled
     * object looks like an unfollow.
     */
    private int status; // -1 关注失败 0 取消关注 1 成功关注

    public long getNumber() {
        return number;
    }

    public int getStatus() {
        return status;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
