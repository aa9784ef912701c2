/*
 * Response wrapper whose data is a list of time-grouped product lists, beside what it inherits
 * from BaseErrorModel.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class BrandDetailsGoodsModel extends BaseErrorModel implements BaseModel, Serializable {
    private List<BrandDetailsGoodsDataItemModel> data;

    public List<BrandDetailsGoodsDataItemModel> getData() {
        return data;
    }
    
}
