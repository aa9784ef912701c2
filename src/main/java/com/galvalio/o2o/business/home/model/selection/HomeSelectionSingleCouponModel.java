package com.galvalio.o2o.business.home.model.selection;

import java.io.Serializable;
import java.util.List;

/**
 * 精选 single coupon (view type 8): price and the number sold.
 */
public class HomeSelectionSingleCouponModel extends HomeSelectionBaseModel implements Serializable {
    private String title;
    private String subtitle;
    private String typeName;
    private String typeColor;
    private String price;
    private String couponNum;
    private String detailUrl;
    private List<String> pic;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeColor() {
        return typeColor;
    }

    public String getPrice() {
        return price;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public List<String> getPic() {
        return pic;
    }

    @Override
    public int getViewType() {
        return 8;
    }
}
