package com.galvalio.o2o.business.baihuo.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 百货详情页商品专题接口响应
 */
public class GoodsItemModel extends BaseErrorModel implements BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * 商品专题: 标题和商品列表
     */
    public static class Data implements Serializable {
        private String specialTitle;
        private String specialSubTitle;
        private List<Goods> list;

        public String getSpecialTitle() {
            return specialTitle;
        }

        public String getSpecialSubTitle() {
            return specialSubTitle;
        }

        public List<Goods> getList() {
            return list;
        }

        /**
         * 专题中的一个商品
         */
        public static class Goods implements Serializable {
            private String id;
            private String title;
            private String pic;
            private String minPrice;
            /** 限购数量, null when unlimited */
            private String ruleNum;
            /** 1 有货 */
            private int isHaveStock;
            private String[] label;
            private String detailUrl;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public String getRuleNum() {
                return ruleNum;
            }

            public int getIsHaveStock() {
                return isHaveStock;
            }

            public String[] getLabel() {
                return label;
            }

            public String getDetailUrl() {
                return detailUrl;
            }
        }
    }
}
