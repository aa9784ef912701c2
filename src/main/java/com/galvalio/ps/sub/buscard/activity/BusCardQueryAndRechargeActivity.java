package com.galvalio.ps.sub.buscard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.widget.TextView;

import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.framework.nfc.LifecycleHelper;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.util.BusCardRechargeHelper;
import com.galvalio.ps.sub.tsmwrapper.TsmOperationResult;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * NFC card screen. The user holds a card to the phone; the card is read from the discovered tag.
 * Without an order (query) the card's trade records open; with an order the card is recharged
 * with it and the result is posted like the other recharge flows.
 */
public class BusCardQueryAndRechargeActivity extends GalvalioBaseActivity {

    private static final String EXTRA_ORDER = "recharge_order";

    private LifecycleHelper nfcHelper;
    private RechargeOrderDetailModel.Data order;
    private Disposable disposable;

    /** Query mode: read a card and show it. */
    public static void launch(Context context) {
        launch(context, null);
    }

    /** Recharge mode when order is set: the next card held to the phone is recharged with it. */
    public static void launch(Context context, RechargeOrderDetailModel.Data order) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, BusCardQueryAndRechargeActivity.class);
        if (order != null) {
            intent.putExtra(EXTRA_ORDER, order);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Same as launch(context, order). */
    public static void launchWithOrder(Context context, RechargeOrderDetailModel.Data order) {
        launch(context, order);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bus_card_query_and_recharge_activity);
        order = (RechargeOrderDetailModel.Data) getIntent().getSerializableExtra(EXTRA_ORDER);
        TextView tipsText = (TextView) findViewById(R.id.tv_nfc_tips);
        if (order != null && tipsText != null) {
            tipsText.setText(R.string.bus_card_recharge_tip_one);
        }
        nfcHelper = new LifecycleHelper(this);
        // Started by a tag discovered while the screen was closed.
        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(getIntent().getAction())) {
            readCard(getIntent());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        nfcHelper.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        nfcHelper.pause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            readCard(intent);
        }
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private boolean isBusy() {
        return disposable != null && !disposable.isDisposed();
    }

    /** One card at a time; taps while a card is being read or recharged are ignored. */
    private void readCard(final Intent intent) {
        if (isBusy()) {
            return;
        }
        final Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        showLoadingView();
        disposable = ServiceProvider.getBusCardService().readCardFromIntent(intent)
                .subscribeWith(new SimpleObserver<BusCard>() {
                    @Override
                    public void onNext(@NonNull BusCard card) {
                        if (order == null) {
                            dismissLoadingView();
                            ServiceProvider.getCommonService().getBusCardNavigator()
                                    .openBusCardDetail(BusCardQueryAndRechargeActivity.this, card);
                            finish();
                        } else {
                            disposable = null;
                            recharge(tag, card, false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoadingView();
                        ToastUtils2.showRes(R.string.bus_card_read_card_fail);
                    }
                });
    }

    /**
     * A failure the order still has retries for (code 104) is tried again with the same card;
     * every other result is posted and the screen closes.
     */
    private void recharge(final Tag tag, final BusCard card, boolean shouldRetry) {
        showLoadingView();
        disposable = ServiceProvider.getBusCardService().rechargeByNfc(tag, order, card, shouldRetry)
                .subscribeWith(new SimpleObserver<TsmOperationResult>() {
                    @Override
                    public void onNext(@NonNull TsmOperationResult result) {
                        if (BusCardRechargeHelper.shouldRetryRecharge(order, result.getOperationResult())) {
                            disposable = null;
                            recharge(tag, card, true);
                            return;
                        }
                        dismissLoadingView();
                        BusCardRechargeHelper.handleTsmResult(BusCardQueryAndRechargeActivity.this, order, result, card);
                        finish();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoadingView();
                        BusCardRechargeHelper.reportRechargeErrorWithSource(e, BusCardQueryAndRechargeActivity.this, card, "NFC", order);
                        finish();
                    }
                });
    }
}
