package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the brand products request. Prices are decimal strings.
 */
public class GouwuBrandProductResponseModel extends BaseErrorModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements BaseModel, Serializable {
            private String productId;
            private String productTitle;
            private String productImg;
            private String productPrice;
            private String productMinPrice;
            private String productPromitionPrice;
            private String detailUrl;

            public String getProductId() {
                return productId;
            }

            public String getProductTitle() {
                return productTitle;
            }

            public String getProductImg() {
                return productImg;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getProductMinPrice() {
                return productMinPrice;
            }

            public String getProductPromitionPrice() {
                return productPromitionPrice;
            }

            public String getDetailUrl() {
                return detailUrl;
            }
        }
    }
}
