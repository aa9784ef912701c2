/*
 * Implements BusCardService by wrapping blocking calls to TsmManager, the card app reader and the
 * card factories in Observable.fromCallable, composed with RxSchedulers.io_main(), so that work
 * waits for subscription. Card loads are routed by AID: one AID goes to the BLE card app reader
 * through buildCardFromSam, and all others go to TsmManager. Recharges pass fields of
 * RechargeOrderDetailModel.Data to TsmManager. The NFC path also sets a tag and a timeout on the
 * TsmManager singleton and resets them afterwards. RxJava 2 fromCallable rejects null, so a
 * callable that returns null reaches subscribers as an error.
 */
package com.galvalio.ps.sub.buscard.service;

import android.app.Activity;
import android.content.Intent;
import android.nfc.Tag;
import android.text.TextUtils;
import android.util.Log;

import app.open.ability.ApduTransceiver;

import cn.obdarix.service.sdk.TsmClient;
import cn.com.melrevik.cardapp.api.CardAppService;
import cn.com.melrevik.tsm.business.bean.CardAppRecord;
import cn.com.melrevik.tsm.business.bean.LoginResult;
import cn.com.melrevik.tsm.business.enums.EnumCardAppType;
import cn.com.melrevik.tsm.business.enums.EnumTradeType;

