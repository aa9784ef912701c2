/*
 * Wraps a CouponItem to give it its own view type 5, while forwarding all coupon data to the
 * wrapped item. limitPreview builds a short preview list in which only the first coupon is
 * wrapped, so that entry can be drawn differently from the rest.
 */
package com.galvalio.o2o.business.appliance.model;

import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponPreviewItem implements CouponItem {

    /**
     * Every CouponItem getter forwards to this item, so a null item makes each of them throw.
     */
    private CouponItem item;
    
    /**
     * 仅显示三个优惠券
     */
    public static List<CouponItem> limitPreview(List<? extends CouponItem> list) {
        // Example: five coupons give [preview(c0), c1, c2]; two give [preview(c0), c1]; a list
        // that CollectionUtils.isEmpty reports as empty gives null, not an empty list.
        List<CouponItem> ret = null;
        if(CollectionUtils.isEmpty(list)) {
            return ret;
        }else {
            ret = new ArrayList<>();
            int max = 3;
            int count = list.size() > max ? max:list.size();
            int index = 0;
            while(index < count) {
                CouponItem item = list.get(index);
                ret.add(index ==0 ? new CouponPreviewItem(item) : item);
                index ++;
            }
        }
        return ret;
    }
    
    public CouponPreviewItem(CouponItem item) {
        this.item = item;
    }

    @Override
    public String getPic() {
        return this.item.getPic();
    }

    @Override
    public int getPayType() {
        return this.item.getPayType();
    }

    @Override
    public String getId() {
        return this.item.getId();
    }

    @Override
    public float getSalePrice() {
        return this.item.getSalePrice();
    }

    @Override
    public String getTitle() {
        return this.item.getTitle();
    }

    public String getTypeName() {
        // Returns a fixed label that does not depend on the wrapped coupon.
        return "优惠券";
    }


    
    @Override
    public String getSaleNum() {
        return item.getSaleNum();
    }
    
    @Override
    public int getViewType() {
        return 5;
    }

}
