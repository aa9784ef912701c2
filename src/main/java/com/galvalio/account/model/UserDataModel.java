/*
 * Response holding a GalvalioMemberModel as its data payload alongside the inherited
 * BaseErrorModel fields; the member object is stored and returned as given, without copying.
 */
package com.galvalio.account.model;

import com.galvalio.o2o.business.account.model.GalvalioMemberModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Descrption: 用户信息json实体类
 */
public class UserDataModel extends BaseErrorModel implements Serializable{
    private GalvalioMemberModel data;

    public GalvalioMemberModel getData() {
        return data;
    }

    public void setData(GalvalioMemberModel data) {
        this.data = data;
    }

}
