package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 免费试用列表接口响应
 */
public class FreeTrialListResponseModel extends BaseErrorModel implements BaseModel {

    private List<FreeTrialListModel> data;

    public List<FreeTrialListModel> getData() {
        return data;
    }

    /**
     * 一个试用商品
     */
    public static class FreeTrialListModel implements BaseModel, Serializable {
        private String product_id;
        private String product_name;
        private String product_sub_name;
        private String product_pic;
        private String original_price;
        private String trial_url;
        /** 剩余份数 */
        private int trial_inventory;
        /** 申请人数 */
        private int apply_num;
        /** 0 可申请, 1 中奖可购买, 2/3 已购买或已结束 */
        private int is_winner;

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_sub_name() {
            return product_sub_name;
        }

        public String getProduct_pic() {
            return product_pic;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getTrial_url() {
            return trial_url;
        }

        public int getTrial_inventory() {
            return trial_inventory;
        }

        public int getApply_num() {
            return apply_num;
        }

        public int getIs_winner() {
            return is_winner;
        }
    }
}
