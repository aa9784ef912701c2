/*
 * Payload of a goods list response: an optional explain URL, passed to the host activity when it
 * is not empty, and the goods page handed back to the list.
 */
package com.galvalio.o2o.business.freshman.model;

import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class YiYuanListModel extends BaseErrorModel implements Serializable{

    private String explainUrl;
    private List<GoodsModel> goodsList;

    public String getExplainUrl() {
        return explainUrl;
    }

    public List<GoodsModel> getGoodsList() {
        return goodsList;
    }
}
