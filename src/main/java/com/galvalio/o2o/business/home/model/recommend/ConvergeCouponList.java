/*
 * Serializable coupon list payload made of an image string and a list of ConvergeCouponItem. Each
 * item is a coupon with a price, stock counts, a distance, labels, a detail URL and start and end
 * times. ConvergeCouponModel carries this list as its data. Item values are read-only through
 * getters, except position and searchType, which are public and writable.
 */
package com.galvalio.o2o.business.home.model.recommend;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 优惠券list Model
 */
public class ConvergeCouponList implements BaseModel, Serializable {
    private String img;
    private List<ConvergeCouponItem> list;

    public String getImg() {
        return img;
    }

    public List<ConvergeCouponItem> getList() {
        return list;
    }

    public class ConvergeCouponItem implements BaseModel, Serializable {

        private String id;
        private String pic;// 图片
        private String price;//价格
        private String title;//名称
        private String subtitle;//子名称
        /**
         * leftNum, soldNum and totalNum are stored separately. Nothing here checks that they add
         * up or derives one from the others.
         */
        private int leftNum;//剩余数量
        private int soldNum;//已售数量
        private int totalNum;//总数
        private String distance;//距离
        private List<String> couponLabel;
        private String detailUrl;
        /**
         * Times are stored as longs here, while other models in this package keep times as
         * strings.
         */
        private long startTime;
        private long endTime;
        /**
         * Public and writable with no getter, unlike the private fields above it.
         */
        public String position;//当前item在list中的position
        public String searchType;


        public String getPic() {
            return pic;
        }

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }
        public String getSubtitle() {
            return subtitle;
        }

        public int getLeftNum() {
            return leftNum;
        }

        public int getSoldNum() {
            return soldNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public String getDistance() {
            return distance;
        }

        public List<String> getCouponLabel() {
            return couponLabel;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getDetailUrl() {
            return detailUrl;
        }
    }

}
