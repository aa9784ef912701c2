package com.galvalio.o2o.business.trade.mvc.binder;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.entity.OrderRelatedCoupon;
import com.galvalio.o2o.business.trade.mvc.model.SelectableCoupon;
import com.galvalio.o2o.business.trade.mvc.view.SelectCouponItemView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Binds one selectable order coupon: name, validity, selection and, for an unusable coupon, the
 * reason.
 */
public class SelectCouponPresenter extends BaseBinder<SelectCouponItemView, SelectableCoupon> {

    @Override
    public void bind(SelectCouponItemView view, SelectableCoupon data) {
        if (view == null || data == null || data.getCoupon() == null) {
            return;
        }
        OrderRelatedCoupon coupon = data.getCoupon();
        view.getName().setText(coupon.getCouponName());

        // The time strings are sent with the coupon list; older data carries timestamps only.
        String start = coupon.getValidStartTimeString();
        String end = coupon.getValidEndTimeString();
        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            SimpleDateFormat sdf = new SimpleDateFormat(ResourceUtils.getString(R.string.date_format_yyyymmdd2), Locale.CHINA);
            start = sdf.format(new Date(coupon.getValidStartTime()));
            end = sdf.format(new Date(coupon.getValidEndTime()));
        }
        view.getValue().setText(ResourceUtils.getString(R.string.valid_time, start, end));

        view.getCheckbox().setChecked(data.getSelected());
        view.getCheckbox().setTag(data);

        if (TextUtils.isEmpty(coupon.getUnavailableMessage())) {
            view.getPayLimit().setVisibility(View.GONE);
        } else {
            view.getPayLimit().setVisibility(View.VISIBLE);
            view.getPayLimit().setText(coupon.getUnavailableMessage());
        }
    }
}
