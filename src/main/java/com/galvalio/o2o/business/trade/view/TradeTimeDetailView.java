/*
 * Shows a summary for a set of created orders: setData totals their paid amounts, joins their
 * order ids, and sets a placeholder time that setOrderTime can then replace.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;

import java.text.DecimalFormat;
import java.util.List;

public class TradeTimeDetailView extends LinearLayout {
    private TextView orderTimeText;
    private TextView orderNumberText;
    private TextView totalPriceText;

    public TradeTimeDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        orderTimeText = (TextView) findViewById(R.id.tv_order_time);
        orderNumberText = (TextView) findViewById(R.id.tv_order_number);
        totalPriceText = (TextView) findViewById(R.id.tv_order_total_price);
    }

    public void setData(List<CreateOrderInfo> orderOtherInfos) {
        // orderOtherInfos must not be null; an empty list shows 0.00 and an empty order number.
        double totalPaid = 0;
        StringBuilder orderNumberBuilder = new StringBuilder();
        for(CreateOrderInfo orderOtherInfo : orderOtherInfos){
            totalPaid += orderOtherInfo.getRealPayAmount();
            orderNumberBuilder.append(orderOtherInfo.getOrderId()).append(',');
        }
        // Drops the trailing comma, for example ids 11 and 12 build "11,12," and become "11,12".
        int lastCommaIndex = orderNumberBuilder.lastIndexOf(",");
        if(lastCommaIndex >= 0){
            orderNumberBuilder.deleteCharAt(lastCommaIndex);
        }
        // DecimalFormat("0.00") rounds half-even with the default locale's symbols, so amounts
        // 12.5 and 3 show as 15.50 inside the price string.
        totalPriceText.setText(getFormattedString(R.string.price_float_value, new DecimalFormat("0.00").format(totalPaid)));
        orderNumberText.setText(orderNumberBuilder.toString());
        // Always resets the time to the placeholder, so setOrderTime must be called after setData.
        orderTimeText.setText(R.string.order_time_unspecified);
    }

    /**
     * 设置订单时间
     * @param orderTime
     */
    public void setOrderTime(String orderTime){
        orderTimeText.setText(orderTime);
    }

    private String getFormattedString(int resId, String value){
        return getContext().getString(resId, value);
    }
}
