/*
 * Response for a multi-follow tap. It extends BaseErrorModel and lists one result item per user
 * under data, and each item has its own status and message besides the response-level ones.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * desc  : 点击`关注“发现更多好友”一项返回结果
 */

public class ClickMultiFollowResultModel extends BaseErrorModel implements BaseModel, Serializable {
    private List<ClickMultiFollowResultItemModel> data;

    public List<ClickMultiFollowResultItemModel> getData() {
        return data;
    }

    public void setData(List<ClickMultiFollowResultItemModel> data) {
        this.data = data;
    }
}
