/*
 * Profile data for the top of a user's blog page, wrapped under data. Unlike the other responses
 * here, it does not extend BaseErrorModel.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/***
 * desc  : 个人博文聚合页 顶部个人信息数据
 */
public class BlogUserDetailModel implements BaseModel, Serializable {
    private BlogUserDetailDataModel data;

    public BlogUserDetailDataModel getData() {
        return data;
    }

    public void setData(BlogUserDetailDataModel data) {
        this.data = data;
    }
}
