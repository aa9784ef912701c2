/*
 * Wraps a MyMessageDataModel page as data; unlike that payload, this wrapper extends
 * BaseErrorModel, and getData returns null when unset.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 文件描述:我的消息列表(新)
 */
public class MyMessageResultModel extends BaseErrorModel implements BaseModel, Serializable {
    private MyMessageDataModel data;

    public MyMessageDataModel getData() {
        return data;
    }
}
