/*
 * Response model for a brand's subscription status: it extends BaseErrorModel and wraps one
 * BrandSubscriptStatusDataModel in data, which setData replaces and getData returns as the same
 * reference.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import com.galvalio.brand.brand.model.BrandSubscriptStatusDataModel;

/**
 * 品牌订阅状态网络返回结果对象模型
 *
 */
public class BrandSubScriptStatusRemoteModel extends BaseErrorModel implements Serializable {
    private BrandSubscriptStatusDataModel data;

    public BrandSubscriptStatusDataModel getData() {
        return data;
    }

    public void setData(BrandSubscriptStatusDataModel data) {
        this.data = data;
    }
}
