package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

/**
 * 我的试用列表接口响应
 */
public class MyTrialListResponseModel extends BaseErrorModel implements BaseModel {

    private List<MyTrialModel> data;

    public List<MyTrialModel> getData() {
        return data;
    }
}
