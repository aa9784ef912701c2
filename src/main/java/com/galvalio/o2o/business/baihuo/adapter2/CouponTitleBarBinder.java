/*
 * Binds a coupon section header and one coupon cell. The header is a yellow title bar with the
 * header title and a visible "more" label, and tapping it opens the coupon list. The cell below is
 * filled by the shared CouponItemBinder.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.grid.ViewBinder;
import com.galvalio.o2o.business.baihuo.model.CouponTitleBarModel;
import com.galvalio.o2o.business.baihuo.view.CouponTitleBarView;
import com.mirero.base.utils.ResourceUtils;

public class CouponTitleBarBinder implements ViewBinder<CouponTitleBarView, CouponTitleBarModel> {

    
    /**
     * Supplied by the caller and used for the single coupon cell under the title bar.
     */
    private CouponItemBinder couponItemBinder;

    public CouponTitleBarBinder(CouponItemBinder couponItemBinder) {
        this.couponItemBinder = couponItemBinder;
    }

    @Override
    public void bind(CouponTitleBarView view, CouponTitleBarModel data) {
        
        int themeColor = view.getResources().getColor(R.color.more_title_bar_yellow);
        view.getTitleBar().setShapeColor(themeColor);
        view.getTitleBar().setTitle(data.getHeaderTitle());
        view.getTitleBar().getMoreView().setText(ResourceUtils.getString(R.string.label_text_more));
        view.getTitleBar().getMoreView().setVisibility(View.VISIBLE);
        
        view.getTitleBar().setOnClickListener(new CouponTitleBarClickListener(this));

        // The same model is passed as the coupon item, so CouponTitleBarModel is bound as a
        // CouponItem; the cell is bound after the title bar.
        couponItemBinder.bind(view.getCouponItemView(), data);
        
    }
}
