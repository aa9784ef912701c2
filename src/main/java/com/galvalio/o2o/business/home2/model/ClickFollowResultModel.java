/*
 * Response of the follow action. It extends BaseErrorModel and wraps ClickFollowResultDataModel
 * under data, so the outcome is read through getData().getStatus().
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * desc  : 点击关注接口返回数据
 */

public class ClickFollowResultModel extends BaseErrorModel implements BaseModel, Serializable {
    private ClickFollowResultDataModel data;

    public ClickFollowResultDataModel getData() {
        return data;
    }

    public void setData(ClickFollowResultDataModel data) {
        this.data = data;
    }
}
