/*
 * Flash-sale list response. On top of BaseErrorModel's error fields it carries the activity's time
 * info, the goods categories and the activity goods.
 */
package com.galvalio.o2o.business.flashbuy.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 抢购业务model
 */
public class FlashBuyListModel extends BaseErrorModel implements BaseModel, Serializable {

	/**
     * 活动时间
     */
    private FlashBuyTimeModel adInfo;

    /**
     * 商品品类
     */
    private List<FlashBuyCatModel> cat;

    /**
     * 活动商品集合
     */
    private List<GoodsModel> data;

    public FlashBuyTimeModel getAdInfo() {
        return adInfo;
    }

    public List<FlashBuyCatModel> getCat() {
        return cat;
    }


    /**
     * The getter name differs from the field: getList returns data, which setData fills.
     */
    public List<GoodsModel> getList() {
        return data;
    }


    public void setAdInfo(FlashBuyTimeModel adInfo) {
        this.adInfo = adInfo;
    }

    public void setCat(List<FlashBuyCatModel> cat) {
        this.cat = cat;
    }

    public void setData(List<GoodsModel> list) {
        this.data = list;
    }

}
