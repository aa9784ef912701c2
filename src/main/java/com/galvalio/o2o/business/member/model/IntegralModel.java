/*
 * Holds a points-goods listing: data carries download links and a list of IntegralDetailModel
 * items, each with an id, name, picture, point price, market price and detail link, all kept as
 * strings.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class IntegralModel extends BaseErrorModel implements BaseModel, Serializable {


    private IntegralListModel data;

    public IntegralListModel getData() {
        return data;
    }

    public class IntegralListModel implements BaseModel, Serializable {

        private String androidDownUrl;
        private String downloadUrl;
        private String iosDowndUrl;

        private List<IntegralDetailModel> list;

        public List<IntegralDetailModel> getList() {
            return list;
        }
        public String getDownloadUrl() {
            return downloadUrl;
        }
        public String getAndroidDownUrl() {
            return androidDownUrl;
        }
    }

    /**
     * The field names use underscores to match the source keys, while the getters expose
     * camel-case names; for example, getGoodName reads goods_name.
     */
    public class IntegralDetailModel implements BaseModel, Serializable {
        private String goods_id;
        private String goods_name;
        private String goods_pic;
        private String sale_point;
        private String market_price;
        private String detailUrl;

        /**
         * Returned as text, not a number, so callers must parse it before comparing or adding
         * prices.
         */
        public String getMarketPrice() {
            return market_price;
        }

        public String getGoodsId() {
            return goods_id;
        }



        public String getGoodName() {
            return goods_name;
        }
        public String getGoodsPic() {
            return goods_pic;
        }

        public String getSalePoint() {
            return sale_point;
        }

        public String getDetailUrl() {
            return detailUrl;
        }
    }


}
