package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.ps.R;
import com.galvalio.ps.common.event.BusCardResult;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.mirero.base.utils.ResourceUtils;

import java.math.BigDecimal;

/**
 * 充值成功: the amount written to the card by the Box and the card's new balance.
 */
public class BoxRechargeSuccessFragment extends FFBaseAsyncFragment {

    RechargeOrderDetailModel.Data orderDetail;

    /**
     * Same key as the other Box result pages. The order detail travels as a Serializable.
     */
    public static Bundle createArguments(RechargeOrderDetailModel.Data orderDetail) {
        Bundle args = new Bundle();
        args.putSerializable("extra.ORDER_DETAIL_MODEL", orderDetail);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            orderDetail = (RechargeOrderDetailModel.Data) args.getSerializable("extra.ORDER_DETAIL_MODEL");
        }
        // Screens waiting for the recharge close on this result.
        ServiceProvider.getRxBus().getBus().post(new BusCardResult(true, null));
    }

    @Override
    protected int getTitleResId() {
        return R.string.bluetooth_recharge_success;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bus_card_recharge_finish;
    }

    @Override
    protected void onInflated(View contentView, @Nullable Bundle savedInstanceState) {
        TextView amountView = (TextView) mContentView.findViewById(R.id.tv_recharge_amount);
        TextView balanceView = (TextView) mContentView.findViewById(R.id.account_remain_finish);
        Button finishButton = (Button) mContentView.findViewById(R.id.finish_recharge);

        if (orderDetail != null) {
            BigDecimal amount = new BigDecimal(orderDetail.getTransAmount());
            amountView.setText(amount.toPlainString() + getString(R.string.bus_card_recharge_finish_money));
            // The balance read before the recharge plus the amount written.
            balanceView.setText(ResourceUtils.formatAmount(2,
                    orderDetail.getCardOriginalBalance() + amount.floatValue()));
        }
        finishButton.setOnClickListener(new BoxRechargeSuccessFragment$1(this));
    }

    /**
     * Nothing is loaded. The screen works only from the order passed in.
     */
    @Override
    protected void onStartLoading() {
    }
}
