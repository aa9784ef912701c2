/*
 * Response wrapper holding a list of CMS news entries, with a setter so the list can be replaced
 * after parsing.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 首页CMS资讯列表数据模型
 */
public class HomeCmsNewsDataModel extends BaseErrorModel implements Serializable {

    private List<HomeCmsNewsModel> data;

    public List<HomeCmsNewsModel> getData() {
        return data;
    }

    public void setData(List<HomeCmsNewsModel> data) {
        this.data = data;
    }
}
