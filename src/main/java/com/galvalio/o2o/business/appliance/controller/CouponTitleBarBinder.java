package com.galvalio.o2o.business.appliance.controller;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.appliance.controller.binder.ItemBinder;
import com.galvalio.o2o.business.appliance.model.CouponPreviewItem;
import com.galvalio.o2o.business.appliance.view.CouponTitleBarView;
import com.mirero.base.utils.ResourceUtils;

/**
 * 优惠区 控制类
 */
public class CouponTitleBarBinder implements ItemBinder<CouponTitleBarView, CouponPreviewItem> {
    /**
     * Binds the coupon line that sits inside the title bar view. It is shared by every bind of
     * this binder.
     */
    private final CouponItemBinder itemBinder;

    /**
     * Configures a coupon section's title bar: yellow shape colour, the preview's type name as
     * title, and a visible "more" label. It attaches a click listener that opens the plaza service
     * page. The same CouponPreviewItem is then passed to the CouponItemBinder, so the preview row
     * itself supplies the coupon fields for the embedded coupon view.
     */
    public CouponTitleBarBinder(CouponItemBinder itemBinder) {
        this.itemBinder = itemBinder;
    }

    @Override
    public void bind(CouponTitleBarView titleBar, CouponPreviewItem couponRow) {
        // The colour is read from the title bar's own Resources on every bind.
        int colorYellow = titleBar.getResources().getColor(R.color.more_title_bar_yellow);
        titleBar.getTitleBar().setShapeColor(colorYellow);
        titleBar.getTitleBar().setTitle(couponRow.getTypeName());
        titleBar.getTitleBar().getMoreView().setText(ResourceUtils.getString(R.string.label_text_more));
        titleBar.getTitleBar().getMoreView().setVisibility(View.VISIBLE);
        // Each bind sets a new listener on the whole title bar, not just the more label, replacing
        // the one from the previous bind.
        titleBar.getTitleBar().setOnClickListener(new CouponTitleBarClickListener(this));
        // couponRow is passed where a CouponItem is expected, so the preview item must carry the
        // fields CouponItemBinder reads.
        itemBinder.bind(titleBar.getCouponItemView(), couponRow);
    }
}
