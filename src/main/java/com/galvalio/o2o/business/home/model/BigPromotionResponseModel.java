package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 大牌促销: the brands of the big-brand promotion section (bigBrandList with type "bigBrand").
 */
public class BigPromotionResponseModel extends BaseErrorModel {
    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Payload of BigPromotionResponseModel: the promoted brands.
     */
    public static class Data implements Serializable {
        List<Brand> list;

        public List<Brand> getList() {
            return list;
        }
    }

    /**
     * One promoted goods item of a brand. promotionMinPrice is null when there is no promotion
     * price, and minPrice is the regular minimum price.
     */
    public static class Brand implements Serializable {
        String id;
        String brandId;
        String title;
        String pic;
        String brandImg;
        Double minPrice;
        Double promotionMinPrice;
        String detailUrl;

        public String getId() {
            return id;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getBrandImg() {
            return brandImg;
        }

        public Double getMinPrice() {
            return minPrice;
        }

        public Double getPromotionMinPrice() {
            return promotionMinPrice;
        }

        public String getDetailUrl() {
            return detailUrl;
        }
    }
}
