/*
 * Response wrapper for brand base info: the BaseErrorModel fields plus one read-only
 * BrandDetailsBaseInfoDataModel under data.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.DataModel;

import java.io.Serializable;

/**
 * 品牌详情-基本信息
 *
 */
public class BrandDetailsBaseInfoModel extends BaseErrorModel implements DataModel, Serializable {

    private BrandDetailsBaseInfoDataModel data;

    public BrandDetailsBaseInfoDataModel getData() {
        return data;
    }
}
