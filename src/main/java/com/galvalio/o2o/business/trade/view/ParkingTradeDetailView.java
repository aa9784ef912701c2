/*
 * Shows the parking details for order creation: item name, entry time, parked duration, amount due
 * and plaza name. The constructor inflates the layout and finds the text views. It also fills a
 * missing mobile number on the given CreateOrderInfo from the logged-in account. bindData then
 * fills the texts from a ParkingFeeResultModel.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.ParkingFeeResultModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ParkingTradeDetailView extends FrameLayout {

    private TextView itemNameText;
    private TextView inTimeText;
    private TextView durationText;
    private TextView originMoneyText;
    private TextView plazaNameText;
    private CreateOrderInfo orderInfo;
    private final String itemName;
    /**
     * Each bindData replaces this with the model's entry time, so the constructor value is never
     * shown.
     */
    private long inTime;
    private SimpleDateFormat dateFormat;

    public ParkingTradeDetailView(Context context, CreateOrderInfo orderInfo, String itemName, long inTime) {
        super(context);
        this.orderInfo = orderInfo;
        this.itemName = itemName;
        this.inTime = inTime;

        LayoutInflater.from(context).inflate(R.layout.layout_trade_create_order_parking, this);

        itemNameText = (TextView) findViewById(R.id.item_name);
        inTimeText = (TextView) findViewById(R.id.item_intime);
        durationText = (TextView) findViewById(R.id.item_duration);
        originMoneyText = (TextView) findViewById(R.id.item_originmoney);
        plazaNameText = (TextView) findViewById(R.id.plaza_name);

        fillMobile();
    }

    public void bindData(CreateOrderInfo orderInfo, ParkingFeeResultModel parkingFeeResultModel) {
        bindDetails(orderInfo, parkingFeeResultModel);

    }

    /**
     * Changes the caller's CreateOrderInfo in place. A number already present is kept, and without
     * a login the field stays empty.
     */
    private void fillMobile() {
        if (TextUtils.isEmpty(orderInfo.getMobile())) {
            if (WandaAccountManager.getInstance().isLogin()) {
                orderInfo.setMobile(WandaAccountManager.getInstance().getUserPhone());
            }
        }
    }


    private void bindDetails(CreateOrderInfo orderInfo, ParkingFeeResultModel parkingFeeResultModel) {
        // The model's times are multiplied by 1000 to reach the milliseconds that SimpleDateFormat
        // and the arithmetic below work in.
        inTime = parkingFeeResultModel.getData().getInTime() * 1000;
        long duration = parkingFeeResultModel.getData().getParkingTime() * 1000;

        itemNameText.setText(itemName);
        inTimeText.setText(formatInTime(inTime));


        // Splits the milliseconds into whole hours and leftover minutes: a parkingTime of 5400
        // gives 5,400,000 ms, shown as 1 hour and 30 minutes.
        durationText.setText(getContext().getString(R.string.trade_parking_time, (int) (duration / (3600 * 1000)), (duration % (3600 * 1000)) / (60 * 1000)));


        String orignMoney = String.format(ResourceUtils.getString(R.string.trade_create_order_price_format), parkingFeeResultModel.getData().getShouldPay());

        originMoneyText.setText(String.format("%s", orignMoney));
        plazaNameText.setText(parkingFeeResultModel.getData().getPlazaName());

    }


    /**
     * A time of zero or less shows empty text. The formatter is built once with Locale.CHINA and
     * then reused.
     */
    private String formatInTime(long time) {
        if (time > 0) {
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat(ResourceUtils.getString(R.string.parking_date_format_mmddhhmm), Locale.CHINA);
            }
            return dateFormat.format(time);
        } else {
            return "";
        }
    }

}
