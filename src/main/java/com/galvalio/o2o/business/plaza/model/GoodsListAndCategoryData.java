/*
 * A response envelope whose only payload is a GoodsListAndCategoryModel, reached through getData
 * and replaced through setData.
 */
package com.galvalio.o2o.business.plaza.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

public class GoodsListAndCategoryData extends BaseErrorModel implements BaseModel {

    private GoodsListAndCategoryModel data;

    public GoodsListAndCategoryModel getData() {
        return data;
    }

    public void setData(GoodsListAndCategoryModel data) {
        this.data = data;
    }
}
