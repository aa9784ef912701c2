package com.galvalio.o2o.business.home.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * One selected food album: its theme and the items shown in the food strip.
 */
public class OptFoodItemModel implements BaseModel, Serializable {

    private String id;
    private String themetype;
    private String title;
    private String pic;
    private String content;
    private List<OptFoodListItem> items;

    public String getId() {
        return id;
    }

    public String getThemetype() {
        return themetype;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getContent() {
        return content;
    }

    public List<OptFoodListItem> getItems() {
        return items;
    }

    /**
     * One item of an album. optType 1 marks an item made from a coupon, which then carries
     * coupon_id and coupon_type for tracking.
     */
    public static class OptFoodListItem implements BaseModel, Serializable {
        private String id;
        private String type;
        private String title;
        private String icon;
        private String price;
        private String oriprice;
        private String detailurl;

        public int optType;
        public String coupon_id;
        public String coupon_type;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriprice() {
            return oriprice;
        }

        public void setOriprice(String oriprice) {
            this.oriprice = oriprice;
        }

        public String getDetailurl() {
            return detailurl;
        }

        public void setDetailurl(String detailurl) {
            this.detailurl = detailurl;
        }
    }
}