import com.galvalio.o2o.common.rxjava.RxSchedulers;
import com.galvalio.o2o.framework.util.ConnectivityHelper;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.framework.provider.CardResult;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.nfc.BusCardSession;
import com.galvalio.ps.sub.buscard.reader.CardReaderManager;
import com.galvalio.ps.sub.buscard.util.BusCardFactory;
import com.galvalio.ps.sub.buscard.util.SimCardUtil;
import com.galvalio.ps.sub.tsmwrapper.BusCardConverter;
import com.galvalio.ps.sub.tsmwrapper.MeizuTsmManager;
import com.galvalio.ps.sub.tsmwrapper.TsmDeviceInfoModel;
import com.galvalio.ps.sub.tsmwrapper.TsmManager;
import com.galvalio.ps.sub.tsmwrapper.TsmOperationResult;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BusCardServiceImpl implements BusCardService {

    @Override
    public Observable<BusCard> readCuccCard(final BusCardFactory.City city, final TsmClient tsmClient) {
        return Observable.fromCallable(new Callable<BusCard>() {
            @Override
            public BusCard call() throws Exception {
                // The session comes from the factory for the CUCC SIM channel with the given city
                // and TSM client. A null session leaves card null, which fromCallable turns into
                // an error.
                BusCardSession session = BusCardFactory.createCityProcessor(new BusCardFactory.Builder().setChannel(BusCardFactory.Channel.SIM_CUCC).setTsmClient(tsmClient).setCity(city));
                BusCard card = null;
                if (session != null) {
                    card = session.readCard();
                    // Cards read over the CUCC channel are tagged inner type "9"; those read over
                    // CTCC are tagged "8" below.
                    card.setCardInnerType("9");
                }

                return card;
            }
        })
        .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BusCard> readCtccCard(final String aid, final ApduTransceiver transceiver) {
        Callable<BusCard> callable = new Callable<BusCard>() {

            @Override
            public BusCard call() throws Exception {
                // The city is looked up from the AID rather than passed in, and the transceiver
                // carries the APDUs for the CTCC channel.
                BusCardSession session = BusCardFactory.createCityProcessor(new BusCardFactory.Builder().setChannel(BusCardFactory.Channel.SIM_CTCC).setTransceiver(transceiver).setCity(BusCardFactory.City.getByAid(aid)));
                BusCard card = null;
                if (session != null) {
                    card = session.readCard();
                    card.setCardInnerType("8");
                }
                return card;
            }
        };
        
        return Observable.fromCallable(callable).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TsmOperationResult> rechargeByNfc(final Tag tagFromIntent, final RechargeOrderDetailModel.Data data, final BusCard card, final boolean shouldRetry) {
        Callable<TsmOperationResult> callable = new Callable<TsmOperationResult>() {

            @Override
            public TsmOperationResult call() throws Exception {
                // 充值前需要初始化tag 以及充值的超时时间
                TsmManager.getInstance().initDeviceType("1");
                TsmManager.getInstance().setOperateTag2(tagFromIntent);
                // The timeout is the order's recharge time plus its retry time, times 1000: 30 and
                // 10 give 40000.
                int rechargeTimeOut = (data.getRechargeTime() + data.getRetryTime()) * 1000;
                TsmManager.getInstance().setHttpTimeout2(rechargeTimeOut);
                // rechargeWithRetry relies on the device type, tag and timeout set just above, so
                // those calls must come first. shouldRetry is passed through unchanged.
                return TsmManager.getInstance().rechargeWithRetry(data.getTransAmount(), card, data.getOrderNo(), data.getAid(), data.getAppVersion(), shouldRetry);
            }
        };
        return Observable.fromCallable(callable)
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // 充值完毕后需要把超时时间重新给为0 并关闭NFC通道
                        TsmManager.getInstance().setHttpTimeout2(0);
                        TsmManager.getInstance().closeNfcChannel();
                    }
                }).compose(RxSchedulers.io_main());
    }

    /**
     * Overwritten by every loadCardInfo call; each CardResult returns the card of its own load,
     * so a later load does not change what an earlier result returns.
     */
    volatile BusCard cachedCard;

    @Override
    public Observable<CardResult<BusCard>> loadCardInfo(final String aid) {
        return Observable.fromCallable(new Callable<CardResult<BusCard>>() {
            @Override
            public CardResult<BusCard> call() throws Exception {
                final BusCard card;
                // 此AID的卡通过读卡器读取
                if (!TextUtils.isEmpty(aid) && "A00000000386980701".equals(aid)) {
                    // buildCardFromSam gives null when the reader fails; callers take a null card
                    // as one not issued yet.
                    card = buildCardFromSam();
                } else {
                    // All other AIDs, including null or empty ones, are read through TsmManager.
                    card = TsmManager.getInstance().readBusCard(aid);
                }
                cachedCard = card;
                // Wrapping the card in a CardResult keeps the callable's return value non-null. A
                // missing card therefore arrives as a result whose provide() gives null, not as an
                // error.
                return new CardResult<BusCard>() {

                    @Override
                    public BusCard provide() {
                        return card;
                    }
                };
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BusCard> readCardFromIntent(final Intent intent) {
        return Observable.fromCallable(new Callable<BusCard>() {
            @Override
            public BusCard call() throws Exception {
                return TsmManager.getInstance().readBusCardFromIntent(intent);
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<Integer> initDevice(final TsmDeviceInfoModel deviceInfo) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return TsmManager.getInstance().pairDevice(deviceInfo);
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> getSeid() {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                String cp = TsmManager.getInstance().getCplc();
                // The CPLC is read first and only logged next to the SE id; getSeid is then called
                // again to get the returned value.
                Log.i("FFan", "cplc:" + cp + ",seid:" + TsmManager.getInstance().getSeid());
                return TsmManager.getInstance().getSeid();
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<Boolean> checkNfcReady() {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                boolean opened = false;
                // Enabling is tried only when the adapter is supported and off. A false result can
                // mean it was already on, is unsupported, or failed to enable, so false does not
                // mean it is unusable.
                if (ConnectivityHelper.isSupported() && !ConnectivityHelper.isEnabled()) {
                    opened = ConnectivityHelper.enable();
                }

                if (opened) {
                    // After a successful switch-on, the call waits five seconds before reporting
                    // true.
                    Thread.sleep(5000);
                }

                return opened;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<Boolean> activateCard(final Activity activity, final MeizuTsmManager manager, final String seId) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The result is whatever executeCommandSuccess reports for the given SE id.
                return manager.executeCommandSuccess(seId);
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> getTsmDeviceId(final MeizuTsmManager manager) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The id comes from a manager built by MeizuTsmManager.create().
                return MeizuTsmManager.create().getAppInstanceId();
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<LoginResult> queryAppInfo(final String aid) {
        return Observable.fromCallable(new Callable<LoginResult>() {
            @Override
            public LoginResult call() throws Exception {
                // 这个方法必须先调用, 获取忽略掉将无法读取到cardapp
                CardReaderManager.getInstance().getReader();
                // getReader creates the shared reader, which queryCardRecord reads through a
                // static field. The card type is "0096" followed by the AID. A null lookup result
                // reaches subscribers as an error.
                return CardReaderManager.getInstance().queryCardRecord("0096" + aid);
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TsmDeviceInfoModel> getDeviceInfo() {
        return Observable.fromCallable(new Callable<TsmDeviceInfoModel>() {
            @Override
            public TsmDeviceInfoModel call() throws Exception {
                return TsmManager.getInstance().getBleDeviceInfo2();
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TsmOperationResult> rechargeOnline(final RechargeOrderDetailModel.Data data, final BusCard card) {
        Callable<TsmOperationResult> callable = new Callable<TsmOperationResult>() {
            @Override
            public TsmOperationResult call() throws Exception {
                // Unlike rechargeByNfc, this sets no tag or timeout and does no cleanup
                // afterwards; the whole recharge is left to recharge2.
                return TsmManager.getInstance().recharge2(data.getTransAmount(), card, data.getOrderNo(), data.getAid(), data.getAppVersion());
            }
        };

        return Observable.fromCallable(callable)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TsmOperationResult> rechargeWithVersion(final RechargeOrderDetailModel.Data data, final BusCard card, final String seId, final boolean shouldRetry) {
        Callable<TsmOperationResult> callable = new Callable<TsmOperationResult>() {
            @Override
            public TsmOperationResult call() throws Exception {
                // The SE id and the retry flag go to rechargeWithSeid along with the order fields.
                return TsmManager.getInstance().rechargeWithSeid(data.getTransAmount(), card, data.getOrderNo(), data.getAid(), data.getAppVersion(), seId, shouldRetry);
            }
        };

        return Observable.fromCallable(callable)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Runs synchronously on the caller's thread, and loadCardInfo calls it inside its callable.
     * Any exception is logged. The result is null if the exception came before the card was
     * created, or a partly filled card if it came after.
     */
    @Override
    public BusCard buildCardFromSam() {
        BusCard card = null;
        try {
            CardAppService cardReader = CardReaderManager.getInstance().getReader();
            // The app status is used as the balance in cents, so 1250 becomes 12.5. A null status
            // throws on unboxing, lands in the catch, and null is returned.
            Integer balance = cardReader.getAppStatus(EnumCardAppType.CARD_APP_TYPE_SH_TOUR);
            String id = cardReader.getAppId(EnumCardAppType.CARD_APP_TYPE_SH_TOUR);
            List<CardAppRecord> records = cardReader.getRecords(EnumCardAppType.CARD_APP_TYPE_SH_TOUR);

            card = new BusCard();
            card.setBalance(balance / 100.0f);
            card.setCardNo(id);
            ArrayList<BusCard.CardTranLog> cardTranLogs;
            // setCardTranLogs is called only when there is at least one record.
            if (!CollectionUtils.isEmpty(records)) {
                cardTranLogs = new ArrayList<>();
                BusCard.CardTranLog cardTranLog;
                String value;
                for (CardAppRecord record : records) {
                    cardTranLog = new BusCard.CardTranLog();
                    // Amounts are in cents, formatted to two decimals. They are signed "+" for
                    // recharge and online recharge and "-" for every other trade type, so 500 on a
                    // recharge gives "+" followed by the two-decimal form of 5.0.
                    value = ResourceUtils.formatDecimal(2, record.getAmount() / 100.0f);
                    cardTranLog.setValue(record.getAmount() / 100.0f);
                    if (record.getTradeType() == EnumTradeType.onlineRecharge ||
                            record.getTradeType() == EnumTradeType.recharge) {
                        value = "+" + value;
                    } else {
                        value = "-" + value;
                    }
                    cardTranLog.setValueStr(value);
                    value = record.getTradeDate() + " " + record.getTradeTime();
                    // Date and time joined by a space give 15 characters for yyyyMMdd with HHmmss,
                    // and 11 for MMdd with HHmmss. Any other length leaves the log time unset.
                    if (value.length() == 15) {
                        cardTranLog.setLogTime(BusCardConverter.formatTime(value, "yyyyMMdd HHmmss", "yyyy.MM.dd  HH:mm"));
                    } else if (value.length() == 11) {
                        cardTranLog.setLogTime(BusCardConverter.formatTime(value, "MMdd HHmmss", "MM.dd  HH:mm"));
                    }
                    cardTranLogs.add(cardTranLog);
                }

                card.setCardTranLogs(cardTranLogs);
            }
        } catch (Exception e) {
            Log.w("FFan", "read tour card failed", e);
        }

        return card;
    }

    @Override
    public Observable<String> getCardNo() {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The raw app data of the same tour card app is returned as hex, and getReader
                // creates the reader first if it does not exist yet.
                byte[] data = CardReaderManager.getInstance().getReader().getAppData(EnumCardAppType.CARD_APP_TYPE_SH_TOUR);
                return SimCardUtil.bytesToHex(data);
            }
        }).compose(RxSchedulers.io_main());
    }
}
