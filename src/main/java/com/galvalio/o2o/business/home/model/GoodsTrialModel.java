/*
 * Response wrapper for a list of trial products, each a flat record of string ids, names, prices
 * and URLs plus three int fields.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 试用商品
 */
public class GoodsTrialModel extends BaseErrorModel {

    private List<ItemModel> data;

    /**
     * Prices stay strings as delivered; the int fields read 0 when absent.
     */
    public class ItemModel implements BaseModel, Serializable {

        public String product_id;
        public String product_name;
        public String product_pic;
        public String product_price;
        public String original_price;
        public String trial_id;
        public String trial_url;//试用url
        public int trial_inventory;
        public int apply_num;
        public String trial_apply_id;
        public int is_winner;
    }

    public List<ItemModel> getData() {
        return data;
    }
}
