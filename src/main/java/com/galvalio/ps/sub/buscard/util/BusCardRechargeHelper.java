/*
 * Drives bus card recharges: it fetches a recharge order, picks a handler factory by the order's
 * card category and hands the order to it. It also runs a BusCardRecharger inside an Rx stream and
 * reports the outcome to a listener. TSM results, exceptions and card checks become result events
 * posted through the common service's RxBus. Order data flows from submitRechargeOrderWithType
 * through handleRechargeResult and createCardHandler, TSM outcomes flow from handleTsmResult to
 * sendRechargeResult, and errors flow from reportRechargeError through
 * reportRechargeErrorWithSource and formatRechargeErrorMessage. Every method is static and the
 * class has no fields; retry bookkeeping lives on the order model passed in.
 */
package com.galvalio.ps.sub.buscard.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.galvalio.o2o.base.activity.lifecycle.FragmentHost;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxData;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.common.rxjava.RxSchedulers;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.framework.net.BusCardRecharger;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.buscard.activity.SimBusCardChargingActivity;
import com.galvalio.ps.sub.buscard.city.beijing.recharge.RechargeRunner;
import com.galvalio.ps.sub.buscard.dialog.CitizenCardCommonDialog;
import com.galvalio.ps.sub.buscard.exception.NeedRefundException;
import com.galvalio.ps.sub.buscard.exception.NeedRetryException;
import com.galvalio.ps.sub.buscard.exception.NfcTransceiverException;
import com.galvalio.ps.sub.buscard.exception.OfflineHandleException;
import com.galvalio.ps.sub.buscard.exception.RechargeException;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.recharge.DeviceRechargeFactory;
import com.galvalio.ps.sub.buscard.recharge.DeviceRefundHandlerFactory;
import com.galvalio.ps.sub.buscard.recharge.ExManagerHandlerFactory;
import com.galvalio.ps.sub.buscard.recharge.OnlineRechargeHandlerFactory;
import com.galvalio.ps.sub.buscard.recharge.QueryActivityHandlerFactory;
import com.galvalio.ps.sub.buscard.recharge.RechargeHandlerFactory;
import com.galvalio.ps.sub.buscard.recharge.RechargeRouteFactory;
import com.galvalio.ps.sub.buscard.recharge.TransTypeHandlerFactory;
import com.galvalio.ps.sub.buscard.request.CardBinderRequest;
import com.galvalio.ps.sub.buscard.request.RechargeOrderDetailRequest;
import com.galvalio.ps.sub.tsmwrapper.TsmOperationResult;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;

import app.open.ability.ApduTransceiver;
import cn.obdarix.service.sdk.TsmClient;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.math.BigDecimal;

public final class BusCardRechargeHelper {
    /**
     * Receives the outcome of asyncProcessCardWithListener: on success the card the caller passed
     * in, on failure the throwable from start or from the recharger's getError.
     */
    public interface BusCardResultCallback {
        void onRechargeFinished(BusCard card);

        void onRechargeError(Throwable ex);
    }

    /**
     * 充值成功，或失败
     */
    public interface BusCardOutcomeListener {
        void onRechargeSuccess(BusCard card);

        void onRechargeFailed(Throwable ex);
    }

    /**
     * Outcome of queryCard and queryBeijingCard; onFailure carries no cause, because
     * createCardCallback maps both stream errors and cards flagged with an exception to it.
     */
    public interface BusCardLoadCallback {
        void onSuccess(BusCard card);

        void onFailure();
    }

    /**
     * Fire-and-forget form: it uses the default index type and drops the Disposable, so the caller
     * cannot cancel the request.
     */
    public static void submitRechargeOrder(Context context, String orderNo,
            Runnable doOnSubscribe) {
        submitRechargeOrderDefault(context, orderNo, doOnSubscribe);
    }

    /**
     * 默认充值方式
     */
    public static Disposable submitRechargeOrderDefault(
            final Context context, final String orderNo,
            final Runnable doOnSubscribe) {
        // The default path sends index type "0" as the order type.
        return submitRechargeOrderWithType(context, orderNo,
                "0", doOnSubscribe);
    }

