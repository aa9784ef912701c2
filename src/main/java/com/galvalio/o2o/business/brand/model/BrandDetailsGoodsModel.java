/*
 * Brand detail goods response: the BaseErrorModel fields plus a list of
 * BrandDetailsGoodsDataItemModel groups under data, read through a getter only.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.DataModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌详情-品牌动态
 *
 */
public class BrandDetailsGoodsModel extends BaseErrorModel implements DataModel, Serializable {
    
  private List<BrandDetailsGoodsDataItemModel> data;

public List<BrandDetailsGoodsDataItemModel> getData() {
    return data;
}
  

}
