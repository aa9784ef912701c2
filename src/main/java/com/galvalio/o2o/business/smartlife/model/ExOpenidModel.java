/*
 * Wraps an open id response: getData returns an inner object whose public openid field holds the
 * id string.
 */
package com.galvalio.o2o.business.smartlife.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 外部h5登录model
 */
public class ExOpenidModel extends BaseErrorModel implements BaseModel{

    public class OpendIdModel implements Serializable{
        public String openid;
    }
    private OpendIdModel data;

    public OpendIdModel getData() {
        return data;
    }
    

}