    /**
     * 根据订单号/充值码 获取充值订单，并进行进一步的充值操作
     *
     * @param orderNo       indexNo 订单号或充值码
     * @param indexType     indexType 订单类型
     * @param doOnSubscribe doOnSubscribe
     */
    public static Disposable submitRechargeOrderWithType(
            final Context context, final String orderNo, String indexType,
            final Runnable doOnSubscribe) {
        // The request is built from orderNo and indexType and run through
        // RxData.processDataWithPrompt and getNonNullDataOnly; each Data that reaches onNext goes
        // to handleRechargeResult.
        Disposable disposable = new RechargeOrderDetailRequest().setIndexNo(orderNo).setIndexType(indexType)
                .buildObservable().compose(RxData.processDataWithPrompt())
                .compose(RxData.<RechargeOrderDetailModel.Data>getNonNullDataOnly()).doFinally(new Action() {
                    // doOnSubscribe runs here in doFinally, after the stream completes, fails or
                    // is disposed, not at subscription; a null runnable would throw at that point.
                    @Override
                    public void run() throws Exception {
                        doOnSubscribe.run();
                    }
                }).subscribeWith(new BaseObserver<RechargeOrderDetailModel.Data>() {

                    @Override
                    public void onNext(@NonNull RechargeOrderDetailModel.Data data) {
                        handleRechargeResult(context, data);
                    }
                });

        // Disposing this also triggers the doFinally runnable.
        return disposable;
    }

    public static void handleRechargeResult(Context context, RechargeOrderDetailModel.Data data) {
        // The tracking call runs before the category lookup, so it is recorded even when no
        // factory matches.
        BusCardEventTracker.recordCouponMoreClick(data);

        // An unknown category yields null, and the order then gets no further handling.
        RechargeHandlerFactory factory = createCardHandler(data.getCardCategory());
        if (factory != null) {
            factory.create().handle(context, data);
        }
    }

    /**
     * Maps the card_category strings "1" to "7" to a new factory instance on each call, and any
     * other string to null. A null category throws NullPointerException, because a switch on a
     * String dereferences it.
     */
    public static RechargeHandlerFactory createCardHandler(String cardCategory) {
        RechargeHandlerFactory factory = null;
        // 根据不同card_category，进入对应的流程
        switch (cardCategory) {
            case "1":
                factory = new QueryActivityHandlerFactory();
                break;
            case "3":
                factory = new ExManagerHandlerFactory();
                break;
            case "2":
                factory = new DeviceRechargeFactory();
                break;
            case "4":
                factory = new DeviceRefundHandlerFactory();
                break;
            case "5":
                factory = new TransTypeHandlerFactory();
                break;
            case "6":
                factory = new RechargeRouteFactory();
                break;
            case "7":
                factory = new OnlineRechargeHandlerFactory();
                break;
            default:
                break;
        }
        return factory;
    }


