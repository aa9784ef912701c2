package com.galvalio.pay.sub.card.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import cn.cucc.sim.sdk.CuccSimClient;
import cn.simcard.sdk.session.SimCardSession;

import com.galvalio.pay.R;
import com.galvalio.pay.common.activity.FFPaySimpleFragmentUI;
import com.galvalio.pay.common.service.PayCommonServiceProvider;
import com.galvalio.pay.dialog.CitizenCardCommonDialog;
import com.galvalio.pay.fragment.SimBusCardCityAbnormalFragment;
import com.galvalio.pay.fragment.SimBusCardGuidFragment;
import com.galvalio.pay.framwork.nfc.bean.BusCard;
import com.galvalio.pay.model.SimCardJudgeModel;
import com.galvalio.pay.sub.base.runner.RechargeRunner;
import com.galvalio.pay.sub.card.model.PendingOrderModel;
import com.galvalio.pay.sub.card.protocol.BeijingCardWrapper;
import com.galvalio.pay.sub.card.protocol.CardProtocol;
import com.galvalio.pay.sub.card.protocol.CityCardWrapper;
import com.galvalio.pay.sub.card.protocol.ShanghaiCardWrapper;
import com.galvalio.pay.sub.card.protocol.SimCtccProtocol;
import com.galvalio.pay.sub.card.protocol.SimCuccProtocol;
import com.galvalio.pay.sub.common.RechargeOrderService;
import com.galvalio.pay.util.BusCardViews;
import com.galvalio.ps.sub.buscard.exception.NeedRefundException;
import com.galvalio.ps.sub.buscard.exception.NeedRetryException;
import com.galvalio.ps.sub.buscard.exception.NfcTransceiverException;
import com.galvalio.ps.sub.buscard.exception.OfflineHandleException;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The bus card work shared by the card screens: reading a card (held to NFC or on the SIM card)
 * off the main thread, the checks before a recharge, the recharge itself, the error dialogs, and
 * the card pages opened through the pay module's common service.
 */
public final class CardServiceUtils {

    /** Result of reading a card; called on the main thread. */
    public interface CardCallback {
        void onCardLoaded(BusCard card);

        void onCardLoadFailed();
    }

    /** Result of a recharge; called on the main thread. */
    public interface RechargeListener {
        void onRechargeError(Throwable error);

        void onRechargeSuccess(BusCard card);
    }

    public interface RechargeCallback extends RechargeListener {
    }

    /** Result of the card check before a recharge; called on the main thread. */
    public interface CardCheckCallback {
        void onCardChecked(BusCard card);

        void onSystemError(Throwable error);
    }

    /** Result of reading a card for a recharge order; called on the main thread. */
    public interface QueryListener {
        void onQueryError(Throwable throwable);

        void onQuerySuccess(BusCard card);
    }

    /** Inner card types of the SIM bus cards. */
    private static final String SIM_CARD_TYPE_UNICOM = "9";
    private static final String SIM_CARD_TYPE_TELECOM = "8";

    private CardServiceUtils() {
    }

    /** 充值记录 */
    public static void openRechargeRecord(Activity activity) {
        PayCommonServiceProvider.getService().openRechargeRecord(activity);
    }

    /** 绑卡记录 */
    public static void openBindHistory(Activity activity) {
        PayCommonServiceProvider.getService().openBindHistory(activity);
    }

    /** SIM卡公交卡帮助 */
    public static void openHelpPage(Context context) {
        PayCommonServiceProvider.getService().openSimCardHelp(context);
    }

    /**
     * The SIM card tip page: launchType 1 when the card's city is not supported, 2 when the
     * card service is offline.
     */
    public static void openSimCardTip(Context context, int launchType) {
        Bundle args = new Bundle();
        args.putInt("launchType", launchType);
        FFPaySimpleFragmentUI.startFragmentWithArgs(context, SimBusCardCityAbnormalFragment.class, args);
    }

    /** The guide shown before the SIM bus card page is first opened. */
    public static void openSimCardGuide(Context context, SimCardJudgeModel judgeModel) {
        Bundle args = new Bundle();
        args.putSerializable("simCardJudgeModel", judgeModel);
        FFPaySimpleFragmentUI.startFragmentWithArgs(context, SimBusCardGuidFragment.class, args);
    }

    /** Opens the recharge page for the card just read. */
    public static void launchRecharge(Activity activity, BusCard card) {
        PayCommonServiceProvider.getService().openBusCardRecharge(activity, card);
    }

    /** Card detail page of a checked card: the recharge page, where the amount is chosen. */
    public static void openCardDetail(Activity activity, BusCard card) {
        launchRecharge(activity, card);
    }

    // ---- reading ----

    /** Reads the telecom SIM card's applet of the aid through the SIM client. */
    public static Subscription readCardByAid(String aid, CuccSimClient service, CardCallback callback) {
        BusCardFactory.City city = BusCardFactory.City.getByAid(aid);
        CityCardWrapper wrapper = city == null || service == null ? null
                : createWrapper(city, new SimCuccProtocol(service, aid));
        return read(wrapper, SIM_CARD_TYPE_TELECOM, callback);
    }

