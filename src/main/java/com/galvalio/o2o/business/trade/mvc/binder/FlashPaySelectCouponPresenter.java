/*
 * Binds one coupon row in the coupon picker: validity period, selected state, title, amount and
 * usage condition. The checkbox keeps the coupon model as its tag, so code holding the checkbox
 * can reach the bound coupon.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.FlashPayCouponModel;
import com.galvalio.o2o.business.trade.mvc.view.FlashPaySelectCouponItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FlashPaySelectCouponPresenter extends BaseBinder<FlashPaySelectCouponItemView, FlashPayCouponModel> {

    @Override
    public void bind(FlashPaySelectCouponItemView view, FlashPayCouponModel data) {

        //日期格式化
        SimpleDateFormat sdf = new SimpleDateFormat(ResourceUtils.getString(R.string.date_format_yyyymmdd2), Locale.CHINA);
        Date startDate = new Date();
        Date endDate = new Date();
        long startL = data.getValidStartTime();
        long endL = data.getValidEndTime();
        startDate.setTime(startL);
        String startTime = sdf.format(startDate);
        endDate.setTime(endL);
        String endTime = sdf.format(endDate);
        view.getValue().setText(ResourceUtils.getString(R.string.valid_time, startTime, endTime));

        //优惠券选中状态
        view.getCheckbox().setChecked(data.isSelected());
        view.getCheckbox().setTag(data);

        view.getName().setText(data.getTitle());
        view.getCouponMoney().setText(ResourceUtils.getString(R.string.refund_amount_pre2, data.getOrigPrice()));
        view.getCouponUseCondition().setText(data.getUseLimitMsg());


    }
}
