package com.galvalio.ps.sub.buscard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.buscard.fragment.SimBusCardDetailFragment;
import com.galvalio.ps.sub.buscard.mapper.RechargeOrderMapper;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.util.UnicomAuthManager;

/**
 * Recharge of a SIM bus card order: the order is paid through the cashier first, then the unicom
 * operator client is authorized and the card is read (SimBusCardChargingActivity$1 and
 * BusCardRechargeHelper); the card page then runs the recharge of the order.
 */
public class SimBusCardChargingActivity extends SimCardAsyncProgressActivity {

    private static final String EXTRA_ORDER_DETAIL = "extra.ORDER_DETAIL_MODEL";
    private static final String EXTRA_ORDER_INFO = "extra.CREATE_ORDER_INFO";
    private static final String EXTRA_RECHARGE_SOURCE = "extra.RECHARGE_SOURCE";

    /** Source reported with the recharge result when the intent names none. */
    private static final String DEFAULT_RECHARGE_SOURCE = "SIM";

    private static final int REQUEST_PAY = 1;

    /** Where the recharge started; read by SimBusCardChargingActivity$1. */
    String rechargeSource;

    private RechargeOrderDetailModel.Data orderDetail;

    private CreateOrderInfo orderInfo;

    public static void launch(Context context, RechargeOrderDetailModel.Data data, CreateOrderInfo orderInfo) {
        Intent intent = new Intent(context, SimBusCardChargingActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_ORDER_DETAIL, data);
        intent.putExtra(EXTRA_ORDER_INFO, orderInfo);
        intent.putExtra(EXTRA_RECHARGE_SOURCE, DEFAULT_RECHARGE_SOURCE);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        orderDetail = (RechargeOrderDetailModel.Data) intent.getSerializableExtra(EXTRA_ORDER_DETAIL);
        orderInfo = intent.getParcelableExtra(EXTRA_ORDER_INFO);
        rechargeSource = intent.getStringExtra(EXTRA_RECHARGE_SOURCE);
        if (TextUtils.isEmpty(rechargeSource)) {
            rechargeSource = DEFAULT_RECHARGE_SOURCE;
        }
        if (savedInstanceState != null) {
            // The card page is restored with the activity.
            return;
        }
        if (orderInfo == null) {
            finish();
            return;
        }
        ServiceProvider.getCommonService().getPayService().startPay(this, orderInfo, REQUEST_PAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PAY) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            startAuth();
        } else {
            // Not paid: nothing to recharge.
            finish();
        }
    }

    /**
     * Authorizes the operator client; the result arrives on the UI thread in
     * SimBusCardChargingActivity$1.
     */
    private void startAuth() {
        showLoadingView();
        UnicomAuthManager.getInstance().setCallback(new SimBusCardChargingActivity$1(this));
    }

    /**
     * Shows the card page for the paid order; the page starts the recharge itself.
     */
    public void showCardDetail(BusCard card) {
        dismissLoadingView();
        showFragment(SimBusCardDetailFragment.newInstance(card, orderDetail,
                RechargeOrderMapper.toBoundCitizenCardListData(orderDetail)));
    }

    public RechargeOrderDetailModel.Data getOrderDetail() {
        return orderDetail;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.sim_bus_card);
    }
}
