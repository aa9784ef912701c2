/*
 * Wraps MyMemberCardListData in the BaseErrorModel envelope and, unlike the other envelopes here,
 * lets the payload be replaced through setData.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.base.http.model.BaseErrorModel;

public class MyMemberCardModel extends BaseErrorModel {
    private MyMemberCardListData data;

    public MyMemberCardListData getData() {
        return data;
    }

    public void setData(MyMemberCardListData data) {
        this.data = data;
    }
}
