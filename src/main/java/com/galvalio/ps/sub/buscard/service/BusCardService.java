package com.galvalio.ps.sub.buscard.service;

import android.app.Activity;
import android.content.Intent;
import android.nfc.Tag;

import app.open.ability.ApduTransceiver;

import cn.obdarix.service.sdk.TsmClient;
import cn.com.melrevik.tsm.business.bean.LoginResult;

import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.framework.provider.CardResult;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.util.BusCardFactory;
import com.galvalio.ps.sub.tsmwrapper.MeizuTsmManager;
import com.galvalio.ps.sub.tsmwrapper.TsmDeviceInfoModel;
import com.galvalio.ps.sub.tsmwrapper.TsmOperationResult;

import io.reactivex.Observable;

/**
 * Every method except buildCardFromSam returns an Observable whose work runs only on subscription;
 * buildCardFromSam runs on the caller's thread.
 */
public interface BusCardService {
    Observable<BusCard> readCuccCard(BusCardFactory.City city, TsmClient tsmClient);

    Observable<BusCard> readCtccCard(String aid, ApduTransceiver transceiver);

    Observable<TsmOperationResult> rechargeByNfc(Tag tagFromIntent, RechargeOrderDetailModel.Data data, BusCard mCard, boolean shouldRetry);

    Observable<TsmOperationResult> rechargeOnline(RechargeOrderDetailModel.Data data, BusCard card);

    /**
     * Same recharge inputs as rechargeOnline, plus the SE id and a retry flag.
     */
    Observable<TsmOperationResult> rechargeWithVersion(RechargeOrderDetailModel.Data data, BusCard card, String seId, boolean shouldRetry);

    Observable<CardResult<BusCard>> loadCardInfo(String aid);

    Observable<BusCard> readCardFromIntent(Intent intentFromCard);

    Observable<Integer> initDevice(TsmDeviceInfoModel deviceInfo);

    Observable<String> getSeid();

    Observable<Boolean> checkNfcReady();

    Observable<String> getTsmDeviceId(MeizuTsmManager mManager);

    Observable<Boolean> activateCard(Activity mMeApp, MeizuTsmManager mManager, String seId);

    Observable<LoginResult> queryAppInfo(String aid);

    /**
     * Same as loadCardInfo.
     */
    default Observable<CardResult<BusCard>> readCard(String aid) {
        return loadCardInfo(aid);
    }

    /**
     * Same as loadCardInfo.
     */
    default Observable<CardResult<BusCard>> readCardInfo(String aid) {
        return loadCardInfo(aid);
    }

    /**
     * Same as readCtccCard.
     */
    default Observable<BusCard> loadCard(String aid, ApduTransceiver transceiver) {
        return readCtccCard(aid, transceiver);
    }

    /**
     * Same as readCuccCard.
     */
    default Observable<BusCard> loadCityCard(BusCardFactory.City city, TsmClient tsmClient) {
        return readCuccCard(city, tsmClient);
    }

    /**
     * The serial (SE id) of the connected device, which bluetooth orders carry as their mide id.
     */
    default Observable<String> getDeviceSn() {
        return getSeid();
    }

    /**
     * Same as loadCardInfo.
     */
    default Observable<CardResult<BusCard>> queryCard(String aid) {
        return loadCardInfo(aid);
    }

    /**
     * Same as loadCardInfo.
     */
    default Observable<CardResult<BusCard>> getCard(String aid) {
        return loadCardInfo(aid);
    }

    /**
     * Same as initDevice: pairs the bluetooth device, 0 on success.
     */
    default Observable<Integer> bindDevice(TsmDeviceInfoModel deviceInfo) {
        return initDevice(deviceInfo);
    }

    /**
     * Same as initDevice: pairs the bluetooth device, 0 on success.
     */
    default Observable<Integer> bondDevice(TsmDeviceInfoModel deviceInfo) {
        return initDevice(deviceInfo);
    }

    /**
     * Turns bluetooth on when it is supported and off; true once this call has switched it on
     * (checkNfcReady does this work).
     */
    default Observable<Boolean> enableBluetooth() {
        return checkNfcReady();
    }

    /**
     * Same as getTsmDeviceId: the app instance id the TSM knows this device by.
     */
    default Observable<String> queryBindInfo(MeizuTsmManager manager) {
        return getTsmDeviceId(manager);
    }

    /**
     * Same as activateCard.
     */
    default Observable<Boolean> bindCard(Activity activity, MeizuTsmManager manager, String seId) {
        return activateCard(activity, manager, seId);
    }

    Observable<TsmDeviceInfoModel> getDeviceInfo();

    BusCard buildCardFromSam();

    Observable<String> getCardNo();

    /**
     * Session data of a supply (recharge) on the Shanghai card of the device: the card app data
     * as hex, as getCardNo reads it.
     */
    default Observable<String> getSupplyService() {
        return getCardNo();
    }

}
