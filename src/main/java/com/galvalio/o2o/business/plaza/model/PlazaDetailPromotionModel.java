/*
 * Carries the promotion payload for a plaza: a plaza id and position, plus a data object that
 * groups the next promotion entry, today's entries and a list of goods. Error fields come from
 * BaseErrorModel, and all values are plain strings or ints that no code here validates.
 */
package com.galvalio.o2o.business.plaza.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * Description : 广场促销
 */
public class PlazaDetailPromotionModel extends BaseErrorModel implements BaseModel, Serializable {
    public String plazaId;
    public int position;

    private PromotionData data;

    public PromotionData getData() {
        return data;
    }

    public void setData(PromotionData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * PlazaDetailPromotionModel and cannot be created without one; TodayItem and GoodsItem are
     * declared the same way.
     */
    public class PromotionData implements BaseModel,Serializable{
        public String pcode;
        public TodayItem next;
        public List<TodayItem> today;
        public List<GoodsItem> goods;
    }

    public class TodayItem implements BaseModel,Serializable{
        public String sTime;

        public String sDate;
        public String startTime;

        public String saleStatus;

        public String promotionName;

        public String promotionCode;

    }

    public class GoodsItem implements BaseModel,Serializable{
        public String product_id;
        public String category_id;
        public String goodsSn_s;
        public String ori_price;
        public String sale_price;
        public String Tab_num;
        public String Tab_name;
        public String promotionSort;
        public String saleStatus;
        public String stock;
        public String totalCutAmount;
        public String title;
        public String resource_id;
        public String icon;
        public String detailUrl;
        public int index;// 当前的位置
        public String description;
        public String subtitle;
        public int type;
    }
}
