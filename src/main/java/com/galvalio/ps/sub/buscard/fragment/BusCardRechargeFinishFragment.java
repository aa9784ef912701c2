package com.galvalio.ps.sub.buscard.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseFragment;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.mirero.base.utils.ResourceUtils;

/**
 * 公交卡充值结果: the outcome of writing a recharge to an NFC or SIM card. eventType is "success",
 * "fail" or anything else for an error; message is the text the recharge flow built for it.
 */
public class BusCardRechargeFinishFragment extends FFBaseFragment {

    private float balance;
    private String message;
    private String eventType;

    /**
     * balance is the card balance after the recharge; source names the card channel ("NFC", "SIM").
     */
    public static Bundle newArguments(String cardNo, float balance, String message, String eventType,
                                      String aid, String source, RechargeOrderDetailModel.Data order) {
        Bundle args = new Bundle();
        args.putString("card_no", cardNo);
        args.putFloat("balance", balance);
        args.putString("message", message);
        args.putString("event_type", eventType);
        args.putString("aid", aid);
        args.putString("source", source);
        args.putSerializable("order", order);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            balance = args.getFloat("balance");
            message = args.getString("message");
            eventType = args.getString("event_type");
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.bus_card_recharge;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bus_card_recharge_finish_ex;
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        ImageView iconImage = (ImageView) mContentView.findViewById(R.id.bus_card_recharge_icon_image);
        TextView nameText = (TextView) mContentView.findViewById(R.id.bus_card_recharge_name_text);
        TextView desText = (TextView) mContentView.findViewById(R.id.bus_card_recharge_des_text);
        TextView balanceText = (TextView) mContentView.findViewById(R.id.bus_card_recharge_balance_text);

        desText.setText(message);
        if ("success".equals(eventType)) {
            nameText.setText(R.string.bluetooth_recharge_success);
            iconImage.setImageResource(R.drawable.bus_card_recharge_result_success);
            balanceText.setText(ResourceUtils.formatAmount(2, balance));
        } else {
            if ("fail".equals(eventType)) {
                nameText.setText(R.string.recharge_fail);
                iconImage.setImageResource(R.drawable.bus_card_recharge_result_fail);
            } else {
                nameText.setText(R.string.bus_card_recharge_error_ex);
                iconImage.setImageResource(R.drawable.bus_card_recharge_result_exception);
            }
            // Without a successful write there is no new balance to show.
            mContentView.findViewById(R.id.bus_card_recharge_balance_layout).setVisibility(View.GONE);
            mContentView.findViewById(R.id.divider).setVisibility(View.GONE);
        }
    }
}