    /** Reads the Unicom SIM card's bus card once its session is open. */
    public static Subscription readCard(SimCardSession session, CardCallback callback) {
        BusCardFactory.City city = BusCardFactory.City.BEIJING;
        CityCardWrapper wrapper = session == null ? null
                : createWrapper(city, new SimCtccProtocol(CuccTransportProvider.getInstance().getTransport(), city.getAid()));
        return read(wrapper, SIM_CARD_TYPE_UNICOM, callback);
    }

    private static Subscription read(final CityCardWrapper wrapper, final String innerType, final CardCallback callback) {
        return Observable.create(new Observable.OnSubscribe<BusCard>() {
            @Override
            public void call(Subscriber<? super BusCard> subscriber) {
                try {
                    BusCard card = readWith(wrapper);
                    card.setCardInnerType(innerType);
                    subscriber.onNext(card);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BusCard>() {
            @Override
            public void onNext(BusCard card) {
                callback.onCardLoaded(card);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                callback.onCardLoadFailed();
            }
        });
    }

    private static CityCardWrapper createWrapper(BusCardFactory.City city, CardProtocol protocol) {
        switch (city) {
            case BEIJING:
                return new BeijingCardWrapper(protocol);
            case SHANGHAI:
                return new ShanghaiCardWrapper(protocol);
            default:
                return null;
        }
    }

    /** Reads number, balance and city; fails when the card has no application of the city. */
    private static BusCard readWith(CityCardWrapper wrapper) throws IOException {
        if (wrapper == null) {
            throw new IOException("No reader for this card");
        }
        BusCard read = new BusCard();
        if (!wrapper.readCard(read)) {
            throw new IOException("The card has no " + wrapper.getCity() + " application");
        }
        return read;
    }

    /** Copies what the server, not the card, knows about the card. */
    private static BusCard withServerFields(BusCard read, BusCard known) {
        read.set_name(known.get_name());
        read.setGoodsId(known.getGoodsId());
        read.setChargeImageUrl(known.getChargeImageUrl());
        if (!TextUtils.isEmpty(known.getCardInnerType())) {
            read.setCardInnerType(known.getCardInnerType());
        }
        return read;
    }

    // ---- checks ----

    /**
     * Shows the dialog of a card state that stops the card from being used (not activated, black
     * list, card type, validity dates, balance) and returns it; null when the card is fine.
     */
    public static CitizenCardCommonDialog showCardStateDialog(FragmentManager manager, FragmentActivity activity,
                                                              BusCard card, boolean finishOnClose) {
        int message;
        if (!card.isActivate()) {
            message = R.string.bus_card_invalid_status;
        } else if (card.isInBlackList()) {
            message = R.string.bus_card_in_blacklist;
        } else if (!card.isCardTypeValid()) {
            message = R.string.bus_card_not_support_card_type;
        } else if (!card.isLimitDateValid()) {
            message = R.string.bus_card_invalid_date;
        } else if (!card.isBalanceValid()) {
            message = R.string.bus_card_invalid_balance;
        } else {
            return null;
        }
        return BusCardViews.showTipDialog(manager, activity, message, R.string.sure_nfc, finishOnClose);
    }

    /** As showCardStateDialog, and a card of no supported city is refused too. */
    public static CitizenCardCommonDialog checkCard(FragmentManager manager, FragmentActivity activity,
                                                    BusCard card, boolean finishOnClose) {
        if (card.getCity() == null) {
            return BusCardViews.showTipDialog(manager, activity, R.string.bus_card_not_support_card_type,
                    R.string.sure_nfc, finishOnClose);
        }
        return showCardStateDialog(manager, activity, card, finishOnClose);
    }

    /** The checks before a recharge: a usable card of a city that can be recharged here. */
    public static CitizenCardCommonDialog checkRechargeable(FragmentManager manager, FragmentActivity activity, BusCard card) {
        if (card.getCity() != BusCardFactory.City.BEIJING) {
            return BusCardViews.showTipDialog(manager, activity, R.string.bus_card_not_support_card_type,
                    R.string.sure_nfc, false);
        }
        return showCardStateDialog(manager, activity, card, false);
    }

    public static CitizenCardCommonDialog checkBeforeRecharge(FragmentManager manager, FragmentActivity activity, BusCard card) {
        return checkRechargeable(manager, activity, card);
    }

    /** Blocking (call off the main thread); null without an answer. */
    public static PendingOrderModel queryPendingOrder(String cardType, String cardCategory) {
        return RechargeOrderService.getPendingOrder(cardType, cardCategory);
    }

    /**
     * Reads the card again through the processor's channel and hands it on when it is the same
     * card; any failure goes to onSystemError.
     */
    public static Subscription checkCard(final BusCard card, final BusCardFactory.CardProcessor processor,
                                         final CardCheckCallback callback) {
        return readAgain(card, processor).subscribe(new Subscriber<BusCard>() {
            @Override
            public void onNext(BusCard read) {
                callback.onCardChecked(read);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                callback.onSystemError(e);
            }
        });
    }

    /** As checkCard, for a card held to NFC. */
    public static Subscription queryCard(final BusCard card, final BusCardFactory.CardProcessor processor,
                                         final QueryListener listener) {
        return readAgain(card, processor).subscribe(new Subscriber<BusCard>() {
            @Override
            public void onNext(BusCard read) {
                listener.onQuerySuccess(read);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onQueryError(e);
            }
        });
    }

    private static Observable<BusCard> readAgain(final BusCard card, final BusCardFactory.CardProcessor processor) {
        return Observable.create(new Observable.OnSubscribe<BusCard>() {
            @Override
            public void call(Subscriber<? super BusCard> subscriber) {
                try {
                    subscriber.onNext(readSameCard(card, processor));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static BusCard readSameCard(BusCard card, BusCardFactory.CardProcessor processor) {
        BusCard read;
        try {
            read = readWith(BusCardFactory.createCityWrapper(processor));
        } catch (IOException e) {
            throw new NfcTransceiverException("", e.getMessage());
        }
        if (card.getCardNo() != null && !card.getCardNo().equals(read.getCardNo())) {
            throw new NeedRetryException("", "Another card was read");
        }
        return withServerFields(read, card);
    }

    // ---- recharge ----

    /**
     * Recharges the card with the processor's amount and order (payload): checks that the card
     * is still the same one, then writes the load through the runner's protocol. Progress goes to
     * the progress listener, the result to the recharge listener, both on the main thread.
     * The load needs the order's load key from the card service; no request of this app serves it,
     * so after the card check the recharge ends with OfflineHandleException (the order is settled
     * offline).
     */
    public static Subscription recharge(final BusCard card, final BusCardFactory.CardProcessor processor,
                                        final RechargeRunner.ProgressListener progressListener,
                                        final RechargeListener listener) {
        return Observable.create(new Observable.OnSubscribe<BusCard>() {
            @Override
            public void call(Subscriber<? super BusCard> subscriber) {
                try {
                    RechargeRunner runner = BusCardFactory.createCardProcessor(processor);
                    if (runner == null || runner.getProtocol() == null) {
                        throw new NeedRetryException("", "No card channel");
                    }
                    postProgress(progressListener, 0);
                    BusCard read = readSameCard(card, processor);
                    postProgress(progressListener, 30);
                    if (runner.isCheckOnly()) {
                        subscriber.onNext(read);
                        subscriber.onCompleted();
                        return;
                    }
                    throw new OfflineHandleException("", "");
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BusCard>() {
            @Override
            public void onNext(BusCard read) {
                postProgress(progressListener, 100);
                listener.onRechargeSuccess(read);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onRechargeError(e);
            }
        });
    }

    private static void postProgress(final RechargeRunner.ProgressListener listener, int progress) {
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    // ---- errors ----

    /** The message of the error; empty when it has none. */
    public static String getErrorMessage(Throwable error) {
        if (error == null || error.getMessage() == null) {
            return "";
        }
        return error.getMessage();
    }

    /** Shows the dialog of a failed recharge; the recharge records open after it closes. */
    public static CitizenCardCommonDialog showRechargeError(Throwable error, FragmentManager manager, FragmentActivity activity) {
        String message = getErrorMessage(error);
        String button = activity.getString(R.string.sure_nfc);
        if (error instanceof NeedRefundException) {
            return BusCardViews.showResultDialog(manager, activity, TextUtils.isEmpty(message)
                    ? activity.getString(R.string.bus_card_recharge_fail_drawback)
                    : message + activity.getString(R.string.bus_card_recharge_fail_pay_back), button, true);
        } else if (error instanceof OfflineHandleException) {
            return BusCardViews.showResultDialog(manager, activity, TextUtils.isEmpty(message)
                    ? activity.getString(R.string.bus_card_need_offline_handle) : message, button, true);
        } else if (error instanceof NfcTransceiverException || error instanceof NeedRetryException) {
            return BusCardViews.showTipDialog(manager, activity, R.string.bus_card_recharge_system_exception_pls_try,
                    R.string.sure_nfc, false);
        }
        return BusCardViews.showResultDialog(manager, activity,
                message + activity.getString(R.string.bus_card_recharge_result_unknow), button, true);
    }

    /** Shows the dialog of a card that could not be read. */
    public static CitizenCardCommonDialog showQueryError(Throwable error, FragmentManager manager, FragmentActivity activity) {
        if (error instanceof NeedRetryException && !TextUtils.isEmpty(getErrorMessage(error))) {
            return BusCardViews.showTextTipDialog(manager, activity, getErrorMessage(error),
                    activity.getString(R.string.sure_nfc), false);
        }
        return BusCardViews.showTipDialog(manager, activity, R.string.bus_card_read_card_fail, R.string.sure_nfc, false);
    }
}
