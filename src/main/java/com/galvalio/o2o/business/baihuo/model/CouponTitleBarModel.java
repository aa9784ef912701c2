/*
 * Builds the short coupon preview shown under a header: at most three coupons, with the first one
 * wrapped so that it draws with the title bar. Each wrapper method hands its call on to the
 * wrapped coupon, except the view type, which is 5, and the header title, which comes from a
 * string resource.
 */
package com.galvalio.o2o.business.baihuo.model;

import com.galvalio.o2o.R;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券titlebar
 */
public class CouponTitleBarModel implements CouponItem {
    private CouponItem coupon;

    public CouponTitleBarModel(CouponItem coupon) {
        this.coupon = coupon;
    }

    /**
     * Returns null for a null or empty list, and otherwise a new list of min(size, 3) items,
     * leaving the input unchanged. For example, five coupons give [title(c0), c1, c2], and one
     * coupon gives [title(c0)].
     */
    public static List<CouponItem> limitPreview(List<? extends CouponItem> list) {
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }

        List<CouponItem> couponViewModels = new ArrayList<>();

        for (int i = 0, size = list.size() >= 3 ? 3 : list.size(); i < size; i++) {
            CouponItem temp = list.get(i);
            // Only the first entry is wrapped, so exactly one title bar shows above the preview.
            if (i == 0) {
                temp = new CouponTitleBarModel(temp);
            }
            couponViewModels.add(temp);
        }

        return couponViewModels;

    }

    @Override
    public String getPic() {
        return coupon.getPic();
    }

    @Override
    public int getPayType() {
        return coupon.getPayType();
    }

    @Override
    public String getId() {
        return coupon.getId();
    }

    @Override
    public float getSalePrice() {
        return coupon.getSalePrice();
    }

    @Override
    public String getTitle() {
        return coupon.getTitle();
    }

    @Override
    public String getSaleNum() {
        return coupon.getSaleNum();
    }

    @Override
    public int getViewType() {
        return 5;
    }

    /**
     * Reads the string resource again on every call rather than caching it.
     */
    public String getHeaderTitle() {
        return ResourceUtils.getString(R.string.baihuo_coupons);
    }
}
