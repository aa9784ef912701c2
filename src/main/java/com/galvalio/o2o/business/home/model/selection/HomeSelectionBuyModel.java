package com.galvalio.o2o.business.home.model.selection;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The flash-buy block of the home selection: a tag and the goods on sale (view type 6).
 */
public class HomeSelectionBuyModel extends HomeSelectionBaseModel {

    private String typeName;//精选标签名称
    private String typeColor;//精选标签背景颜色
    private List<FlashBuyBean> sublist;

    public String getTypeName() {
        return typeName;
    }

    public String getTypeColor() {
        return typeColor;
    }

    public List<FlashBuyBean> getSublist() {
        return sublist;
    }

    @Override
    public int getViewType() {
        return 6;
    }

    /**
     * One flash-buy goods item; prices are decimal strings.
     */
    public static class FlashBuyBean implements BaseModel, Serializable {
        private String id;
        private String promotionCode;
        private String title;
        private String pic;
        private List<String> piclist;
        private String price;
        private String oriPrice;
        private String detailUrl;

        public String getId() {
            return id;
        }

        public String getPromotionCode() {
            return promotionCode;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public List<String> getPiclist() {
            return piclist;
        }

        public String getPrice() {
            return price;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getDetailUrl() {
            return detailUrl;
        }
    }
}
