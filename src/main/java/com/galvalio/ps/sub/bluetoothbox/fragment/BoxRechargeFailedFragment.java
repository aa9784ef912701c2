/*
 * Shows the choices after a failed recharge: pick prepayment or refund, submit, or file a
 * complaint. onCreate reads the order from the arguments and posts a result on the shared bus.
 * onInflated binds the views and attaches four listeners. Those listeners share prepaymentIcon,
 * refundIcon, refundSelected and orderDetail with this fragment through package access.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.ps.R;
import com.galvalio.ps.common.event.BusCardResult;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;

/**
 * 充值失败选项
 */
public class BoxRechargeFailedFragment extends FFBaseAsyncFragment {

    private RelativeLayout prepaymentLayout;
    private RelativeLayout refundLayout;
    private Button submitButton ;
    private TextView complaintView;
    ImageView prepaymentIcon;
    ImageView refundIcon;
    /**
     * The two row listeners write this and the submit listener reads it. False means prepayment.
     */
    boolean refundSelected;

    /**
     * This is null if the fragment was created without arguments or without this key, and the
     * listeners read it without checking.
     */
    RechargeOrderDetailModel.Data orderDetail;

    /**
     * Callers pass this bundle as the fragment's arguments, so onCreate finds the order under the
     * same key.
     */
    public static Bundle createArguments(RechargeOrderDetailModel.Data orderDetail) {
        Bundle args = new Bundle();
        args.putSerializable("extra.ORDER_DETAIL_MODEL", orderDetail);
        return args;
    }

    @Override
    protected int getTitleResId() {
        return R.string.recharge_fail;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.btbox_recharge_failed_option;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            orderDetail = (RechargeOrderDetailModel.Data) args.getSerializable("extra.ORDER_DETAIL_MODEL");
        }
        // This is posted on every creation, including re-creation with saved state, with true and
        // a null second value.
        ServiceProvider.getRxBus().getBus().post(new BusCardResult(true, null));
    }

    @Override
    protected void onInflated(View contentView, @Nullable Bundle savedInstanceState) {
        bindViews();
    }

    private void bindViews() {
        prepaymentLayout = (RelativeLayout) mContentView.findViewById(R.id.toPrepaymentRl);
        refundLayout = (RelativeLayout) mContentView.findViewById(R.id.refundRl);
        prepaymentIcon = (ImageView) mContentView.findViewById(R.id.toPrepaymentIv);
        refundIcon = (ImageView) mContentView.findViewById(R.id.toRefundIv);
        submitButton = (Button) mContentView.findViewById(R.id.submitBtn);
        complaintView = (TextView) mContentView.findViewById(R.id.complaintTv);

        prepaymentLayout.setOnClickListener(new BoxRechargeFailedFragment$1(this));

        refundLayout.setOnClickListener(new BoxRechargeFailedFragment$2(this));

        submitButton.setOnClickListener(new BoxRechargeFailedFragment$3(this));

        complaintView.setOnClickListener(new BoxRechargeFailedFragment$4(this));
    }

    /**
     * Sends the same event name as the prepayment path but adds the refund API path, then finishes
     * the activity. Nothing in this method calls that API itself.
     */
    final void requestRefund() {
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel(
                "APP_PTC_BTBOX_RECHARGE_OPTION")
                .setCardNo(orderDetail.getCardNo())
                .setOrderNo(orderDetail.getOrderNo())
                .setApiUrl("/puc/v1/sharebox/refund")
                .setBusinessType(orderDetail.getCardType()));
        tryFinishActivity();
    }

    /**
     * There is nothing to load, because the screen uses only the order taken from the arguments.
     */
    @Override
    protected void onStartLoading() {

    }
}
