/*
 * Success screen shown after a prepayment for a Bluetooth box order. The caller builds arguments
 * with newArguments, and onCreate reads the serialized order detail back under the same key.
 * onInflated uses that detail to show the whole amount and fill the discount view, then wires the
 * check-order button. onCreateMenu puts a complete text in the title bar, and both that text and
 * the back key post a successful BusCardResult, when arguments exist, before the screen closes.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.ps.R;
import com.galvalio.ps.common.event.BusCardResult;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.widget.PsDiscountView;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;

import java.math.BigDecimal;

public class BoxPrepaymentSuccessFragment extends FFBaseAsyncFragment {
    private PsDiscountView discountView;
    private Button checkOrderButton;

    /**
     * Null when the fragment has no arguments or the key is absent; onInflated then leaves the
     * amount text and discount view as laid out.
     */
    private RechargeOrderDetailModel.Data orderDetail;

    public static Bundle newArguments(RechargeOrderDetailModel.Data orderDetailModel) {
        Bundle args = new Bundle();
        // This key must match the one read in onCreate.
        args.putSerializable("extra.ORDER_DETAIL_MODEL", orderDetailModel);
        return args;
    }

    @Override
    protected int getTitleResId() {
        return R.string.bt_box_tab_prepayment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_boxbluetooth_prepayment_success;
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        TextView prepaymentDesTV = (TextView) mContentView.findViewById(R.id.prepayment_des_text);
        discountView = (PsDiscountView) mContentView.findViewById(R.id.ps_discount_view);

        if (orderDetail != null) {
            // intValue drops any fraction without rounding, so an amount of 50.80 gives 50 in the
            // displayed text.
            int money = new BigDecimal(orderDetail.getTransAmount()).intValue();
            prepaymentDesTV.setText(getString(R.string.bluetoothbox_prepayment_money, String.valueOf(money)));
            discountView.bindOrderDetail(orderDetail);
        }

        checkOrderButton = (Button) mContentView.findViewById(R.id.btnCheckOrder);
        // This listener posts the result, launches the router and then finishes the activity.
        checkOrderButton.setOnClickListener(new BoxPrepaymentSuccessFragment$1(this));
    }

    @Override
    protected void onStartLoading() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The cast expects the value stored under this key to be a
            // RechargeOrderDetailModel.Data, which is what newArguments stores.
            orderDetail = (RechargeOrderDetailModel.Data) args.getSerializable("extra.ORDER_DETAIL_MODEL");
        }
    }

    @Override
    public void onCreateMenu() {
        initRightTitleView();
    }

    private void initRightTitleView() {
        TextView completeTV = TitleBarUtil.getRightTextView(getContext(), R.string.complete);
        // Unlike the check-order button, this listener posts the result only when arguments exist,
        // and it opens no route.
        completeTV.setOnClickListener(new BoxPrepaymentSuccessFragment$2(this));

        setRightTitleView(completeTV);
    }

    @Override
    public boolean onBackPressed() {
        if (getArguments() != null) {
            // Posted before super.onBackPressed, so the result goes out whatever the base class
            // then returns.
            ServiceProvider.getRxBus().getBus().post(new BusCardResult(true, null));
        }
        return super.onBackPressed();
    }
}
