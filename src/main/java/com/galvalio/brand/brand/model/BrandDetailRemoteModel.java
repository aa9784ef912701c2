/*
 * Wraps one BrandDetailDataModel as data beside what it inherits from BaseErrorModel; data is null
 * until set.
 */
package com.galvalio.brand.brand.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * ClassName BrandDetailRemoteModel
 * 品牌详情请求接口对应的Model
 *
 */
public class BrandDetailRemoteModel extends BaseErrorModel implements Serializable {

    private BrandDetailDataModel data; //详情数据

    public BrandDetailDataModel getData() {
        return data;
    }

    public void setData(BrandDetailDataModel data) {
        this.data = data;
    }
}
