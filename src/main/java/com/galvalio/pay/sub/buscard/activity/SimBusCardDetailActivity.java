/*
 * Shows a SIM-based bus card, reaching it by one of two paths chosen from the launch intent. With
 * a "telecomAid" extra it loads card info straight through TelecomCardManager's channel. Without
 * one it runs a chain of checks: NFC enabled, SIM service connected or installed (otherwise it
 * offers to install or download it), a six-character status query on an IO thread, and then
 * activation through ActivateCardRequest before the card is loaded. A loaded card either produces
 * a state dialog or replaces the content with SimBusCardDetailFragment. The loading overlay, the
 * last dialog shown and the subscriptions are shared across these steps, and onDestroy cancels or
 * releases them.
 */
package com.galvalio.pay.sub.buscard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.galvalio.account.GalvalioAccountManager;
import com.mirero.base.utils.PreferenceUtils;
import com.galvalio.o2o.stat.RxBus;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.pay.R;
import com.galvalio.pay.base.activity.FFPayBaseAsyncActivity;
import com.galvalio.pay.base.callback.BaseResponseCallback;
import com.galvalio.pay.framwork.helper.ApkInstallHelper;
import com.galvalio.pay.framwork.nfc.NfcHelper;
import com.galvalio.pay.framwork.nfc.bean.BusCard;
import com.galvalio.pay.sub.buscard.constant.SimCardConstants;
import com.galvalio.pay.sub.buscard.core.TelecomCardManager;
import com.galvalio.pay.dialog.CitizenCardCommonDialog;
import com.galvalio.pay.sub.buscard.fragment.SimBusCardDetailFragment;
import com.galvalio.pay.sub.buscard.model.SimCardJudgeModel;
import com.galvalio.pay.sub.buscard.request.ActivateCardRequest;
import com.galvalio.pay.sub.buscard.util.BusCardUtils;
import com.galvalio.pay.sub.buscard.util.DeviceInfoUtils;
import com.galvalio.pay.sub.buscard.util.SimCardManager;
import com.galvalio.pay.sub.buscard.util.SimDownloadListener;
import com.galvalio.ps.sub.buscard.view.SimCardProgressLoadingView;
import com.galvalio.pay.sub.main.util.TitleViewUtils;
import com.mirero.base.utils.FileUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SimBusCardDetailActivity extends FFPayBaseAsyncActivity
        implements BusCardUtils.CardInfoCallback, SimCardManager.DownloadStateListener {
    
    /**
     * Kept so onDestroy can unsubscribe; queryOperatorSubscription is set by queryOperator, and
     * cardBindSubscription only by the SimCardManager branch of reloadCardInfo.
     */
    Subscription queryOperatorSubscription;
    Subscription cardBindSubscription;
    /**
     * Created in onCreate only when no aid extra is given, so it stays null on the aid path; every
     * method that dereferences it runs only on the check-chain path, and onDestroy checks it for
     * null.
     */
    SimCardManager simCardManager;
    /**
     * Holds this activity through a WeakReference, so the download callback does not keep the
     * activity strongly reachable; it is handed to startDownload, and this activity's
     * DownloadStateListener methods handle progress and errors.
     */
    SimDownloadListener simDownloadCallback;
    
    /**
     * Full-window overlay used both as a loading spinner and as the download progress bar;
     * cancelling it finishes the activity.
     */
    private SimCardProgressLoadingView loadingView;
    private SimCardJudgeModel judgeModel;
    private String telecomAid;
    /**
     * The same Observable returned by register must be passed to unregister in onDestroy, or the
     * RxBus registration is left behind.
     */
    private Observable<BusCard> cardInfoSubject;

    /**
     * Holds whichever dialog was shown last; each error or prompt overwrites it, and
     * showCardDialog sets it to null when no state dialog is shown for the card.
     */
    private CitizenCardCommonDialog currentDialog = null;
    
    /**
     * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, and
     * CLEAR_TOP is added only in that case too. An empty or null aid selects the check-chain path
     * in onCreate.
     */
    public static void start(Context context, String aid, SimCardJudgeModel judgeModel) {
        Intent intent = new Intent(context, SimBusCardDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("telecomAid", aid);
        intent.putExtra("simCardJudgeModel", judgeModel);
        context.startActivity(intent);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.sim_bus_card);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Attached to the decor view so it can overlay the whole window. It starts hidden and is
        // shown while loading or downloading.
        loadingView = SimCardProgressLoadingView.attachTo(
                (ViewGroup) getWindow().getDecorView());
        loadingView.setCancelable(true);
        loadingView.setCancelListener(new SimCardProgressLoadingView.CancelListener() {
            @Override
            public void onCancel() {
                finish();
            }
        });
        loadingView.hide();
        
        Intent intent = getIntent();
        // A non-empty aid skips all SIM-service checks; the value read from getExtras is the same
        // extra tested here.
        if (!TextUtils.isEmpty(intent.getStringExtra("telecomAid"))) {
            telecomAid = intent.getExtras().getString("telecomAid");
        } else {
            simCardManager = SimCardManager.getInstance();
            simDownloadCallback = SimDownloadListener.create(
                    new WeakReference<SimCardManager.DownloadStateListener>(this));
        }
        
        // judgeModel stays null when the intent carries no extras; onCardLoaded checks for that
        // before copying shop and image data.
        Bundle b = intent.getExtras();
        if (b != null) {
            judgeModel = (SimCardJudgeModel) b.getSerializable("simCardJudgeModel");
        }

        // Any "refreshCardInfo" event reloads the card on the main thread; the posted BusCard
        // itself is ignored and the card is fetched again.
        cardInfoSubject = RxBus.get().register("refreshCardInfo", BusCard.class);
        cardInfoSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BusCard>() {
            @Override
            public void call(BusCard busCard) {
                onCardInfoRefreshed(busCard);
            }

            public void onCardInfoRefreshed(BusCard card) {
                reloadCardInfo();
            }
        });

        // The aid path loads at once, with this activity as the CardInfoCallback, and is answered
        // by onCardLoaded or onOperatorError.
        if (!TextUtils.isEmpty(telecomAid)) {
            showLoadingView();
            BusCardUtils.loadCardInfo(telecomAid, TelecomCardManager.getInstance().getCardChannel(), this);
        } else {
            checkSimCard();
        }
    }
    
    /**
     * Checks run in a fixed order, and the first matching branch ends the chain. NFC off gives a
     * tip dialog, a connected service goes straight to queryOperator, an installed but unconnected
     * service is connected first, and a missing service prompts the user to install or download
     * it.
     */
    private void checkSimCard() {
        if (!NfcHelper.isNfcEnabled(this)) {
            currentDialog = TitleViewUtils.showTipDialog(getSupportFragmentManager(), this, R.string.sure_to_nfc, R.string.sure_nfc, true);
        } else if (simCardManager.isServiceConnected()) {
            queryOperator("");
        } else if (simCardManager.isServiceInstalled()) {
            showLoadingView();
            simCardManager.connectService(new SimCardManager.OperatorCallback() {
                @Override
                public void onError(String message) {
                    currentDialog = TitleViewUtils.showTipDialog(getSupportFragmentManager(), SimBusCardDetailActivity.this, message, getString(R.string.sure_nfc), true);
                }

                @Override
                public void onSuccess(cn.simservice.sdk.core.ServiceResult result) {
                    queryOperator("");
                }
            });
        } else {
            currentDialog = new CitizenCardCommonDialog();
            currentDialog.setCancelable(false);
            currentDialog.setContent(getString(R.string.sim_bus_card_install_tip));
            currentDialog.setLeftText(getString(R.string.sim_bus_card_install_later));
            currentDialog.setRightText(getString(R.string.sim_bus_card_install_now));
            currentDialog.setOnButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(DialogFragment dialog, int button) {
                    // A button value of -1 finishes the activity; any other value starts
                    // installOrDownloadApp and closes the dialog.
                    if (button == -1) {
                        finish();
                    } else {
                        installOrDownloadApp();
                        dialog.dismiss();
                    }
                }
            });
            currentDialog.show(getSupportFragmentManager(), SimBusCardDetailActivity.class.getName());
        }
    }
    
    /**
     * The saved APK is installed only when the file exists and "downloadSuccess" is true, which
     * onDownloadProgress sets at 100; otherwise a new download starts.
     */
    private void installOrDownloadApp() {
        if (FileUtils.isFileExists(SimCardConstants.APK_PATH)
                && PreferenceUtils.getBoolean(this, "downloadSuccess", false)) {
            ApkInstallHelper.install(this, SimCardConstants.APK_PATH);
        } else {
            // start download
            simCardManager.startDownload(simDownloadCallback);
            
            // Clearing the flag as the download starts means a partly written file at APK_PATH is
            // not installed if this download stops before reaching 100.
            PreferenceUtils.putBoolean(this, "downloadSuccess", false);
            
            loadingView.show();
        }
    }
    
    /**
     * queryStatus runs on an IO scheduler and its answer is handled on the main thread; every call
     * in this class passes an empty aid.
     */
    private void queryOperator(final String aid) {
        showLoadingView();
        
        queryOperatorSubscription = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(simCardManager.getCardChannel().queryStatus(aid));
                subscriber.onCompleted();
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<String>() {
            
            @Override
            public void onNext(String operator) {
                onOperatorResult(operator);
            }
            
            @Override
            public void onCompleted() {
                
            }
            
            @Override
            public void onError(Throwable e1) {
                dismissLoadingView();
                currentDialog = TitleViewUtils.showTipDialog(getSupportFragmentManager(), SimBusCardDetailActivity.this, R.string.operator_interface_error, R.string.sure_nfc, true);
            }

            public void onOperatorResult(String result) {
                // Only a six-character answer goes on to checkSimStatus. For example, "111111"
                // passes, while null, "" or "11111" shows the operator error dialog.
                if (!TextUtils.isEmpty(result) && result.length() == 6) {
                    checkSimStatus(result);
                } else {
                    dismissLoadingView();
                    currentDialog = TitleViewUtils.showTipDialog(getSupportFragmentManager(), SimBusCardDetailActivity.this, R.string.operator_interface_error, R.string.sure_nfc, true);
                }
            }
        });
    }
    
    /**
     * Positions 0 to 5 are read as the bind, app-installed, phone-model, system-allow, SIM-support
     * and SIM-valid flags, and each flag passes only as '1'.
     */
    private void checkSimStatus(String result) {
        // one flag character per check
        String bindStatus = String.valueOf(result.charAt(0));
        String appInstalledStatus = String.valueOf(result.charAt(1));
        String phoneModelStatus = String.valueOf(result.charAt(2));
        String systemAllowStatus = String.valueOf(result.charAt(3));
        String simSupportStatus = String.valueOf(result.charAt(4));
        String simValidStatus = String.valueOf(result.charAt(5));

        // Checks run in the order SIM-valid, SIM-support, phone model, system. With "111110" the
        // invalid-SIM dialog is shown even though the other flags pass.
        if (!"1".equals(simValidStatus)) {
            currentDialog = TitleViewUtils.showTipDialog(getSupportFragmentManager(), this, R.string.invalid_sim_card, R.string.sure_nfc, true);
        } else if (!"1".equals(simSupportStatus)) {
            currentDialog = TitleViewUtils.showTipDialog(getSupportFragmentManager(), this, R.string.sim_bus_card_sim_not_support, R.string.sure_nfc, true);
        } else if (!"1".equals(phoneModelStatus)) {
            currentDialog = TitleViewUtils.showTipDialog(getSupportFragmentManager(), this, R.string.invalid_phone_model, R.string.sure_nfc, true);
        } else if (!"1".equals(systemAllowStatus)) {
            currentDialog = TitleViewUtils.showTipDialog(getSupportFragmentManager(), this, R.string.invalid_system, R.string.sure_nfc, true);
        } else if ("1".equals(appInstalledStatus) && "1".equals(bindStatus)) {
            currentDialog = new CitizenCardCommonDialog();
            currentDialog.setCancelable(false);
            currentDialog.setContent(getString(R.string.osa_need_update));
            currentDialog.setLeftText(getString(R.string.prompt_later));
            currentDialog.setRightText(getString(R.string.update_now));
            currentDialog.setOnButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(DialogFragment dialog, int button) {
                    if (button == -1) {
                        finish();
                    } else {
                        dialog.dismiss();
                        // start download
                        simCardManager.startDownload(simDownloadCallback);
                        loadingView.show();
                    }
                }
            });
            currentDialog.show(getSupportFragmentManager(), SimBusCardDetailActivity.class.getName());
        } else {
            activateCard();
        }
    }
    
    /**
     * The card type comes from judgeModel, so this path needs the "simCardJudgeModel" extra; the
     * loading view shown by queryOperator stays up while the request runs.
     */
    private void activateCard() {
        new ActivateCardRequest()
                .setToken(GalvalioAccountManager.getInstance().getPlatformLoginToken())
                .setCardType(judgeModel.getData().getCardType())
                .setDeviceId(DeviceInfoUtils.getDeviceId(SimBusCardDetailActivity.this))
                .send(new BaseResponseCallback<StatusModel>(this) {
                    @Override
                    public void onResponse(StatusModel model) {
                        // A null model shows the activate_fail dialog. Success and status 5011
                        // both lead to loading the card, and 5012 shows the
                        // sim_bus_card_bind_other tip.
                        if (model == null) {
                            dismissLoadingView();
                            currentDialog = TitleViewUtils.showTipDialog(getSupportFragmentManager(), SimBusCardDetailActivity.this, R.string.activate_fail, R.string.sure_nfc, true);
                        } else if (ResponseUtils.isSuccess(model.getStatus())
                                || 5011 == model.getStatus()) {
                            /*
                             * success or status 5011, then load card
                             * info
                             */
                            reloadCardInfo();
                        } else if (5012 == model.getStatus()) {
                            currentDialog = TitleViewUtils.showTipDialog(getSupportFragmentManager(), SimBusCardDetailActivity.this, R.string.sim_bus_card_bind_other, R.string.sure_nfc, true);
                        } else {
                            dismissLoadingView();
                            
                            // The server's message is shown when present; an empty one falls back
                            // to the activate_fail string.
                            if (TextUtils.isEmpty(model.getMessage())) {
                                currentDialog = TitleViewUtils.showTipDialog(getSupportFragmentManager(), SimBusCardDetailActivity.this, R.string.activate_fail, R.string.sure_nfc, true);
                            } else {
                                currentDialog = TitleViewUtils.showTipDialog(getSupportFragmentManager(), SimBusCardDetailActivity.this, model.getMessage(),
                                        getString(R.string.sure_nfc), true);
                            }
                        }
                    }
                });
    }
    
    /**
     * The channel follows the launch path: TelecomCardManager's when an aid was given,
     * SimCardManager's otherwise. Only the second call's result is kept, so onDestroy can cancel
     * it.
     */
    private void reloadCardInfo() {
        showLoadingView();
        
        if (!TextUtils.isEmpty(telecomAid)) {
            BusCardUtils.loadCardInfo(telecomAid, TelecomCardManager.getInstance().getCardChannel(), SimBusCardDetailActivity.this);
        } else {
            cardBindSubscription = BusCardUtils.loadCardInfo(simCardManager.getCardChannel(), this);
        }
    }

    /**
     * Called by BusCardUtils once card info is loaded. When judgeModel is present, the card takes
     * its shop id as goods id and the half-card image as charge image before it is displayed.
     */
    @Override
    public void onCardLoaded(BusCard card) {
        dismissLoadingView();
        if (judgeModel != null) {
            card.setGoodsId(judgeModel.getData().getShopid());
            card.setChargeImageUrl(judgeModel.getData().getHalfCardImgUrl());
        }

        showCardDialog(card);
    }

    /**
     * Card loading failures reported by BusCardUtils end here with the operator error dialog.
     */
    @Override
    public void onOperatorError() {
        dismissLoadingView();
        currentDialog = TitleViewUtils.showTipDialog(getSupportFragmentManager(), this, R.string.operator_interface_error, R.string.sure_nfc, true);
    }

    /**
     * showCardStateDialog returns a dialog only for some card states; when it returns null,
     * SimBusCardDetailFragment replaces the content instead.
     */
    public void showCardDialog(BusCard busCard) {
        currentDialog = BusCardUtils.showCardStateDialog(getSupportFragmentManager(), this, busCard, true);
        if (currentDialog == null) {
            replaceFragment(SimBusCardDetailFragment.newInstance(busCard, judgeModel));
        }
    }
    
    /**
     * Both steps are posted to the UI thread, like the progress updates below: first the overlay
     * is hidden, then the download error dialog is shown.
     */
    @Override
    public void onDownloadError(int errorCode) {
        if (loadingView != null) {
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
                currentDialog = TitleViewUtils.showTipDialog(getSupportFragmentManager(), SimBusCardDetailActivity.this, R.string.sim_card_downloading_osa_error, R.string.sure_nfc, true);
            }
        });
    }
    
    /**
     * View updates are posted to the UI thread. The "downloadSuccess" flag is
     * set only when progress equals exactly 100.
     */
    @Override
    public void onDownloadProgress(final int progress) {
        ToastUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.setLoadingText(getString(R.string.sim_bus_card_downloading));
                loadingView.setProgress(progress);
                
                if (progress == 100) {
                    PreferenceUtils.putBoolean(SimBusCardDetailActivity.this, "downloadSuccess", true);
                    // Reaching 100 only hides the overlay and starts no installation; installation
                    // happens when installOrDownloadApp next finds both the file and this flag.
                    loadingView.hide();
                }
            }
        });
    }
    
    /**
     * Cancels both subscriptions, releases and clears simCardManager, and unregisters from RxBus,
     * so that no pending work calls back into the destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        if (queryOperatorSubscription != null) {
            queryOperatorSubscription.unsubscribe();
        } 
        
        if (cardBindSubscription != null) {
            cardBindSubscription.unsubscribe();
        }
        
        if (simCardManager != null) {
            simCardManager.release();
            simCardManager = null;
        }

        if (cardInfoSubject != null) {
            RxBus.get().unregister("refreshCardInfo", cardInfoSubject);
        }
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }
    
    @Override
    public boolean isTitleBarHidden() {
        return false;
    }
}
