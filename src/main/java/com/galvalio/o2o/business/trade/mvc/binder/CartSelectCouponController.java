/*
 * Binds a selectable cart coupon: its valid date range, its checked state, its title, its amount
 * and its use condition. The coupon is also stored on the checkbox as its tag.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.CartCoupon;
import com.galvalio.o2o.business.trade.mvc.view.CartSelectCouponItemView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CartSelectCouponController extends BaseBinder<CartSelectCouponItemView, CartCoupon> {

    @Override
    public void bindView(CartSelectCouponItemView rootView, CartCoupon model) {
        // A new formatter is built on each bind, using a pattern from a string resource and
        // Locale.CHINA.
        SimpleDateFormat formatter = new SimpleDateFormat(ResourceUtils.getString(R.string.date_format_yyyymmdd2),
            Locale.CHINA);

        Date curDate = new Date();
        // model is read without a null check, so it must not be null.
        long startTime = model.getValidStartTime();
        long endTime = model.getValidEndTime();

        // One Date is reused. It is set to the start millis and formatted, then set to the end
        // millis and formatted. Each format call must run before the next setTime.
        curDate.setTime(startTime);
        String start = formatter.format(curDate);

        curDate.setTime(endTime);
        String end = formatter.format(curDate);

        rootView.getValue().setText(ResourceUtils.getString(R.string.valid_time, start, end));
        rootView.getCheckbox().setChecked(model.isSelected());
        rootView.getCheckbox().setTag(model);
        rootView.getName().setText(model.getTitle());
        rootView.getCouponMoney().setText(ResourceUtils.getString(R.string.refund_amount_pre2, model.getOrigPrice()));

        rootView.getCouponUseCondition().setText(model.getUseLimitMsg());
    }

}
