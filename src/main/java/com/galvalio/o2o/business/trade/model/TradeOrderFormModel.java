/*
 * Models an order-form response as a list of forms. Each form holds an order-detail URL, a scheme
 * string and a list of product orders with order number, store name, title and product code. The
 * nested classes are static, so they can be created without outer instances. The getters return
 * the stored references directly, including the lists.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class TradeOrderFormModel extends BaseErrorModel implements Serializable {
    private List<FormData> data;

    public List<FormData> getData() {
        return data;
    }

    public static class FormData implements Serializable {
        private List<ProductOrderInfo> productList;
        private String orderDetailUrl;
        private String scheme;

        public List<ProductOrderInfo> getProductList() {
            return productList;
        }

        public String getOrderDetailUrl() {
            return orderDetailUrl;
        }

        public String getScheme() {
            return scheme;
        }

        public static class ProductOrderInfo implements Serializable {
            private String orderNo;
            private String storeName;
            private String title;
            private String productCode;

            public String getOrderNo() {
                return orderNo;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getTitle() {
                return title;
            }

            public String getProductCode() {
                return productCode;
            }
        }
    }
}
