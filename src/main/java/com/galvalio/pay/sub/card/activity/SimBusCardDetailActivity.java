/*
 * Shows a SIM bus card's detail page and runs in one of two modes, chosen by the "telecomAid"
 * extra. In the first mode, the card is read by that AID through AppletLoader. In the second,
 * SimCardManager is used: it checks NFC, installs or loads the card service, reads a six-character
 * activation code, gates on that code's flags, activates the card with the server and then reads
 * it. Card reads report to onCardLoaded or onCardLoadFailed, while download progress and failure
 * arrive through the ManagerCallback methods. A "refreshCardInfo" RxBus event re-reads the card,
 * and onDestroy releases the subscriptions, the manager and the bus registration.
 */
package com.galvalio.pay.sub.card.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.ViewGroup;

import cn.simcard.sdk.session.SimCardSession;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.mirero.base.utils.PreferenceUtils;
import com.galvalio.o2o.stat.RxBus;
import com.galvalio.pay.R;
import com.galvalio.pay.config.PayConfig;
import com.galvalio.pay.dialog.CitizenCardCommonDialog;
import com.galvalio.pay.model.SimCardJudgeModel;
import com.galvalio.pay.framwork.nfc.bean.BusCard;
import com.galvalio.pay.request.ActivateCardRequest;
import com.galvalio.pay.sub.card.fragment.SimBusCardDetailFragment;
import com.galvalio.pay.sub.card.util.ActivationHelper;
import com.galvalio.pay.sub.card.util.CardServiceUtils;
import com.galvalio.pay.sub.card.util.SimCardManager;
import com.galvalio.pay.util.ApkInstaller;
import com.galvalio.pay.util.AppletLoader;
import com.galvalio.pay.util.BusCardViews;
import com.galvalio.pay.util.DeviceSupportChecker;
import com.galvalio.pay.util.SimCardUtil;
import com.galvalio.ps.sub.buscard.view.SimCardProgressLoadingView;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.FileUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 描述： 卡详情页面
 */
