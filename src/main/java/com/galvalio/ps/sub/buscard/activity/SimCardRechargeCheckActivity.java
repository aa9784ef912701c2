package com.galvalio.ps.sub.buscard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.base.activity.lifecycle.FragmentHost;
import com.galvalio.ps.R;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.buscard.fragment.SimBusCardDetailFragment;
import com.galvalio.ps.sub.buscard.manager.SimCardDownloadController;
import com.galvalio.ps.sub.buscard.manager.SimCardInstallPresenter;
import com.galvalio.ps.sub.buscard.manager.SimCardServiceManager;
import com.galvalio.ps.sub.buscard.model.AppletInfo;
import com.galvalio.ps.sub.buscard.model.AppsModel;
import com.galvalio.ps.sub.buscard.util.BusCardFactory;
import com.galvalio.ps.sub.buscard.util.BusCardRechargeHelper;
import com.galvalio.ps.sub.buscard.util.SimCardUtil;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * SIM bus card entry. Prepares the SIM card of the phone's operator (telecom: SE service and
 * applet, unicom: operator client), reads the bus card on it and shows the card page, from which
 * it can be recharged. Any failure shows its dialog and closes the page.
 */
public class SimCardRechargeCheckActivity extends SimCardAsyncProgressActivity
        implements FragmentHost, SimCardInstallPresenter.SimFlowListener, SimCardDownloadController.SimCardCallback {

    /** Operator codes SimCardUtil.getSimOperatorCode gives for telecom and unicom. */
    private static final String OPERATOR_TELECOM = "2003";
    private static final String OPERATOR_UNICOM = "2002";

    private final PublishSubject<Object> destroyed = PublishSubject.create();
    private String operatorCode;
    private SimCardDownloadController unicomController;

    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SimCardRechargeCheckActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The card page is restored with the activity.
            return;
        }
        operatorCode = SimCardUtil.getSimOperatorCode(this);
        if (OPERATOR_TELECOM.equals(operatorCode)) {
            new SimCardInstallPresenter(this, this).startSimFlow();
        } else if (OPERATOR_UNICOM.equals(operatorCode)) {
            unicomController = new SimCardDownloadController(this, this);
            unicomController.startSimCardFlow();
        } else {
            CitizenCardDialogs.showDialog(this, R.string.sim_bus_card_not_support_recharge, true);
        }
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.sim_bus_card);
    }

    @Override
    protected void onDestroy() {
        destroyed.onNext(Boolean.TRUE);
        super.onDestroy();
    }

    @Override
    public <M> ObservableTransformer<M, M> bindToLifecycle() {
        return new ObservableTransformer<M, M>() {
            @Override
            public ObservableSource<M> apply(Observable<M> upstream) {
                return upstream.takeUntil(destroyed);
            }
        };
    }

    /** The SIM card is ready: read the bus card on it. */
    @Override
    public void onSuccess() {
        if (OPERATOR_TELECOM.equals(operatorCode)) {
            readTelecomCard();
        } else if (unicomController != null) {
            BusCardRechargeHelper.queryBeijingCard(this, unicomController.getSimCard(), cardCallback);
        }
    }

    /** Installing or preparing the SIM card was given up. */
    @Override
    public void onCancel() {
        finish();
    }

    private void readTelecomCard() {
        SimCardServiceManager.getInstance().loadAppletList(new SimCardServiceManager.AppletListener() {
            @Override
            public void onAppletsLoaded(final AppsModel apps) {
                ToastUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String aid = findCardAid(apps);
                        if (aid == null) {
                            CitizenCardDialogs.showDialog(SimCardRechargeCheckActivity.this,
                                    R.string.sim_bus_card_sim_not_support, true);
                        } else {
                            BusCardRechargeHelper.queryCard(SimCardRechargeCheckActivity.this, aid,
                                    SimCardServiceManager.getInstance().getSeService(), cardCallback);
                        }
                    }
                });
            }
        });
    }

    /** The bus card applet installed on the SIM (Beijing is the card the SIM flow issues). */
    private static String findCardAid(AppsModel apps) {
        if (apps == null || apps.getApplets() == null) {
            return null;
        }
        String beijingAid = BusCardFactory.City.BEIJING.getAid();
        for (AppletInfo applet : apps.getApplets()) {
            if (applet != null && beijingAid.equals(applet.getAppletAID())) {
                return applet.getAppletAID();
            }
        }
        return null;
    }

    private final BusCardRechargeHelper.BusCardLoadCallback cardCallback = new BusCardRechargeHelper.BusCardLoadCallback() {
        @Override
        public void onSuccess(BusCard card) {
            if (BusCardRechargeHelper.showUnsupportedCardDialog(SimCardRechargeCheckActivity.this, card) == null) {
                showFragment(SimBusCardDetailFragment.newInstance(card, null, null));
            }
        }

        @Override
        public void onFailure() {
            CitizenCardDialogs.showDialog(SimCardRechargeCheckActivity.this, R.string.operator_interface_error, true);
        }
    };
}
