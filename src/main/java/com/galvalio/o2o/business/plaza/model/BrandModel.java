package com.galvalio.o2o.business.plaza.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the plaza home brand card: the first brands of the city and the link to all of them.
 */
public class BrandModel extends BaseErrorModel implements BaseModel, Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        private List<Brand> list;
        private String moreUrl;

        public List<Brand> getList() {
            return list;
        }

        public String getMoreUrl() {
            return moreUrl;
        }
    }

    /**
     * One brand of the card.
     */
    public static class Brand implements Serializable {

        private String brandId;
        private String brandName;
        private String brandLogo;

        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getBrandLogo() {
            return brandLogo;
        }
    }
}
