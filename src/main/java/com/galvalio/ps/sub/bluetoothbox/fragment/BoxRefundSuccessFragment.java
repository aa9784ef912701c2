/*
 * Shows the refund-submitted screen for a recharge order. onCreate reads the order detail from the
 * arguments and posts a successful BusCardResult on the shared Rx bus. onInflated wires the
 * continue and refund-detail buttons, and onCreateMenu adds a Complete title-bar action. Each
 * listener keeps this fragment and either reads orderData or calls tryFinishActivity on it.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseFragment;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.ps.R;
import com.galvalio.ps.common.event.BusCardResult;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;

public class BoxRefundSuccessFragment extends FFBaseFragment
{
    /**
     * This field is package-private so the listeners can read it, and it stays null when no
     * arguments were supplied.
     */
    RechargeOrderDetailModel.Data orderData;

    @Override
    protected int getTitleResId()
    {
        return R.string.commit_success;
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.btbox_recharge_refund_success;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle p = getArguments();
        if (p != null)
        {
            // The key must match the one the caller used when it built the arguments bundle.
            orderData = (RechargeOrderDetailModel.Data) getArguments().getSerializable("extra.ORDER_DETAIL_MODEL");
        }
        // This result is posted on every onCreate, including recreation, whether or not order data
        // was found.
        ServiceProvider.getRxBus().getBus().post(new BusCardResult(true, null));
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState)
    {
        setupButtons();
    }

    @Override
    public void onCreateMenu()
    {
        setupRightTitle();
    }

    private void setupRightTitle()
    {
        TextView completeBtn = TitleBarUtil.getRightTextView(getContext(), R.string.complete);
        completeBtn.setOnClickListener(new BoxRefundSuccessFragment$1(this));
        setRightTitleView(completeBtn);
    }

    private void setupButtons()
    {
        // mContentView is already inflated when this runs from onInflated, and the casts assume
        // both ids are Buttons in the layout.
        Button queryRefundBtn = (Button) mContentView.findViewById(R.id.refundDetailBtn);
        Button moreRechargeBtn = (Button) mContentView.findViewById(R.id.continueBtn);
        moreRechargeBtn.setOnClickListener(new BoxRefundSuccessFragment$2(this));
        queryRefundBtn.setOnClickListener(new BoxRefundSuccessFragment$3(this));

    }
}
