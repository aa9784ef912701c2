package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.base.BaseOrderDiscountDetailView;
import com.galvalio.o2o.business.trade.entity.CalculateOrderResult;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;

import java.text.DecimalFormat;

/**
 * 通用订单优惠详情: shows the sum of the discounts the calculation returned; hidden when there is
 * none.
 */
public class CommonOrderDiscountDetailView extends BaseOrderDiscountDetailView {
    private final TextView discountValueText;
    private final DecimalFormat priceFormat = new DecimalFormat("0.00");

    public CommonOrderDiscountDetailView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_common_order_discount_detail, this);
        discountValueText = (TextView) findViewById(R.id.tv_common_order_discount_value);
    }

    @Override
    public void refresh(CreateOrderInfo orderInfo, CalculateOrderResult calculateOrderResult) {
        if (calculateOrderResult == null) {
            setVisibility(View.GONE);
            return;
        }
        double discount = calculateOrderResult.getUsePromotionDiscount()
                + calculateOrderResult.getUseCouponDiscount()
                + calculateOrderResult.getUsePointDiscount()
                + calculateOrderResult.getMemberRightDiscount()
                + calculateOrderResult.getComboProductDiscount();
        if (discount <= 0) {
            setVisibility(View.GONE);
        } else {
            discountValueText.setText("-" + getResources().getString(R.string.yuan, priceFormat.format(discount)));
            setVisibility(View.VISIBLE);
        }
    }
}
