package com.galvalio.o2o.business.trade.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trade.fragment.PaySuccessDiscountFragment;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;

import java.util.ArrayList;

/**
 * Pay-success page with the coupons given for the paid orders. The title button closes the flow
 * and opens home.
 */
public class TradePaySuccessDiscountActivity extends GalvalioBaseAsyncActivity {

    ArrayList<CreateOrderInfo> orderInfoList;
    private TextView rightTitleView;

    public static void launch(Context context, ArrayList<CreateOrderInfo> orders) {
        Intent intent = new Intent(context, TradePaySuccessDiscountActivity.class);
        // PaySuccessDiscountFragment reads the orders under this key.
        intent.putParcelableArrayListExtra("extra_orders", orders);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderInfoList = getIntent().getParcelableArrayListExtra("extra_orders");
        mFragment = (BaseFragment) Fragment.instantiate(this, PaySuccessDiscountFragment.class.getName(),
                getIntent().getExtras());
        replaceFragment(mFragment);
    }

    @Override
    protected String getTitleText() {
        return getText(R.string.pay_success_title).toString();
    }

    @Override
    protected void onCreateMenu() {
        super.onCreateMenu();
        if (rightTitleView == null) {
            rightTitleView = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
            rightTitleView.setText(R.string.complete);
            rightTitleView.setOnClickListener(new TradePaySuccessDiscountActivity$1(this));
            setRightTitleView(rightTitleView);
        }
    }
}
