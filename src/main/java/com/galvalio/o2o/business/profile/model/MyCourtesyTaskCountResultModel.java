package com.galvalio.o2o.business.profile.model;

import com.mirero.base.http.model.BaseErrorModel;

/**
 * 我的礼遇: 待领取的任务奖励数
 */
public class MyCourtesyTaskCountResultModel extends BaseErrorModel {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
