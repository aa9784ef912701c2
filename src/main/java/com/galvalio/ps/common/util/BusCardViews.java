/*
 * Builds the small views and dialogs used by the bus-card screens: a trade-record row whose icon
 * and amount depend on whether the amount string starts with a plus sign, a plain colored divider
 * strip, and a non-cancelable loading dialog. Each method is static and creates a fresh view or
 * dialog per call, so callers own and attach the result themselves.
 */
package com.galvalio.ps.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.galvalio.ps.common.widget.SpannableBuilder;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.buscard.dialog.BusCardLoadingDialog;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;

public class BusCardViews {

    /**
     * Inflates one trade-record row for a log entry; a value of "+20.00" is treated as a recharge,
     * shown as "20.00" with the recharge icon, while "-3.00" keeps its sign and gets the pay icon.
     */
    public static RelativeLayout createTradeRecordView(Activity activity, BusCard.CardTranLog value) {
        // Inflating with a null root means the layout's own root layout params are not applied
        // until the caller adds the row to a parent.
        RelativeLayout resultView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.item_bus_card_trade_record, null);
        ImageView tradeItemImage = (ImageView) resultView.findViewById(R.id.bus_card_trade_item);
        TextView tradeTime = (TextView) resultView.findViewById(R.id.tv_tran_time);
        TextView TradeValue = (TextView) resultView.findViewById(R.id.tv_tran_value);
        tradeTime.setText(value.getLogTime());
        String valueStr = value.getValueStr();
        if (isRecharge(valueStr)) {
            // Drops only the leading '+', so the amount text carries no sign for recharges.
            valueStr = valueStr.substring(1);
            tradeItemImage.setImageResource(R.drawable.bus_card_trade_record_recharg);
        } else {
            tradeItemImage.setImageResource(R.drawable.bus_card_trade_record_pay);
        }
        TradeValue.setText(ResourceUtils.getString(R.string.unit_yuan_string, new Object[]{valueStr}));
        return resultView;
    }

    /**
     * Uses a light gray default; height is in dp, not pixels.
     */
    public static LinearLayout createDividerView(Context context, int height) {
        return createDividerView(context, "#E6E6E6", height);
    }

    public static LinearLayout createDividerView(Context context, String color, int height) {
        LinearLayout dividerView = new LinearLayout(context);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // callers must pass a valid "#RRGGBB" or "#AARRGGBB" value.
        dividerView.setBackgroundColor(Color.parseColor(color));
        // Width fills the parent; the dp height is converted to pixels for the current screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(height, context));
        dividerView.setLayoutParams(params);
        return dividerView;
    }

    /**
     * A null string returns false, so a missing value falls into the pay branch rather than
     * throwing.
     */
    private static boolean isRecharge(String s) {
        return s != null && s.startsWith("+");
    }

    /**
     * The dialog shows the bluetooth_pair text in white and cannot be dismissed by the user, so
     * the caller must close it when the work ends.
     */
    public static BusCardLoadingDialog createLoadingDialog() {
        BusCardLoadingDialog dialog = new BusCardLoadingDialog();
        dialog.setContent(
                SpannableBuilder.of((CharSequence)ResourceUtils.getString(R.string.bluetooth_pair))
                        .setTextColor(Color.parseColor("#ffffff"))
                        .setHighlightColor(Color.parseColor("#ffffff"))
                        .setFlags(1)
                        .build()
        );
        dialog.setCancelable(false);
        return dialog;

    }

    /**
     * One-shot notification that CitizenCardDialogs fires after its button has dismissed the
     * dialog.
     */
    public interface Callback {
        void onDone();
    }
}
