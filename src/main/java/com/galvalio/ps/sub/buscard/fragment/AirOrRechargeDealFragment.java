/*
 * Drives one transit-card order through either card opening or recharge, inside a fragment whose
 * order and device model come from createArguments. startProcess picks the flow from the order's
 * transaction type, and subclasses supply startLoadingFlow and the opening flow for non-Shanghai
 * cards. For the Shanghai AID, handleOperation logs in, requestMainOrder asks the server for the
 * next step, and the card is then either written, with one retry, or checked and passed to
 * activateCard, which personalizes the applet and hands the read-back card to onCardReady. Other
 * recharges read and check the card, call rechargeOnline and map the TSM code in handleTsmResult.
 * The steps read and update the shared rechargeOrder, and blocking card work runs inside
 * fromCallable under RxSchedulers.io_main.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.com.melrevik.cardapp.api.CardAppService;
import cn.com.melrevik.tsm.business.bean.LoginResult;
import cn.com.melrevik.tsm.business.exception.BusinessException;

import com.galvalio.basecore.base.activity.loading.LoadingView;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.common.rxjava.RxSchedulers;
import com.galvalio.ps.R;
import com.galvalio.ps.common.exception.ExceptionUtils;
import com.galvalio.ps.common.exception.PlainErrorMessageException;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.rxjava.RxTransformers;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.framework.provider.CardResult;
import com.galvalio.ps.sub.buscard.mapper.RechargeOrderMapper;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.model.ShanghaiNfcosOrderStatusModel;
import com.galvalio.ps.sub.buscard.model.ShanghaiOrderModel;
import com.galvalio.ps.sub.buscard.model.ShanghaiRechargeNotifyModel;
import com.galvalio.ps.sub.buscard.reader.CardReaderManager;
import com.galvalio.ps.sub.buscard.request.NfcosOrderStatusRequest;
import com.galvalio.ps.sub.buscard.request.RechargeNotifyRequest;
import com.galvalio.ps.sub.buscard.request.ShanghaiMainOrderRequest;
import com.galvalio.ps.sub.buscard.util.BusCardRechargeHelper;
import com.galvalio.ps.sub.buscard.util.CitizenCardUtil;
import com.galvalio.ps.sub.buscard.util.SimCardUtil;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.galvalio.ps.sub.tsmwrapper.TsmManager;
import com.galvalio.ps.sub.tsmwrapper.TsmOperationResult;
import com.galvalio.ps.sub.tsmwrapper.TsmUtils;
import com.mirero.account.WandaAccountManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;

import java.util.concurrent.Callable;

/**
 * 公共搭乘卡工作流处理的基类
 */
public abstract class AirOrRechargeDealFragment extends FFBaseAsyncFragment {

    protected LoadingView activityHelper;

    /**
     * 充值订单对象
     */
    protected RechargeOrderDetailModel.Data rechargeOrder;
    /**
     * Sent as both user name and seid in the order-status query of writeCardWithRetry, and passed
     * along with the card to the common service call in onCardReady.
     */
    protected String deviceSn;
    /**
     * Read from the arguments in onCreate; it labels the recharge result event and goes to the
     * common service call in onCardReady.
     */
    protected String deviceModel;

    /**
     * Builds the argument bundle that onCreate reads back, so the keys "recharge_model" and
     * "device_model" must match on both sides.
     */
    public static Bundle createArguments(RechargeOrderDetailModel.Data data, String deviceModel) {
        Bundle args = new Bundle();
        args.putSerializable("recharge_model", data);
        args.putString("device_model", deviceModel);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments rechargeOrder stays null, yet startProcess, onInflated and the flows
        // dereference it, so this fragment relies on being created with createArguments.
        Bundle args = getArguments();
        if (args != null) {
            rechargeOrder = (RechargeOrderDetailModel.Data) args.getSerializable("recharge_model");
            deviceModel = args.getString("device_model");
        }
    }

    @Override
    protected void onStartLoading() {
        // Defers to the subclass's startLoadingFlow; nothing in this class calls startProcess
        // itself.
        startLoadingFlow();
    }

