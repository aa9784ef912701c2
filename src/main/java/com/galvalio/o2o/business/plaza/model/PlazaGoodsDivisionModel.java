package com.galvalio.o2o.business.plaza.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the plaza goods request: a special's title and its goods.
 */
public class PlazaGoodsDivisionModel extends BaseErrorModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements BaseModel, Serializable {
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
         * One goods item. isHaveStock is 1 when in stock; ruleNum is the purchase limit, null
         * when there is none. index (the row position as text) and hideSeperator (last row) are
         * set by the list.
         */
        public static class Goods implements BaseModel, Serializable {
            private String id;
            private String type;
            private String title;
            private String subtitle;
            private String pic;
            private String detailUrl;
            private String minPrice;
            private String maxPrice;
            private int isHaveStock;
            private String ruleNum;
            private String[] label;
            private String brandName;
            private String plazaName;
            private String storeBunkNo;
            private String storeZ;

            public String index;
            public boolean hideSeperator;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getPic() {
                return pic;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public String getMaxPrice() {
                return maxPrice;
            }

            public int getIsHaveStock() {
                return isHaveStock;
            }

            public String getRuleNum() {
                return ruleNum;
            }

            public String[] getLabel() {
                return label;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getPlazaName() {
                return plazaName;
            }

            public String getStoreBunkNo() {
                return storeBunkNo;
            }

            public String getStoreZ() {
                return storeZ;
            }
        }
    }
}