    /**
     * Runs the recharger built from builder inside Observable.create. When no recharger can be
     * built it returns null without subscribing, so callers must null-check the Disposable.
     */
    public static Disposable asyncProcessCard(BusCard card,
            BusCardFactory.Builder builder, final BusCardOutcomeListener listener) {
        final BusCardRecharger recharger = BusCardFactory.createRechargeRunner2(builder);
        if (recharger == null) {
            return null;
        }
        // RechargeRunner instances get setAutoReturn(true) before start; other recharger types run
        // as built.
        if (recharger instanceof RechargeRunner) {
            ((RechargeRunner) recharger).setAutoReturn(true);
        }

        final BusCard busCard = card;
        Observable<BusCard> observable = Observable.create(new ObservableOnSubscribe<BusCard>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BusCard> e) throws Exception {
                try {
                    // start() is called synchronously inside subscribe, and its outcome is read
                    // afterwards through isCancelled and getError.
                    recharger.start();
                } catch (Exception ex) {
                    ex.printStackTrace();

                    // The emitter may already be disposed when start throws; this check keeps the
                    // error from being sent after disposal.
                    if (!e.isDisposed()) {
                        e.onError(ex);
                    }
                    return;
                }

                // The outcome is keyed on isCancelled being true. In that case the card given by
                // the caller, not a re-read card, is emitted and the stream completes; otherwise
                // getError is delivered to onError.
                if (recharger.isCancelled()) {
                    e.onNext(busCard);
                    e.onComplete();
                } else {
                    if (!e.isDisposed()) {
                        e.onError(recharger.getError());
                    }
                }
            }
        });

        // Subscribing here starts the work at once, and the listener is called from this
        // SimpleObserver after RxSchedulers.io_main is applied.
        return observable.compose(RxSchedulers.io_main()).subscribeWith(

                new SimpleObserver<BusCard>() {
                    @Override
                    public void onNext(@NonNull BusCard card) {
                        listener.onRechargeSuccess(card);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        listener.onRechargeFailed(e); // 充值完成，失败
                    }
                });
    }

    /**
     * 在后台执行充值流程，结束后断开连接并回调结果
     */
    public static Disposable asyncProcessCardWithListener(final BusCard card,
            BusCardFactory.Builder builder, final BusCardResultCallback callback,
            BusCardRecharger.RechargeCallback listener) {
        // Same flow as asyncProcessCard, except that the caller's RechargeCallback is attached and
        // setAutoReturn is never set.
        final BusCardRecharger recharger = BusCardFactory.createRechargeRunner2(builder);
        if (recharger == null) {
            return null;
        }
        recharger.setListener(listener);

        final BusCard busCard = card;
        Observable<BusCard> observable = Observable.create(new ObservableOnSubscribe<BusCard>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BusCard> e) throws Exception {
                try {
                    recharger.start();
                } catch (Exception ex) {
                    ex.printStackTrace();

                    if (!e.isDisposed()) {
                        e.onError(ex);
                    }
                    return;
                }

                if (recharger.isCancelled()) {
                    e.onNext(busCard);
                    e.onComplete();
                } else {
                    if (!e.isDisposed()) {
                        e.onError(recharger.getError());
                    }
                }
            }
        });

        // doFinally sits before the scheduler compose, so disconnect runs once, after success,
        // failure or disposal of the subscription.
        return observable.doFinally(new Action() {
            @Override
            public void run() throws Exception {
                recharger.disconnect();
            }
        }).compose(RxSchedulers.io_main()).subscribeWith(

                new SimpleObserver<BusCard>() {
                    @Override
                    public void onNext(@NonNull BusCard card) {
                        callback.onRechargeFinished(card);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The error is printed and passed on; the recharger has been disconnected
                        // by doFinally either way.
                        e.printStackTrace();
                        callback.onRechargeError(e); // 充值完成，失败
                    }

                });
    }


    /**
     * 根据卡类别处理充值后的跳转
     */
    public static void navigateAfterRecharge(Activity activity,
            RechargeOrderDetailModel.Data data, String amountStr) {
        // Categories "1" and "2" re-enter handleRechargeResult and close the activity. Categories
        // "3" and "4" open a page through the RxBus with amountStr and leave the activity open.
        // Other categories do nothing, and a null category throws NullPointerException.
        switch (data.getCardCategory()) {
            case "1":
                BusCardRechargeHelper.handleRechargeResult(activity, data);
                activity.finish(); // 结束当前界面
                break;
            case "2":
                BusCardRechargeHelper.handleRechargeResult(activity, data);
                activity.finish();
                break;
            case "3":
                ServiceProvider.getCommonService().getRxBus().openCategoryThreePage(activity, data, amountStr);
                break;
            case "4":
                ServiceProvider.getCommonService().getRxBus().openCategoryFourPage(activity, data, amountStr);
                break;
            default:
                break;
        }
    }

    /**
     * After the operator client is authorized: reads the SIM bus card with it and shows the card
     * page of the paid order. A failed read is posted as a recharge error with rechargeSource as
     * its source, and the screen is closed.
     */
    public static void navigateAfterRecharge(final SimBusCardChargingActivity activity,
            TsmClient client, final String rechargeSource) {
        ServiceProvider.getBusCardService()
                .loadCityCard(BusCardFactory.City.BEIJING, client)
                .subscribe(new SimpleObserver<BusCard>() {
                    @Override
                    public void onNext(@NonNull BusCard card) {
                        activity.showCardDetail(card);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        activity.dismissLoadingView();
                        // The card is null here, so the posted result carries a null card number,
                        // a balance of 0 and an empty aid.
                        reportRechargeErrorWithSource(e, activity, null, rechargeSource, activity.getOrderDetail());
                        activity.finish();
                    }
                });
    }

    /**
     * Shows a two-button dialog that includes the order's transaction amount; onContinue runs only
     * on the BUTTON_NEGATIVE click, and every click dismisses the dialog.
     */
    public static void showPendingOrderDialog(final Fragment fragment,
            RechargeOrderDetailModel model, final Runnable onContinue) {
        CitizenCardCommonDialog commonDialog = new CitizenCardCommonDialog();
        commonDialog.setContent(ResourceUtils.getFormattedString(R.string.bus_card_recharge_pending_order_dialog, model.getData()
                .getTransAmount()));
        commonDialog.setLeftButtonText(ResourceUtils.getString(R.string.bus_card_recharge_pending_order_dialog_cancel));
        commonDialog.setRightButtonText(ResourceUtils.getString(R.string.bus_card_recharge_go_on));
        commonDialog.setListener(new CitizenCardCommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    onContinue.run();
                }
                dialog.dismiss();
            }
        });
        commonDialog.setButtonTextColor(fragment.getResources().getColor(R.color.c3));
        // The fragment's simple class name is used as the fragment-manager tag.
        commonDialog.show(fragment.getFragmentManager(), fragment.getClass().getSimpleName());
    }

    /**
     * Builds a card-binding request with the user's phone and error toasts switched off, then
     * executes it; the card fields come from the bound citizen card when one is given.
     */
    public static void reportCardInfo(BusCard card, BoundCitizenCardListModel.Data citizenCard, String cardTypeName) {
        CardBinderRequest request = new CardBinderRequest();
        request.setCardNo(card.getCardNo()).setMobileNo(WandaAccountManager.getInstance().getUserPhone())
                .setCardTypeName(cardTypeName).setIsNeedToastError(false);
        if (citizenCard != null) {
            request.setCardCategory(citizenCard.getMideTypeId()).setCardType(citizenCard.getCardType())
                    .setCityName(citizenCard.getCityName()).setCardPicUrl(citizenCard.getCardExtend1PicUrl());
        } // 上海一卡通
        else if (card.getCity() == BusCardFactory.City.SHANGHAI) {
            String shanghai = ResourceUtils.getString(BusCardFactory.City.SHANGHAI.getNameRes());
            // Without a bound citizen card, a Shanghai card gets category "1", type "4" and the
            // SHANGHAI city name, and any other card gets category "1" with empty type, city and
            // picture URL.
            request.setCardCategory("1")
                    .setCardType("4").setCityName(shanghai)
                    .setCardPicUrl("");
        } else {
            request.setCardCategory("1")
                    .setCardType("").setCityName("").setCardPicUrl("");
        }
        request.build().execute();
    }

    public static void handleTsmResult(Context context, RechargeOrderDetailModel.Data orderData,
            TsmOperationResult tsmResult, BusCard card) {
        // A null TSM result is handled like result code 101 with an empty message.
        int resultCode = tsmResult != null ? tsmResult.getOperationResult() : 101;
        String msg = tsmResult != null ? tsmResult.getMessage() : "";
        String eventType;
        // Code 101 posts "fail", 100000 posts "success", 103 posts "error" with the card-lock
        // string replacing the TSM message, and any other code posts "error" and keeps the TSM
        // message. The tracker gets "01" only for 100000 and "02" otherwise.
        if (resultCode == 101) {
            eventType = "fail";
            BusCardEventTracker.recordCouponBuyResult(orderData, "02");
        } else if (resultCode == 100000) {
            eventType = "success";
            BusCardEventTracker.recordCouponBuyResult(orderData, "01");
        } else if (resultCode == 103) {
            eventType = "error";
            msg = ResourceUtils.getString(R.string.bluetooth_card_is_lock);
            BusCardEventTracker.recordCouponBuyResult(orderData, "02");
        } else {
            eventType = "error";
            BusCardEventTracker.recordCouponBuyResult(orderData, "02");
        }
        sendRechargeResult(context, orderData, card, eventType, msg);
    }

    /**
     * 发布充值结果
     */
    public static void sendRechargeResult(Context context, RechargeOrderDetailModel.Data orderData, BusCard card,
            String eventType, String msg) {
        // new BigDecimal throws NumberFormatException when the transaction amount is not a decimal
        // string, so nothing is posted in that case.
        BigDecimal bigDecimal = new BigDecimal(orderData.getTransAmount()); // 充值金额
        float balance = card.getBalance();
        // Only a success adds the amount to the reported balance: a balance of 20.5 with amount
        // "50" posts 70.5. Its message always comes from the finish string with the apply name and
        // the amount.
        if ("success".equals(eventType)) {
            balance += bigDecimal.floatValue();
            msg = String.format(ResourceUtils.getString(R.string.bus_card_recharge_finish_des), orderData.getApplyName(),
                    orderData.getTransAmount());
        } else if ("fail".equals(eventType)) {
            // A fail with no message gets the fail string joined to the pay-back string by a
            // full-width comma; any other event type with no message gets the exception
            // description.
            if (TextUtils.isEmpty(msg)) {
                msg = ResourceUtils.getString(R.string.recharge_fail) + "，" + ResourceUtils.getString(R.string.bus_card_recharge_fail_pay_back);
            }
        } else {
            if (TextUtils.isEmpty(msg)) {
                msg = ResourceUtils.getString(R.string.recharge_exception_desc);
            }
        }
        // The source posted here is always "NFC", while the error path takes the source as a
        // parameter.
        ServiceProvider.getCommonService().getRxBus()
                .postRechargeResult(context, card.getCardNo(), balance, msg, eventType, card.getAid(), "NFC", orderData);
    }

    /**
     * Checks run in order and the first one that fails decides the message, so a card that is both
     * inactive and blacklisted reports the inactive string. A null card, or one that passes every
     * check, returns null.
     */
    public static String getCardErrorMessage(BusCard card) {
        String errorMsg = null;
        if (card == null) {

        } else if (!card.isActivate()) {
            errorMsg = ResourceUtils.getString(R.string.bus_card_invalid_status);
        } else if (card.isInBlackList()) {
            errorMsg = ResourceUtils.getString(R.string.bus_card_in_blacklist);
        } else if (!card.isLimitDateValid()) {
            errorMsg = ResourceUtils.getString(R.string.bus_card_invalid_date);
        } else if (!card.isLimitDateExpired()) {
            errorMsg = ResourceUtils.getString(R.string.bus_card_expire_date);
        } else if (!card.isBalanceValid()) {
            errorMsg = ResourceUtils.getString(R.string.bus_card_invalid_balance);
        } else if (!card.isCardTypeValid()) {
            errorMsg = ResourceUtils.getString(R.string.bus_card_not_support_card_type);
        }
        return errorMsg;
    }

    /**
     * Returns false when either argument is null. Otherwise it is true only when balance plus
     * amount exceeds 1000: 980 with "50" gives 1030 and true, while 900 with "100" gives exactly
     * 1000 and false. Float.parseFloat throws on a non-numeric amount.
     */
    public static boolean canRechargeBalance(BusCard card, RechargeOrderDetailModel.Data orderData) {
        boolean canRecharge = false;
        if (card != null && orderData != null) {
            float balance = card.getBalance();
            float amountFloat = Float.parseFloat(orderData.getTransAmount());
            if ((balance + amountFloat) > 1000) {
                canRecharge = true;
            } else {
                canRecharge = false;
            }
        }
        return canRecharge;
    }

    /**
     * Returns null when the card type is valid, so a dialog is shown only for unsupported types;
     * card must not be null.
     */
    public static CitizenCardCommonDialog showUnsupportedCardDialog(FragmentActivity activity, BusCard card) {
        CitizenCardCommonDialog dialog = null;
        if (!card.isCardTypeValid()) {
            dialog = CitizenCardDialogs.showDialog(activity, R.string.bus_card_not_support_card_type, false);
        }
        return dialog;
    }

    /**
     * 充值异常带错误码时，生成错误码提示文字
     */
    public static String formatRechargeErrorMessage(Throwable e) {
        // Empty unless e is a RechargeException with a non-empty error code, in which case the
        // code is formatted into the failed-code string; reportRechargeErrorWithSource uses the
        // result as a prefix.
        String errorMsg = "";
        if (e instanceof RechargeException) {
            String errCode = ((RechargeException) e).getErrCode();
            errorMsg = TextUtils.isEmpty(errCode) ? "" : String.format(AppContextHolder.getContext()
                    .getString(R.string.bus_card_recharge_failed_code), errCode);
        }
        return errorMsg;
    }

    public static void reportRechargeError(Throwable e, Activity activity, BusCard card, RechargeOrderDetailModel.Data orderData) {
        // Posts the error with "SIM" as its source.
        reportRechargeErrorWithSource(e, activity, card, "SIM", orderData);
    }

    public static void reportRechargeErrorWithSource(Throwable e, Activity activity, BusCard card, String source, RechargeOrderDetailModel.Data orderData) {
        // NeedRefundException, OfflineHandleException and NfcTransceiverException post "fail";
        // NeedRetryException and all other throwables post "error". Refund and NFC errors share
        // one text: the drawback string when there is no code, else the code followed by the
        // pay-back string.
        String eventType = "fail";
        String eventDesc;
        String errorCode = formatRechargeErrorMessage(e);
        if (e instanceof NeedRefundException) { // 需要退款
            eventDesc = TextUtils.isEmpty(errorCode) ? activity.getString(R.string.bus_card_recharge_fail_drawback)
                    : (errorCode + activity.getString(R.string.bus_card_recharge_fail_pay_back));
        } else if (e instanceof OfflineHandleException) {
            // Offline handling shows only the code text when a code exists, with no suffix.
            eventDesc = TextUtils.isEmpty(errorCode) ? activity.getString(R.string.bus_card_need_offline_handle) : errorCode;
        } else if (e instanceof NfcTransceiverException) {
            eventDesc = TextUtils.isEmpty(errorCode) ? activity.getString(R.string.bus_card_recharge_fail_drawback)
                    : (errorCode + activity.getString(R.string.bus_card_recharge_fail_pay_back));
        } else if (e instanceof NeedRetryException) {
            eventType = "error";
            eventDesc = activity.getString(R.string.bus_card_recharge_system_exception_pls_try);
        } else {
            // For any other throwable, the code text, possibly empty, is put in front of the
            // unknown-result string.
            eventType = "error";
            eventDesc = formatRechargeErrorMessage(e)
                    + activity.getString(R.string.bus_card_recharge_result_unknow);
        }
        // A null card posts a null card number, a balance of 0 and an empty aid, so errors can be
        // reported before any card is read.
        ServiceProvider.getCommonService().getRxBus().postRechargeResult(activity, card == null ? null : card.getCardNo(),
                card == null ? 0 : card.getBalance(), eventDesc,
                eventType, card == null ? "" : card.getAid(), source, orderData);
    }

    public static void queryCard(FragmentHost compat, String cardNo,
            ApduTransceiver apduTransceiver, BusCardLoadCallback callback) {
        // The load is bound to the host's lifecycle and wrapped with its loading handling before
        // createCardCallback receives the result.
        ServiceProvider.getBusCardService()
                .loadCard(cardNo, apduTransceiver).compose(compat.bindToLifecycle())
                .compose(RxLoadings.handleLoading(compat)).subscribe(createCardCallback(callback));
    }

    public static void queryBeijingCard(FragmentHost compat, TsmClient client,
            final BusCardLoadCallback callback) {
        // Same as queryCard, but it loads the BEIJING city card through the TSM client instead of
        // a card number and APDU transceiver.
        ServiceProvider.getBusCardService()
                .loadCityCard(BusCardFactory.City.BEIJING, client)
                .compose(compat.bindToLifecycle()).compose(RxLoadings.handleLoading(compat))
                .subscribe(createCardCallback(callback));
    }

    @android.support.annotation.NonNull
    private static SimpleObserver<BusCard> createCardCallback(final BusCardLoadCallback callback) {
        return new SimpleObserver<BusCard>() {
            @Override
            public void onNext(@NonNull BusCard card) {
                // A card loaded with its exception flag set is reported as a failure, the same as
                // a stream error; the callback never receives such a card.
                if (card.isHasException()) // 此处异常卡已经拦截
                {
                    callback.onFailure();
                } else {
                    callback.onSuccess(card);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                callback.onFailure();
            }
        };
    }

    /**
     * Uses one retry when any are left: retryCount 2 and hadRetryCounter 0 become 1 and 1, and
     * true is returned. At 0 or below, the model is left unchanged and false is returned.
     */
    public static boolean consumeRetryCount(RechargeOrderDetailModel.Data model) {
        if (model.getRetryCount() <= 0) {
            return false;
        } else {
            model.setHadRetryCounter(model.getHadRetryCounter() + 1);
            model.setRetryCount(model.getRetryCount() - 1);
            return true;
        }
    }


    public static boolean shouldRetryRecharge(RechargeOrderDetailModel.Data model, int resultCode) {
        // consumeRetryCount runs first, so a retry is used up whenever one remains, even when
        // resultCode is not 104; the result is true only with a retry left and code 104.
        return consumeRetryCount(model) && 104 == resultCode;
    }
}
