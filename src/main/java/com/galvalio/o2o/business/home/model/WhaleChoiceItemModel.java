package com.galvalio.o2o.business.home.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * One whale choice theme (an album of selected goods). index is the theme's 1-based place in the
 * list shown, set by the list for tracking.
 */
public class WhaleChoiceItemModel implements BaseModel, Serializable {

    private String id;
    private String themetype;
    private String title;
    private String pic;
    private String content;
    private List<WhaleChoiceGoodsItemModel> items;

    public int index;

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

    public List<WhaleChoiceGoodsItemModel> getItems() {
        return items;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setThemetype(String themetype) {
        this.themetype = themetype;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setItems(List<WhaleChoiceGoodsItemModel> items) {
        this.items = items;
    }

    /**
     * One goods item (or coupon, when type is "coupon") of a theme. themeid and themetype name
     * the theme it belongs to; index is its 1-based place in the theme, set for tracking.
     */
    public static class WhaleChoiceGoodsItemModel implements BaseModel, Serializable {
        private String id;
        private String themeid;
        private String themetype;
        private String type;
        private String title;
        private String icon;
        private String price;
        private String salenum;
        private boolean soldout;
        private String detailurl;

        public int index;

        public String getId() {
            return id;
        }

        public String getThemeid() {
            return themeid;
        }

        public void setThemeid(String themeid) {
            this.themeid = themeid;
        }

        public String getThemetype() {
            return themetype;
        }

        public void setThemetype(String themetype) {
            this.themetype = themetype;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getPrice() {
            return price;
        }

        public String getSalenum() {
            return salenum;
        }

        public boolean isSoldout() {
            return soldout;
        }

        public String getDetailurl() {
            return detailurl;
        }
    }

    /**
     * One picture of a pic field sent as a JSON list.
     */
    public static class PicDetail implements Serializable {
        public String name;
    }
}
