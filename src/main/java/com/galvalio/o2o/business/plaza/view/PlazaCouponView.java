package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.model.PlazaCouponsModel;
import com.galvalio.o2o.business.plaza.mvc.view.PlazaCouponItemViewV2;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

/**
 * The plaza detail's coupon section: one row per coupon and a "more" link to the plaza's coupon
 * list.
 */
public class PlazaCouponView extends LinearLayout implements ViewProvider {

    private LinearLayout couponList;
    private TextView moreButton;
    /** The page that shows this section; set by the page after binding. */
    private Fragment fragment;

    public PlazaCouponView(Context context) {
        super(context);
    }

    public PlazaCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The root of plaza_coupon_view must be this class, or the cast fails.
     */
    public static PlazaCouponView inflate(Context context) {
        return (PlazaCouponView) ViewInflater.inflate(context, R.layout.plaza_coupon_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        couponList = (LinearLayout) findViewById(R.id.plaza_coupon_list);
        moreButton = (TextView) findViewById(R.id.tvMore);
    }

    /**
     * Rebuilds the rows from list; each coupon gets its 1-based row position as index and the
     * last one hides its separator. The "more" link keeps the given plaza.
     */
    public void bindCoupons(List<PlazaCouponsModel.PlazaCouponsData.CouponsItem> list, String plazaId, String plazaName) {
        couponList.removeAllViews();
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                PlazaCouponsModel.PlazaCouponsData.CouponsItem item = list.get(i);
                if (item == null) {
                    continue;
                }
                item.index = String.valueOf(i + 1);
                item.hideSeprator = i == list.size() - 1;
                PlazaCouponItemViewV2 itemView = PlazaCouponItemViewV2.inflate(couponList);
                itemView.setData(item);
                couponList.addView(itemView);
            }
        }
        moreButton.setOnClickListener(new PlazaCouponView$1(this, plazaId, plazaName));
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public View getView() {
        return this;
    }
}