public class SimBusCardDetailActivity extends GalvalioBaseAsyncActivity
        implements CardServiceUtils.CardCallback, SimCardManager.ManagerCallback {

    /**
     * Kept so that onDestroy can unsubscribe the activation code query.
     */
    Subscription bindSubscription;
    /**
     * Set only by the SimCardManager read path, because AID reads return nothing to keep here.
     */
    Subscription cardSubscription;

    SimCardManager nfcManager;
    ActivationHelper activationHelper;
    
    /**
     * Progress overlay for the card service download. It is separate from the base class loading
     * view, which is used for reads and requests.
     */
    private SimCardProgressLoadingView loadingView;

    /**
     * Registration under "refreshCardInfo"; onDestroy unregisters this same object.
     */
    private Observable<BusCard> busCardSubject;

    private String telecomAid;
    /**
     * Needed by activateCard, which reads its card type without a null check. onCardLoaded also
     * uses it to overlay the goods id and image on loaded cards.
     */
    private SimCardJudgeModel judgeModel;
    
    /**
     * Holds the last dialog shown. showCardDetail also uses it to decide whether to show the
     * fragment.
     */
    private CitizenCardCommonDialog dialog = null;

    public static void start(Context context, String telecomAid, SimCardJudgeModel judgeModel) {
        Intent intent = new Intent(context, SimBusCardDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        intent.putExtra("telecomAid", telecomAid);
        intent.putExtra("simCardJudgeModel", judgeModel);

        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.sim_bus_card);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 进度框
        loadingView = SimCardProgressLoadingView.attachTo((ViewGroup) getWindow().getDecorView());
        // Cancelling the download overlay closes the whole page.
        loadingView.setCancelable(true);
        loadingView.setCancelListener(new SimCardProgressLoadingView.CancelListener() {
            @Override
            public void onCancel() {
                finish();
            }
        });
        // Stays hidden until a download starts, either from handleInstallDownload or from the OSA
        // update dialog.
        loadingView.hide();

        Intent intent = getIntent();

        // The two modes exclude each other: with a non-empty "telecomAid" the card is read through
        // AppletLoader, and nfcManager and activationHelper stay null. Every path that touches
        // them must run only when telecomAid is empty.
        if (!TextUtils.isEmpty(intent.getStringExtra("telecomAid"))) {
            telecomAid = intent.getExtras().getString("telecomAid");
        } else {
            nfcManager = SimCardManager.getInstance();
            activationHelper = ActivationHelper.create(new WeakReference<SimCardManager.ManagerCallback>(this));
        }
        
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            judgeModel = (SimCardJudgeModel) bundle.getSerializable("simCardJudgeModel");
        }

        // The card carried by the event is ignored; any event triggers a fresh read through
        // loadCardDetail.
        busCardSubject = RxBus.get().register("refreshCardInfo", BusCard.class);
        // 状态改变时刷新
        busCardSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BusCard>() {
            @Override
            public void call(BusCard busCard) {
                loadCardDetail();
            }
        });

        if (!TextUtils.isEmpty(telecomAid)) {
            showLoadingView();
            CardServiceUtils.readCardByAid(telecomAid, AppletLoader.getInstance().getService(), this);
        } else {
            checkNfcState();
        }
    }

    private void checkNfcState() {
        // The checks run in this order. If NFC is off, a tip is shown and nothing else happens. A
        // ready manager goes straight to the activation code, and a manager that needs install is
        // loaded first. Otherwise the user is asked to install the card service.
        if (!DeviceSupportChecker.isNfcEnabled(this)) {
            dialog = BusCardViews.showTipDialog(getSupportFragmentManager(), this, R.string.sure_to_nfc, R.string.sure_nfc, true);
 
        } else if (nfcManager.isReady()) {
            queryActivationCode("");
        } else if (nfcManager.needsInstall()) {
            showLoadingView();

            nfcManager.load(new SimCardManager.LoadListener() {
                @Override
                public void onLoadFailed(String errorMessage) {
                    dialog = BusCardViews.showTextTipDialog(getSupportFragmentManager(), SimBusCardDetailActivity.this, errorMessage,
                            getString(R.string.sure_nfc), true);
                }

                @Override
                public void onLoaded(SimCardSession session) {
                    queryActivationCode("");
                }
            });
        } else {
            
            dialog = new CitizenCardCommonDialog();
            dialog.setCancelable(false);
            dialog.setContentText(getString(R.string.sim_bus_card_install_tip));
            dialog.setLeftButtonText(getString(R.string.sim_bus_card_install_later));
            dialog.setRightButtonText(getString(R.string.sim_bus_card_install_now));
            dialog.setButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {
                
                @Override
                public void onButtonClick(DialogFragment dialog, int which) {
                    // A which value of -1 finishes the page. Any other value starts the install or
                    // download and closes the dialog.
                    if (which == -1) {
                        finish();
                    } else {
                        handleInstallDownload();
                        dialog.dismiss();
                    }
                    
                }
            });
            
            dialog.show(getSupportFragmentManager(), SimBusCardDetailActivity.class.getName());
        }
    }
    
    private void handleInstallDownload() {

        // The cached APK is installed only when the file exists and the flag shows the last
        // download reached 100 percent. A file left by an unfinished download fails the flag check
        // and is downloaded again.
        if (FileUtils.isFileExists(PayConfig.APK_PATH) && PreferenceUtils.getBoolean(this, "downloadSuccess", false)) {
            ApkInstaller.install(this, PayConfig.APK_PATH);
        } else {
            nfcManager.download(activationHelper);
            // The flag is cleared when a download starts; onDownloadProgress sets it back to true
            // at 100 percent.
            PreferenceUtils.putBoolean(this, "downloadSuccess", false);
            loadingView.show();
        }
    }

    private void queryActivationCode(final String failMessage) {
        showLoadingView();
        // 查询激活码
        bindSubscription = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(nfcManager.getSession().getActivationCode(failMessage));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onNext(String code) {
                // Only a code of exactly six characters is checked further; null, empty or any
                // other length shows the operator error.
                if (!TextUtils.isEmpty(code) && code.length() == 6) {
                    checkActivationCode(code);
                } else {
                    dismissLoadingView();
                    // 提示异常
                    dialog = BusCardViews.showTipDialog(
                            getSupportFragmentManager(),
                            SimBusCardDetailActivity.this, 
                            R.string.operator_interface_error, 
                            R.string.sure_nfc, true);
                    
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingView();
                // 提示异常
                dialog = BusCardViews.showTipDialog(
                        getSupportFragmentManager(), 
                        SimBusCardDetailActivity.this,  
                        R.string.operator_interface_error,
                        R.string.sure_nfc, true);
            }
        });
    }

    private void checkActivationCode(String activationCode) {

        // Each of the six characters is a flag, and only "1" passes. The checks run on characters
        // 5, 4, 2 and 3 in that order, and the first failing one shows its tip. For example,
        // "011111" passes every check and goes on to activation.
        String isSupport5 = String.valueOf(activationCode.charAt(0));
        String osaVersion = String.valueOf(activationCode.charAt(1));
        String hasRedPackage = String.valueOf(activationCode.charAt(2)); // 手机型号 
        String isDualSimCard = String.valueOf(activationCode.charAt(3)); // 手机系统版本
        String simCardSuits = String.valueOf(activationCode.charAt(4));
        String isBusCardEnable = String.valueOf(activationCode.charAt(5));
        
        if (!"1".equals(isBusCardEnable)) {// 是否具备城市交通卡功能
            dialog = BusCardViews.showTipDialog(getSupportFragmentManager(), SimBusCardDetailActivity.this, 
                    R.string.invalid_sim_card, R.string.sure_nfc, true);
        } else if (!"1".equals(simCardSuits)) {// sim卡是否满足要求
            dialog = BusCardViews.showTipDialog(getSupportFragmentManager(), SimBusCardDetailActivity.this, 
                    R.string.sim_bus_card_sim_not_support, R.string.sure_nfc, true);
        } else if (!"1".equals(hasRedPackage)) {// 手机型号是否是最新安卓手机
            dialog = BusCardViews.showTipDialog(getSupportFragmentManager(), SimBusCardDetailActivity.this, 
                    R.string.invalid_phone_model, R.string.sure_nfc, true);
        } else if (!"1".equals(isDualSimCard)) {// 系统版本是否满足要求
            dialog = BusCardViews.showTipDialog(getSupportFragmentManager(), SimBusCardDetailActivity.this, 
                    R.string.invalid_system, R.string.sure_nfc, true);
        } else if ("1".equals(osaVersion) && "1".equals(isSupport5)) {// osa版本是否是最新 状态
            
            // The update prompt appears only when both the first and second characters are "1".
            // For example, "111111" passes the other checks but ends here rather than going on to
            // activation.
            dialog = new CitizenCardCommonDialog();
            dialog.setCancelable(false);
            dialog.setContentText(getString(R.string.osa_need_update));
            dialog.setLeftButtonText(getString(R.string.prompt_later));
            dialog.setRightButtonText(getString(R.string.update_now));
            dialog.setButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {
                
                @Override
                public void onButtonClick(DialogFragment dialog, int which) {
                    if (which == -1) {
                        finish();
                    } else {
                        
                        dialog.dismiss();
                        // The update downloads through the same manager download used for
                        // installation, with progress shown in loadingView.
                        nfcManager.download(activationHelper);

                        loadingView.show();
                    }
                    
                }
            });
            dialog.show(getSupportFragmentManager(), SimBusCardDetailActivity.class.getName());
        } else {
            activateCard();
        }
    }

    private void activateCard() {  // code:5011 已经激活  5012绑定到另一个手机  其他 异常
        ActivateCardRequest req = new ActivateCardRequest();

        // Sends the SIM ICCID, the login token and the judge model's card type, so judgeModel must
        // be non-null here.
        String simNo = SimCardUtil.getIccid(this);
        req.setLoginToken(GalvalioAccountManager.getInstance().getPlatformLoginToken());
        req.setCardType(judgeModel.getData().getCardType());
        req.setIccid(simNo);
        req.setListener(new ResponseListener<BaseErrorModel>() {
            @Override
            public void onResponse(BaseErrorModel model) {
                if (model == null) {
                    dismissLoadingView();
                    dialog = BusCardViews.showTipDialog(getSupportFragmentManager(), SimBusCardDetailActivity.this,
                            R.string.activate_fail, R.string.sure_nfc, true);
                } else if (ResponseUtils.isSuccessStatus(model.getStatus()) || 5011 == model.getStatus()) {
                    // Success and 5011 both go on to read the card, and the loading view stays
                    // shown until that read reports back.
                    loadCardDetail();
                } else if (5012 == model.getStatus()) {
                    dialog = BusCardViews.showTipDialog(getSupportFragmentManager(), SimBusCardDetailActivity.this,
                            R.string.sim_bus_card_bind_other, R.string.sure_nfc, true);
                } else {
                    dismissLoadingView();
                    if (TextUtils.isEmpty(model.getMessage())) {
                        dialog = BusCardViews.showTipDialog(getSupportFragmentManager(), SimBusCardDetailActivity.this,
                                R.string.activate_fail, R.string.sure_nfc, true);
                    } else {
                        dialog = BusCardViews.showTextTipDialog(getSupportFragmentManager(), SimBusCardDetailActivity.this,
                                model.getMessage(), getString(R.string.sure_nfc), true);
                    }

                }
            }
        }).build().start();
    }

    /**
     * Called after activation and on refresh events; the mode chosen in onCreate decides which
     * read path is used.
     */
    private void loadCardDetail() {
        showLoadingView();
        if (!TextUtils.isEmpty(telecomAid)) {
            CardServiceUtils.readCardByAid(telecomAid, AppletLoader.getInstance().getService(), this);
        } else {
            // Stored so that onDestroy can stop a read that is still running.
            cardSubscription = CardServiceUtils.readCard(nfcManager.getSession(), this);
        }
    }

    @Override
    public void onCardLoaded(final BusCard busCard) {
        dismissLoadingView();
        if (judgeModel != null) { // 激活了要显示线上的数据
            busCard.setGoodsId(judgeModel.getData().getShopid());
            busCard.setChargeImageUrl(judgeModel.getData().getHalfCardImgUrl());
        }
        showCardDetail(busCard);
    }
    
    @Override
    public void onCardLoadFailed() {
        dismissLoadingView();
        dialog = BusCardViews.showTipDialog(getSupportFragmentManager(), SimBusCardDetailActivity.this, 
                 R.string.operator_interface_error, R.string.sure_nfc, true);
    }
    
    public void showCardDetail(BusCard busCard) {
        // showCardStateDialog returns either a dialog or null. Only null shows the detail
        // fragment, so a non-null dialog takes the fragment's place.
        dialog = CardServiceUtils.showCardStateDialog(getSupportFragmentManager(), this, busCard, true);
        if (dialog == null) {
            showFragment(SimBusCardDetailFragment.newInstanceForJudge(busCard, judgeModel));
        }
    }
    
    @Override
    public boolean shouldShowBack() {
        return false;
    }

    @Override
    public boolean shouldShowTitle() {
        return false;
    }

    @Override
    public void onDownloadFailed(int errorCode) {

        // The overlay is hidden and the error tip is shown through ToastUtils2.runOnUiThread,
        // because this callback comes from the download.
        if (null != loadingView) {
            ToastUtils2.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingView.hide();
                }
            });
        }

        ToastUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog = BusCardViews.showTipDialog(getSupportFragmentManager(), SimBusCardDetailActivity.this,
                        R.string.sim_card_downloading_osa_error, R.string.sure_nfc, true);
            }
        });
    }

    @Override
    public void onDownloadProgress(int percent) {
        // Each percent value updates the overlay's progress. Reaching 100 marks the cached APK as
        // complete for handleInstallDownload and hides the overlay, but does not start
        // installation.
        loadingView.setLoadingText(getString(R.string.sim_bus_card_downloading));

        loadingView.setProgress(percent);

        if (100 == percent) {
            PreferenceUtils.putBoolean(this, "downloadSuccess", true);
            loadingView.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unsubscribing keeps pending query and read results from reaching this destroyed page.
        if (null != bindSubscription) {
            bindSubscription.unsubscribe();
        }

        if (null != cardSubscription) {
            cardSubscription.unsubscribe();
        }

        // This is null in the telecomAid mode, so only the SimCardManager mode releases it.
        if (null != nfcManager) {
            nfcManager.release();
            nfcManager = null;
        }

        if (busCardSubject != null) {
            RxBus.get().unregister("refreshCardInfo", busCardSubject);
        }
    }

}