    /**
     * 根据情况选择开卡还是充值.
     */
    protected void startProcess() {
        // Transaction type "30" opens the card and "10" recharges it, while any other value does
        // nothing. A null type would throw a NullPointerException from the string switch.
        switch (rechargeOrder.getTransType()) {
            case "30":
                openCard();
                break;
            case "10":
                recharge();
                break;
            default:
                break;
        }
    }

    /**
     * 为UI初始化注内容
     */
    @Override
    protected void onInflated(View target, Bundle savedInstanceState) {
        // Uses the same type codes as startProcess to pick the title and log the matching
        // page-shown event; other types leave the title and events untouched.
        switch (rechargeOrder.getTransType()) {
            case "30":
                showAiringTitle();
                EventRecordReporter.logEventName("PTC_FFC_OPENTC_WAITPAGE_SW");
                break;
            case "10":
                setTitle(getString(R.string.bluetooth_recharging));
                EventRecordReporter.logEventName("PTC_FFC_CZ_CZWAIT_SW");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_applet_air_and_recharge;
    }

    /**
     * True when TsmUtils.compareVersions of the installed TSM SDK version against the order's
     * androidSdkVersion returns zero or more.
     */
    protected boolean isSdkVersionSupported() {
        return TsmUtils.compareVersions(TsmManager.getInstance().getSdkVersion(), rechargeOrder.getAndroidSdkVersion()) >= 0;
    }

    /**
     * 启动开卡工作流程.
     * 1.如果含有SH的aid，说明是SH的卡，调用SH流程.
     * 2.如果不含有SH的aid，调用FMSH流程.
     */
    private void openCard() {
        // This literal AID selects the Shanghai branch, which runs the Shanghai main-order
        // requests; every other AID goes to the subclass's startNormalFlow.
        if ("A00000000386980701".equals(rechargeOrder.getAid())) {//上海AID判断.
            // An isDownload of "00" starts an open order on the server (login, main order, card
            // check, then activateCard); any other value skips straight to activateCard.
            if ("00".equals(rechargeOrder.getIsDownload())) {//判断是否下载.
                handleOperation(ShanghaiMainOrderRequest.OperateType.Open.getOperateType(), getIssueMessage());
            } else {
                activateCard();
            }
        } else {
            startNormalFlow();
        }
    }

    /**
     * 充值入口.
     */
    private void recharge() {
        String message;
        // Card category "4" gets its own loading text, which is used for the loading view and also
        // passed on to handleOperation.
        if ("4".equals(rechargeOrder.getCardCategory())) {
            message = getString(R.string.buscard_recharging);
        } else {
            message = getString(R.string.bluetooth_card_recharging);
        }
        // The loading view cannot be cancelled while the card I/O and server calls below run.
        setLoadingViewCancelable(false);

        if ("A00000000386980701".equals(rechargeOrder.getAid())) {//上海 recharge
            final String finalMessage = message;
            // Shanghai recharge reads the card first, so the balance check can stop the order
            // before any server call is made.
            ServiceProvider.getBusCardService().loadCardInfo(rechargeOrder.getAid())//
                    .compose(RxTransformers.unwrapResult())//
                    .compose(RxLoadings.handleLoading(this, finalMessage))//
                    .compose(bindToLifecycle())//
                    .subscribe(new SimpleObserver<BusCard>() {
                        @Override
                        public void onNext(@NonNull BusCard busCard) {
                            onCardReceived(busCard);
                        }

                        void onCardReceived(@NonNull BusCard card) {
                            // When canRechargeBalance returns true, the overflow message filled in
                            // with the current balance is shown and the flow stops; otherwise the
                            // recharge goes to handleOperation with the same loading text.
                            if (BusCardRechargeHelper.canRechargeBalance(card, rechargeOrder)) {
                                String errorMsg = getString(R.string.bus_card_recharge_card_overflow, card.getBalance());
                                try {
                                    // Throwing and catching at once wraps the text in a
                                    // PlainErrorMessageException, so showError can read it back
                                    // through getPlainErrorMessage instead of falling back to the
                                    // generic failure text.
                                    ExceptionUtils.throwPlainError(errorMsg);
                                } catch (PlainErrorMessageException e) {
                                    showError(e);
                                }
                            } else {
                                handleOperation(ShanghaiMainOrderRequest.OperateType.Recharge.getOperateType(), finalMessage);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            showError(e);
                        }
                    });

        } else {// FMSH recharge
            // Recharge for other AIDs is a card read, a check step, then rechargeOnline, with the
            // TSM result mapped by handleTsmResult.
            ServiceProvider.getBusCardService().loadCardInfo(rechargeOrder.getAid())//
                    .compose(RxTransformers.unwrapResult())//
                    .doOnNext(new io.reactivex.functions.Consumer<BusCard>() {
                        @Override
                        public void accept(@NonNull BusCard busCard) throws Exception {
                            // Any exception thrown here ends the stream, so rechargeOnline is
                            // skipped and onError shows the exception's plain message.
                            checkCardLimit(busCard);
                        }

                        void checkCardLimit(@NonNull BusCard card) throws Exception {
                            if (BusCardRechargeHelper.canRechargeBalance(card, rechargeOrder)) {
                                String errorMsg = getString(R.string.bus_card_recharge_card_overflow, card.getBalance());
                                ExceptionUtils.throwPlainError(errorMsg);
                            }
                            if ("9156000014010001".equals(rechargeOrder.getAid())) {//如果是北京公交卡.
                                //判断卡状态
                                ExceptionUtils.throwPlainError(BusCardRechargeHelper.getCardErrorMessage(card));
                            }
                            // Card number and starting balance are copied into the shared order
                            // before rechargeOnline, so that call, handleTsmResult and
                            // recordRechargeEvent all see the card that was actually read.
                            rechargeOrder.setCardNo(card.getCardNo());
                            rechargeOrder.setCardOriginalBalance(card.getBalance());
                        }
                    })//
                    .flatMap(new io.reactivex.functions.Function<BusCard, Observable<TsmOperationResult>>() {
                        @Override
                        public Observable<TsmOperationResult> apply(@NonNull BusCard card) throws Exception {
                            return queryTsmResult(card);
                        }

                        @NonNull
                        Observable<TsmOperationResult> queryTsmResult(@NonNull BusCard card) throws Exception {
                            // Runs inside flatMap, so it starts only after the doOnNext check
                            // passed for that same card.
                            return ServiceProvider.getBusCardService().rechargeOnline(rechargeOrder, card);
                        }
                    })//
                    .compose(bindToLifecycle())//
                    .compose(RxLoadings.handleLoading(this, message))//
                    .subscribe(new SimpleObserver<TsmOperationResult>() {
                        @Override
                        public void onNext(@NonNull TsmOperationResult result) {
                            onTsmResult(result);
                        }

                        void onTsmResult(@NonNull TsmOperationResult operationResult) {
                            handleTsmResult(operationResult);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            showError(e);
                        }
                    });
        }
    }

    /**
     * 处理TsmManager的执行结果
     */
    public void handleTsmResult(TsmOperationResult operationResult) {

        // 100000 is the only code recorded as success ("01") and goes to reportAndFinish; 101, 102
        // and 103 are recorded as failure ("02"), and any other code records no event. 101 and 102
        // forward the TSM message to the common service before finishing, 103 shows the
        // R.string.bluetooth_card_is_lock dialog without finishing the activity, and the default
        // case forwards a null message and then finishes.
        switch (operationResult.getOperationResult()) {
            case 101:
                recordRechargeEvent("02");
                ServiceProvider.getCommonService()
                        .c()
                        .a(getContext(), rechargeOrder.getAid(),
                                rechargeOrder, operationResult.getMessage());

                tryFinishActivity();
                break;
            case 102:
                recordRechargeEvent("02");
                ServiceProvider.getCommonService()
                        .c()
                        .a(getContext(), rechargeOrder, operationResult.getMessage());

                tryFinishActivity();
                break;
            case 103:
                recordRechargeEvent("02");
                CitizenCardDialogs.showDialog(getActivity(), R.string.bluetooth_card_is_lock, true);
                break;
            case 100000:
                recordRechargeEvent("01");
                reportAndFinish();
                break;
            default:
                ServiceProvider.getCommonService()
                        .c()
                        .a(getContext(), rechargeOrder, null);
                tryFinishActivity();
                break;
        }

    }

    /**
     * 错误处理
     */
    public void showError(Throwable e) {
        // Uses the plain message carried by the throwable when there is one, else
        // R.string.bluetooth_recharge_fail; for example, the balance overflow text built in
        // recharge is shown as is.
        String errorMsg = ExceptionUtils.getPlainErrorMessage(e);
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = getString(R.string.bluetooth_recharge_fail);
        }
        CitizenCardDialogs.showDialog(getActivity(), errorMsg, true);
        e.printStackTrace();
    }

    /**
     * 上报结果并关闭页面
     */
    public void reportAndFinish() {
        // With no order loaded, nothing is reported and the activity is not finished either.
        if (rechargeOrder != null) {
            ServiceProvider.getCommonService().c().a(getContext(), rechargeOrder.getAid(), rechargeOrder);
            tryFinishActivity();
        }
    }

    @Override
    public void onCreateMenu() {
        super.onCreateMenu();
        // Each lookup is null-checked, so a screen without an action bar, a custom view or the
        // left container child is left as it is.
        if (getSupportActionBar() != null && getSupportActionBar().getCustomView() != null) {
            View leftContainerView = getSupportActionBar().getCustomView().findViewById(R.id.common_title_view_layout_left_container);
            if (leftContainerView != null) {
                leftContainerView.setVisibility(View.GONE);
            }
        }
    }

    private void showAiringTitle() {
        String title = "";

        // The AID that checkCardLimit treats as the Beijing card gets its own opening title; all
        // other AIDs share the generic one.
        if ("9156000014010001".equals(rechargeOrder.getAid())) {
            title = getString(R.string.bluetooth_beijing_airing);
        } else {
            title = getString(R.string.bluetooth_airing);
        }
        setTitle(title);
    }

    /**
     * 成功获取到卡片新开通或更新之后，调用服务器激活接口进行开通激活
     *
     * @param card 卡片信息
     */
    private void onCardReady(BusCard card) {
        // Maps the order into the bound-card list model and passes it, together with the card read
        // after personalization, the device model and deviceSn, to the common service, then
        // finishes the activity. This is reached only from onPair, after the card number has been
        // checked.
        BoundCitizenCardListModel.Data orderInfo = RechargeOrderMapper.toBoundCitizenCardListData(rechargeOrder);
        ServiceProvider.getCommonService()
                .c()
                .a(getContext(), card, orderInfo, deviceModel, deviceSn);
        tryFinishActivity();
    }

    protected void showLoading(String loadingMessage) {
        // Loading shown this way cannot be cancelled, so every failure path must close it with
        // hideLoading, as activateCard, readCardInfo and downloadApplets do.
        setLoadingViewCancelable(false);
        showLoadingView(loadingMessage);
    }

    protected void hideLoading() {
        dismissLoadingView();
    }

    /**
     * 开通激活逻辑
     */
    protected void activateCard() {
        Log.e("tsm-time", "personActiveLogic----start!!!!");
        // On success this loading view is not closed here; onCardReady finishes the activity
        // instead.
        showLoading(getIssueMessage());
        // Unlike recharge, this subscribes to the raw CardResult without unwrapResult and hands
        // the provided card to readCardInfo, which accepts null. A failed read closes the loading
        // view and shows R.string.bluetooth_read_cardinfo_fail.
        ServiceProvider.getBusCardService().loadCardInfo(rechargeOrder.getAid())//
                .compose(bindToLifecycle())//
                .subscribe(new SimpleObserver<CardResult<BusCard>>() {
                    @Override
                    public void onNext(@NonNull CardResult<BusCard> busCardCardResult) {
                        readCardInfo(busCardCardResult.provide());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        hideLoading();
                        showErrorMessage(getString(R.string.bluetooth_read_cardinfo_fail));
                    }
                });
    }

    private void readCardInfo(final BusCard busCard) {
        Observable.fromCallable(new Callable<Pair<TsmOperationResult, BusCard>>() {
            @Override
            public Pair<TsmOperationResult, BusCard> call() throws Exception {
                return loadCardPair();
            }

            @NonNull
            Pair<TsmOperationResult, BusCard> loadCardPair() throws Exception {
                // With no card, the activation flag given to personalizeApplet defaults to "00".
                String activateFlag = busCard != null ? busCard.getActivateFlag() : "00";
                // Runs when the observable is subscribed, under the schedulers set by
                // RxSchedulers.io_main, so the blocking personalization and card read stay inside
                // the callable.
                TsmOperationResult tsmResult = TsmManager.getInstance()
                        .personalizeApplet(
                                rechargeOrder.getAid(),
                                rechargeOrder.getAppVersion(),
                                rechargeOrder.getOrderNo(),
                                rechargeOrder.getIsDownload(),
                                activateFlag);

                Pair<TsmOperationResult, BusCard> pair = null;
                // Only a 100000 result reads the card back: the Shanghai AID builds it with
                // buildCardFromSam and other AIDs read it from the TSM. On any other code the pair
                // carries no card, so onPair shows the TSM message.
                if (tsmResult.getOperationResult() == 100000) {
                    BusCard cardInfo = null;
                    if ("A00000000386980701".equals(rechargeOrder.getAid())) {
                        cardInfo = ServiceProvider.getBusCardService().buildCardFromSam();
                    } else {
                        cardInfo = TsmManager.getInstance().readBusCard(rechargeOrder.getAid());
                    }
                    pair = new Pair<>(tsmResult, cardInfo);
                } else {
                    pair = new Pair<>(tsmResult, null);
                }
                return pair;
            }
        })
                .compose(RxSchedulers.io_main())
                .compose(bindToLifecycle())
                .subscribe(new SimpleObserver<Pair<TsmOperationResult, BusCard>>() {
                    @Override
                    public void onNext(@NonNull Pair<TsmOperationResult, BusCard> resultPair) {
                        onPair(resultPair);
                    }

                    void onPair(@NonNull Pair<TsmOperationResult, BusCard> resultPair) {
                        BusCard cardInfo = resultPair.second;
                        // A card counts as ready only if its number is neither empty nor made of
                        // NUL characters. For example, a card read back with a blank number after
                        // a 100000 result still shows resultPair.first's message, and if that
                        // message is empty it falls back to tsm_issue_error.
                        if (cardInfo != null && !TextUtils.isEmpty(cardInfo.getCardNo())
                                && !CitizenCardUtil.isAllNulChars(cardInfo.getCardNo())) {
                            onCardReady(cardInfo);
                        } else {
                            hideLoading();
                            showErrorMessage(resultPair.first.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        hideLoading();
                        // A null message makes showErrorMessage use R.string.tsm_issue_error.
                        showErrorMessage(null);
                    }
                });
    }

    /**
     * Installs the applet for the order's AID and app version and, only on result 100000,
     * continues to activateCard with the same loading text. Any other result, or an exception,
     * closes the loading view and shows the TSM message or the default issue error.
     */
    protected void downloadApplets() {
        Log.e("tsm-time", "doDownloadApplets----start!!!!");
        showLoading(getIssueMessage());
        Observable.fromCallable(new Callable<TsmOperationResult>() {
            @Override
            public TsmOperationResult call() throws Exception {
                return installApplet();
            }

            @NonNull
            TsmOperationResult installApplet() throws Exception {
                return TsmManager.getInstance().installApplet(rechargeOrder.getAid(), rechargeOrder.getAppVersion());
            }
        })
                .compose(RxSchedulers.io_main())
                .compose(bindToLifecycle())
                .subscribe(new SimpleObserver<TsmOperationResult>() {
                    @Override
                    public void onNext(@NonNull TsmOperationResult tsmOperationResult) {
                        onInstallResult(tsmOperationResult);
                    }

                    void onInstallResult(@NonNull TsmOperationResult result) {
                        if (100000 == result.getOperationResult()) {
                            Log.e("tsm-time", "doDownloadApplets----end!!!!");
                            activateCard();
                        } else {
                            hideLoading();
                            showErrorMessage(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        hideLoading();
                        showErrorMessage(null);
                    }
                });
    }

    /**
     * Null or empty text falls back to R.string.tsm_issue_error, so callers that pass "" or null
     * get that default.
     */
    protected void showErrorMessage(String errorMesssage) {
        if (TextUtils.isEmpty(errorMesssage)) {
            errorMesssage = getString(R.string.tsm_issue_error);
        }
        CitizenCardDialogs.showDialog(getActivity(), errorMesssage, true);
    }

    private String getIssueMessage() {
        // Card category "4" picks R.string.phone_card_issue and any other category
        // R.string.bluetooth_card_issue; activateCard, downloadApplets and the Shanghai open flow
        // all share this text.
        if ("4".equals(rechargeOrder.getCardCategory())) {
            return getString(R.string.phone_card_issue);
        } else {
            return getString(R.string.bluetooth_card_issue);
        }
    }

    /**
     * Counts failed card writes in writeCardWithRetry. It is shared by all attempts in this
     * fragment and reset to 0 once the retry limit is reached.
     */
    int retryCount = 0;//充值失败后重试次数

    /**
     * Entry of the Shanghai flow for both open and recharge. queryAppInfo runs with the
     * lower-cased mideId, and only a LoginResult with result code 0 continues: open goes straight
     * to requestMainOrder with an empty cardAppCaNo, while recharge first fetches that value
     * through startSession. Any other result code goes no further.
     */
    private void handleOperation(final String operateType, final String loadingMessage) {
        setLoadingViewCancelable(false);
        // getMideId must not be null, since toLowerCase is called on it; the later steps receive
        // the unconverted value.
        String mideId = rechargeOrder.getMideId().toLowerCase();
        ServiceProvider.getBusCardService().queryAppInfo(mideId)//
                .compose(RxLoadings.handleLoading(this, loadingMessage))//
                .compose(bindToLifecycle())//
                .subscribe(new SimpleObserver<LoginResult>() {
                    @Override
                    public void onNext(@NonNull LoginResult loginResult) {
                        onLogin(loginResult);
                    }

                    void onLogin(@NonNull LoginResult loginResult) {
                        if (loginResult != null && loginResult.getResultCode() == 0) {
                            if (ShanghaiMainOrderRequest.OperateType.Open.getOperateType().equals(operateType)) {//开卡操作.
                                requestMainOrder(rechargeOrder.getMideId(), operateType, loadingMessage, "");
                            } else {//充值操作.
                                startSession(rechargeOrder.getMideId(), operateType, loadingMessage);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed open shows the default issue error, while a failed recharge
                        // goes through showError with its plain message or the recharge-failure
                        // text.
                        if (ShanghaiMainOrderRequest.OperateType.Open.getOperateType().equals(operateType)) {//开卡操作.
                            showErrorMessage("");
                        } else {
                            showError(e);
                        }
                    }
                });
    }

    /**
     * Sends the Shanghai main order with mideId as both user name and seid and with order source
     * "100". The reply's data operateType picks the next step: "1" writes the card through
     * writeCardWithRetry with the reply's nfcos order number and type, and any other value runs
     * applyCardUpdate. A successful reply without data does nothing, and an unsuccessful reply
     * shows its message.
     */
    private void requestMainOrder(final String mideId, final String operateType,
                                  final String loadingMessage, final String cardAppCaNo) {
        setLoadingViewCancelable(false);
        ShanghaiMainOrderRequest request = new ShanghaiMainOrderRequest();
        request.setUserName(mideId)//
                .setSeid(mideId)//
                .setCardType(rechargeOrder.getCardType())//
                .setOrderSource("100")//
                .setOrderNo(rechargeOrder.getOrderNo())//
                .setCardAppCaNo(cardAppCaNo)//
                .setChargeFee(rechargeOrder.getTransAmount())//
                .setOperateType(operateType)//
                .buildObservable()//
                .compose(RxLoadings.handleLoading(this, loadingMessage))//
                .compose(bindToLifecycle())//
                .subscribe(new BaseObserver<ShanghaiOrderModel>() {
                    @Override
                    public void onNext(@NonNull ShanghaiOrderModel orderModel) {
                        onOrderModel(orderModel);
                    }

                    void onOrderModel(@NonNull ShanghaiOrderModel orderModel) {
                        if (orderModel.isSuccess()) {
                            if (orderModel.getData() != null) {
                                if ("1".equals(orderModel.getData().getOperateType())) {//充值操作.
                                    writeCardWithRetry(orderModel.getData().getNfcosOrderNo()
                                            , cardAppCaNo, loadingMessage, orderModel.getData().getType());
                                } else {
                                    applyCardUpdate(orderModel.getData().getNfcosOrderNo(), mideId, loadingMessage);
                                }
                            }
                        } else {
                            CitizenCardDialogs.showDialog(getActivity(), orderModel.getMessage(), true);
                        }
                    }
                });
    }

    /**
     * Writes or verifies the recharge on the card inside a callable and emits a Boolean. The apply
     * id is parsed as a long and cardAppCaNo as hex; a parse failure is not caught and reaches
     * onError, while a BusinessException is printed and counts as a failed write that feeds the
     * retry logic.
     */
    private void writeCardWithRetry(final String applyId, final String cardAppCaNo,
                                    final String loadingMessage, final String orderType) {
        setLoadingViewCancelable(false);
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return doWrite();
            }

            Boolean doWrite() throws Exception {
                boolean verifyResult = false;
                try {
                    CardReaderManager.getInstance();
                    CardAppService cardAppService = CardReaderManager.getReader();
                    byte[] applyIdTemp = SimCardUtil.longToBytes(Long.parseLong(applyId));
                    byte[] cardAppCaNoTemp = SimCardUtil.hexToBytes(cardAppCaNo);
                    // For order types other than "2" the card is verified directly. For type "2"
                    // the card is compared first, and only a compare result of 0 queries the
                    // server order status: status type "1" verifies again, and type "2" counts as
                    // done without a card call. Any other status, a null reply or a non-zero
                    // compare leaves the result false.
                    if (!"2".equals(orderType)) {
                        verifyResult = cardAppService.verify(applyIdTemp, cardAppCaNoTemp);
                    } else {//平台提示卡交易成功失败，先验卡
                        int verifyRandomResult = cardAppService.compare(applyIdTemp, cardAppCaNoTemp);
                        if (verifyRandomResult == 0) {//验卡通过，查询充值结果
                            NfcosOrderStatusRequest request = new NfcosOrderStatusRequest();
                            // The status query runs synchronously through execute inside the
                            // callable, using deviceSn as user name and seid.
                            ShanghaiNfcosOrderStatusModel statusModel = request.setUserName(deviceSn)//
                                    .setSeid(deviceSn)//
                                    .setOrder(applyId)//
                                    .execute();
                            if (statusModel != null && statusModel.getData() != null) {
                                if ("1".equals(statusModel.getData().getType())) {//充值失败
                                    verifyResult = cardAppService.verify(applyIdTemp, cardAppCaNoTemp);
                                } else if ("2".equals(statusModel.getData().getType())) {//充值成功
                                    verifyResult = true;
                                }
                            }
                        }
                    }
                } catch (BusinessException be) {
                    be.printStackTrace();
                }
                return verifyResult;
            }
        }).compose(RxSchedulers.io_main())//
                .compose(RxLoadings.handleLoading(this, loadingMessage))//
                .compose(bindToLifecycle())//
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(@NonNull Boolean writeSucc) {
                        onWriteResult(writeSucc);
                    }

                    void onWriteResult(@NonNull Boolean writeSucc) {
                        // On success the event is recorded as "01", the order is reported and the
                        // activity finished, and the server is notified after that.
                        if (writeSucc) {
                            recordRechargeEvent("01");
                            reportAndFinish();
                            notifyRechargeResult(writeSucc, applyId);
                        } else {
                            // Traced through: the first failure sets retryCount to 1, which is
                            // below 2, so the same write runs once more. A second failure makes it
                            // 2, resets it to 0, records "02" and notifies the server of the
                            // failure, and that reply then reports the exception and finishes.
                            retryCount++;
                            if (retryCount < 2) {//充值失败后重试一次
                                writeCardWithRetry(applyId, cardAppCaNo, loadingMessage, orderType);
                            } else {
                                retryCount = 0;
                                recordRechargeEvent("02");
                                notifyRechargeResult(writeSucc, applyId);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showError(e);
                    }
                });
    }

    /**
     * Checks the opened card with the apply id as long bytes and with the hex bytes of "0096"
     * followed by the lower-cased mideId. A true result continues to activateCard. False, a
     * BusinessException (printed and treated as false) or any error shows the default issue error.
     */
    private void applyCardUpdate(final String applyId, final String mideId, final String loadingMessage) {
        setLoadingViewCancelable(false);
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return doApply();
            }

            Boolean doApply() throws Exception {
                boolean verifyResult = false;
                try {
                    CardReaderManager.getInstance();
                    verifyResult = CardReaderManager.getReader()
                            .check(SimCardUtil.longToBytes(Long.parseLong(applyId))
                                    , SimCardUtil.hexToBytes("0096" + mideId.toLowerCase()));
                } catch (BusinessException be) {
                    be.printStackTrace();
                }
                return verifyResult;
            }
        }).compose(RxSchedulers.io_main())//
                .compose(RxLoadings.handleLoading(this, loadingMessage))//
                .compose(bindToLifecycle())//
                .subscribe(new SimpleObserver<Boolean>() {

                    @Override
                    public void onNext(@NonNull Boolean verifySucc) {
                        onApplyResult(verifySucc);
                    }

                    void onApplyResult(@NonNull Boolean verifySucc) {
                        if (verifySucc) {
                            activateCard();
                        } else {
                            showErrorMessage("");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showErrorMessage("");
                    }
                });
    }


    /**
     * Tells the server the outcome of the card write, sending the order number, apply id, mideId
     * as user name and seid, card number, the signed-in user's phone and the sequence number. Only
     * a failure does anything with the reply: it reports R.string.sh_recharge_exception_desc to
     * the common service and finishes, because on success reportAndFinish already ran before this
     * call.
     */
    private void notifyRechargeResult(final boolean success, final String applyId) {
        setLoadingViewCancelable(false);
        new RechargeNotifyRequest().setOrderNo(rechargeOrder.getOrderNo())//
                .setOrder(applyId)//
                .setUserName(rechargeOrder.getMideId())//
                .setStatus(success)//
                .setCardNo(rechargeOrder.getCardNo())//
                .setMobileNo(WandaAccountManager.getInstance().getUserPhone())//
                .setSeid(rechargeOrder.getMideId())//
                .setSeqNo(rechargeOrder.getSeqNo())//
                .buildObservable()
                .compose(RxLoadings.handleLoading(this))
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<ShanghaiRechargeNotifyModel>() {
                    @Override
                    public void onNext(@NonNull ShanghaiRechargeNotifyModel rechargeNotifyModel) {
                        onNotifyResult(rechargeNotifyModel);
                    }

                    void onNotifyResult(@NonNull ShanghaiRechargeNotifyModel notifyModel) {
                        if (!success) {
                            ServiceProvider.getCommonService()
                                    .c()
                                    .a(getContext(), rechargeOrder, getString(R.string.sh_recharge_exception_desc));
                            tryFinishActivity();
                        }
                    }
                });
    }

    /**
     * Recharge step between login and the main order: the string from getCardNo becomes the
     * cardAppCaNo of requestMainOrder and later of writeCardWithRetry, which converts it from hex.
     * Errors go to showError.
     */
    protected void startSession(final String mideId, final String operateType, final String loadingMessage) {
        setLoadingViewCancelable(false);
        ServiceProvider.getBusCardService().getCardNo().compose(RxSchedulers.io_main())//
                .compose(RxLoadings.handleLoading(this, loadingMessage))//
                .compose(bindToLifecycle())//
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onNext(@NonNull String session) {
                        onSessionId(session);
                    }

                    void onSessionId(@NonNull String session) {
                        requestMainOrder(mideId, operateType, loadingMessage, session);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showError(e);
                    }
                });
    }

    /**
     * Reports the fixed recharge result event with the device model, the order's card number,
     * order number and card type; callers pass "01" for success and "02" for failure.
     */
    protected void recordRechargeEvent(String result) {
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_BT_RECHARGE_RESULT")
                .setBluetoothDeviceName(deviceModel)
                .setCardNo(rechargeOrder.getCardNo())
                .setOrderNo(rechargeOrder.getOrderNo())
                .setBusinessType(rechargeOrder.getCardType())
                .setNodeId("APP_PTC_BT_RECHARGE_RESULT")
                .setResult(result));
    }

    //--------------------------------------------------------------------------------------------------------
    //
    // 子类可以重载的方法
    //
    //--------------------------------------------------------------------------------------------------------

    /**
     * 开始加载时的入口
     */
    protected abstract void startLoadingFlow();

    /**
     * 非上海卡的开卡流程
     */
    protected abstract void startNormalFlow();
}
