package com.galvalio.o2o.business.plaza.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the plaza coupons request.
 */
public class PlazaCouponsModel extends BaseErrorModel {

    private PlazaCouponsData data;

    public PlazaCouponsData getData() {
        return data;
    }

    public static class PlazaCouponsData implements Serializable {
        private List<CouponsItem> list;

        public List<CouponsItem> getList() {
            return list;
        }

        /**
         * One coupon. price and oriPrice are decimal strings; endTimeStamp is in milliseconds.
         * index (the row position as text) and hideSeprator (last row) are set by
         * the list.
         */
        public static class CouponsItem implements BaseModel, Serializable {
            private String id;
            private String title;
            private String subtitle;
            private String pic;
            private String detailUrl;
            private String price;
            private String oriPrice;
            private int soldNum;
            private int leftNum;
            private long endTimeStamp;
            private String distance;
            private List<String> couponLabel;
            private List<String> brandNames;
            private String storeBunkNo;
            private String storeZ;

            public String index;
            public boolean hideSeprator;

            public String getId() {
                return id;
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

            public String getPrice() {
                return price;
            }

            public String getOriPrice() {
                return oriPrice;
            }

            public int getSoldNum() {
                return soldNum;
            }

            public int getLeftNum() {
                return leftNum;
            }

            public long getEndTimeStamp() {
                return endTimeStamp;
            }

            public String getDistance() {
                return distance;
            }

            public List<String> getCouponLabel() {
                return couponLabel;
            }

            public List<String> getBrandNames() {
                return brandNames;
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
