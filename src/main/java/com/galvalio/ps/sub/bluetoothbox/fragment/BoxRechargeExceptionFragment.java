/*
 * Recharge-failure screen for a Bluetooth box order. The caller builds arguments with
 * newArguments, and onCreate reads the order detail and refund flag back. With or without
 * arguments, onCreate also posts a successful BusCardResult on the Rx bus. Once the layout is
 * inflated, bindViews switches the texts to the refund wording when hasRefund is set and attaches
 * two listeners: one reports a failure event and finishes the activity, the other reports a
 * call-help event and opens a customer-service dialog. Both listeners read orderDetail.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseFragment;
import com.galvalio.ps.R;
import com.galvalio.ps.common.event.BusCardResult;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;

/**
 * 充值失败异常Fragment
 */
public class BoxRechargeExceptionFragment extends FFBaseFragment {

    /**
     * Package-private so the two click listeners can read it; null when the fragment has no
     * arguments.
     */
    RechargeOrderDetailModel.Data orderDetail;
    /**
     * Stays false without arguments, which keeps the layout's default texts.
     */
    private boolean hasRefund = false;

    public static Bundle newArguments(RechargeOrderDetailModel.Data orderDetailModel, boolean hasRefund) {
        Bundle args = new Bundle();
        args.putSerializable("extra.ORDER_DETAIL_MODEL", orderDetailModel);
        // These keys must match those read in onCreate.
        args.putBoolean("hasRefund", hasRefund);

        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            orderDetail = (RechargeOrderDetailModel.Data) args.getSerializable("extra.ORDER_DETAIL_MODEL");
            hasRefund = args.getBoolean("hasRefund");
        }
        // Posted on every creation, outside the arguments check.
        ServiceProvider.getRxBus().getBus().post(new BusCardResult(true, null));
    }

    @Override
    protected int getTitleResId() {
        return R.string.recharge_fail;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.btbox_recharge_failed_exception;
    }

    @Override
    protected void onInflated(View view, Bundle bundle) {
        bindViews();
    }

    private void bindViews() {
        TextView robotTv = (TextView) mContentView.findViewById(R.id.nameTv);
        TextView rechargeExceptionTv = (TextView) mContentView.findViewById(R.id.rechargeExceptionTv);

        // When false, the layout's own texts are kept.
        if (hasRefund) {
            robotTv.setText(R.string.btbox_recharge_failed);
            rechargeExceptionTv.setText(R.string.btbox_recharge_refund_tips);
        }


        Button knownBtn = (Button) mContentView.findViewById(R.id.iknowBtn);
        knownBtn.setOnClickListener(new BoxRechargeExceptionFragment$1(this));

        TextView callHelpTv = (TextView) mContentView.findViewById(R.id.callHelpTv);
        callHelpTv.setOnClickListener(new BoxRechargeExceptionFragment$2(this));
    }

}
