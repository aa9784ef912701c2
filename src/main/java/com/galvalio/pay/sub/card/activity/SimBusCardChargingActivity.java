/*
 * Reads a SIM-based bus card for a recharge order, then shows the card's detail fragment together
 * with that order. onCreate takes the order from the intent, maps its card type to a channel and
 * shows a loading view before picking a read path. For SIM_CTCC it reads by AID through
 * AppletLoader, loading the applet service first if it is absent. For SIM_CUCC it reads through
 * the SimCardManager session, loading the manager first if it is not ready. Reads report back to
 * onCardLoaded or onCardLoadFailed, and load failures show the same error tip directly.
 */
package com.galvalio.pay.sub.card.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.simcard.sdk.session.SimCardSession;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.model.AppletInfo;
import com.galvalio.pay.model.AppsModel;
import com.galvalio.pay.framwork.nfc.bean.BusCard;
import com.galvalio.pay.sub.card.fragment.SimBusCardDetailFragment;
import com.galvalio.pay.sub.card.model.RechargeOrderDetailModel;
import com.galvalio.pay.sub.card.util.BusCardFactory;
import com.galvalio.pay.sub.card.util.CardServiceUtils;
import com.galvalio.pay.sub.card.util.SimCardManager;
import com.galvalio.pay.util.AppletLoader;
import com.galvalio.pay.util.BusCardViews;
import com.galvalio.pay.util.CitizenCardUtil;
import com.mirero.base.utils.ToastUtils2;

/**
 * 描述： 充值
 */
public class SimBusCardChargingActivity extends GalvalioBaseAsyncActivity implements CardServiceUtils.CardCallback {

    /**
     * Singleton reference, used only on the SIM_CUCC path.
     */
    private SimCardManager nfcManager;

    /**
     * Order passed in by start; it is handed unchanged to the detail fragment along with the card
     * that was read.
     */
    private RechargeOrderDetailModel rechargeOrder;
    /**
     * Stays null when the order or its data is missing, and onCreate then starts no read.
     */
    private BusCardFactory.Channel channel;

    /**
     * Callback for the SIM_CTCC path when AppletLoader has to load first. On success it reads the
     * AID of the first loaded applet instead of the fixed AID used when the service already
     * exists.
     */
    AppletLoader.LoadCallback listener = new AppletLoader.LoadCallback() {

        @Override
        public void onProgress(int code, int mesasage) {

        }

        @Override
        public void onFailure(String code, String errorMessage) {

            // Dismisses the loading view and shows the operator interface error tip. onSuccess
            // also comes here, with null code and message, when the applet list is empty.
            ToastUtils2.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                     dismissLoadingView();

                    BusCardViews.showTipDialog(
                            getSupportFragmentManager(),
                            SimBusCardChargingActivity.this,
                            R.string.operator_interface_error,
                            R.string.sure_nfc, true);
                }
            });

        }

        @Override
        public void onSuccess(AppsModel applets) {
              // Only the first applet in the list is read. An empty list is reported as a failure.
              if (applets.getApplets().isEmpty()) {
                  onFailure(null, null);
                  return;
              }
              CardServiceUtils.readCardByAid(applets.getApplets().get(0).getAppletAID(),
              AppletLoader.getInstance().getService(), SimBusCardChargingActivity.this);
        }
    };

    
    /**
     * 打开充值页
     *
     * @param context
     * @param model 充值订单详情
     */
    public static void start(Context context, RechargeOrderDetailModel model) {
        Intent intent = new Intent(context, SimBusCardChargingActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK. An Activity context keeps the default task handling.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("extra.ORDER_DETAIL_MODEL", model);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null if the activity was started without this extra; the check below then leaves channel
        // unset.
        rechargeOrder = (RechargeOrderDetailModel) getIntent().getSerializableExtra("extra.ORDER_DETAIL_MODEL");
        
        if(rechargeOrder != null && rechargeOrder.getData() != null){
            channel = CitizenCardUtil.getChannelByString(rechargeOrder.getData().getCardType());
        }
        
        nfcManager = SimCardManager.getInstance();
        // Shown before any read starts; the success and failure callbacks below dismiss it.
        showLoadingView();

        if (BusCardFactory.Channel.SIM_CTCC == channel) {

            // 电信卡：未加载时先加载应用列表，否则直接按 AID 读卡
             if(AppletLoader.getInstance().getService() == null) {
                 
                  AppletLoader.getInstance().load(getApplicationContext(), listener);
             } else {
                 // The service is already loaded, so the card is read directly with this fixed
                 // AID.
                 CardServiceUtils.readCardByAid("9156000014010001",
                   AppletLoader.getInstance().getService(), this);
             }
        } else if (BusCardFactory.Channel.SIM_CUCC == channel) {
            SimCardSession session = nfcManager.getSession();
            // The card is read at once only when a session exists and the manager reports ready.
            // Otherwise the manager loads first, and the read uses the session handed to onLoaded.
            if (session != null && nfcManager.isReady()) {
                 CardServiceUtils.readCard(session, this);
            } else {
                nfcManager.load(new SimCardManager.LoadListener() {
                    @Override
                    public void onLoadFailed(final String errorMessage) {
                        ToastUtils2.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                dismissLoadingView();

                                BusCardViews.showTipDialog(
                                        getSupportFragmentManager(),
                                        SimBusCardChargingActivity.this, 
                                        R.string.operator_interface_error,
                                        R.string.sure_nfc, true);
                            }
                        });
                    }

                    @Override
                    public void onLoaded(SimCardSession session) {
                        CardServiceUtils.readCard(session, SimBusCardChargingActivity.this);
                    }
                });
            }
        }
    }

    /**
     * Replaces the loading view with the detail fragment, built from both the card and the order.
     */
    public void showCardDetail(BusCard busCard, RechargeOrderDetailModel rechargeOrderModel) {
        dismissLoadingView();
        showFragment(SimBusCardDetailFragment.newInstanceForOrder(busCard, rechargeOrderModel));
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.sim_bus_card);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onCardLoaded(final BusCard card) {
        dismissLoadingView();
        showCardDetail(card, rechargeOrder);
    }
    
    @Override
    public void onCardLoadFailed() {
        // Shows the same tip as a load failure, so the user sees one error message whichever stage
        // failed.
        dismissLoadingView();
        BusCardViews.showTipDialog(getSupportFragmentManager(), SimBusCardChargingActivity.this, R.string.operator_interface_error,
                R.string.sure_nfc, true);
    }
}
