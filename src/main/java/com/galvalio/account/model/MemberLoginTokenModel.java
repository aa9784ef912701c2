/*
 * Pairs a MemberLoginTokenDataModel payload with the inherited BaseErrorModel fields; data is null
 * until set.
 */
package com.galvalio.account.model;

import com.mirero.base.http.model.BaseErrorModel;

public class MemberLoginTokenModel extends BaseErrorModel {
    private MemberLoginTokenDataModel data;

    public MemberLoginTokenDataModel getData() {
        return data;
    }

    public void setData(MemberLoginTokenDataModel data) {
        this.data = data;

    }
}
