/*
 * Static helpers that assemble card recharge requests. The Beijing methods (audit, recharge, APDU,
 * repair and registration steps) fill a request subclass from plain string arguments, call execute
 * and hand back the typed response model, so each call performs the request before it returns. The
 * order-building methods instead check their inputs, take the first goods scope and picture from
 * the chosen SKU, and return an unexecuted request object, or null when a needed piece is missing,
 * leaving sending to the caller. The request* methods at the end only forward to the matching
 * build* method with identical arguments.
 */
package com.galvalio.ps.sub.buscard.base;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.galvalio.o2o.framework.util.CollectionUtils;
import com.galvalio.ps.sub.buscard.bean.CardInfo2;
import com.galvalio.ps.sub.buscard.bean.ExtendedCardInfo;
import com.galvalio.ps.sub.buscard.city.beijing.model.AuditStatApduModel;
import com.galvalio.ps.sub.buscard.city.beijing.model.AuditStatFirstStepModel;
import com.galvalio.ps.sub.buscard.city.beijing.model.AuditStatModel;
import com.galvalio.ps.sub.buscard.city.beijing.model.CustRegModel;
import com.galvalio.ps.sub.buscard.city.beijing.model.MobileRegModel;
import com.galvalio.ps.sub.buscard.city.beijing.model.RepairConfirmStepModel;
import com.galvalio.ps.sub.buscard.city.beijing.model.RepairFirstStepModel;
import com.galvalio.ps.sub.buscard.city.beijing.model.RepairSecondStepModel;
import com.galvalio.ps.sub.buscard.city.beijing.model.SendApduModel;
import com.galvalio.ps.sub.buscard.city.beijing.model.SendLastApduModel;
import com.galvalio.ps.sub.buscard.city.beijing.model.SendRechargeModel;
import com.galvalio.ps.sub.buscard.city.beijing.request.AuditStatApduRequest;
import com.galvalio.ps.sub.buscard.city.beijing.request.AuditStatFirstStepRequest;
import com.galvalio.ps.sub.buscard.city.beijing.request.AuditStatRequest;
import com.galvalio.ps.sub.buscard.city.beijing.request.CustRegRequest;
import com.galvalio.ps.sub.buscard.city.beijing.request.MobileRegRequest;
import com.galvalio.ps.sub.buscard.city.beijing.request.RepairConfirmStepRequest;
import com.galvalio.ps.sub.buscard.city.beijing.request.RepairFirstStepRequest;
import com.galvalio.ps.sub.buscard.city.beijing.request.RepairSecondStepRequest;
import com.galvalio.ps.sub.buscard.city.beijing.request.SendApduRequest;
import com.galvalio.ps.sub.buscard.city.beijing.request.SendLastApduRequest;
import com.galvalio.ps.sub.buscard.city.beijing.request.SendRechargeRequest;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.model.MyCouponModel;
import com.galvalio.ps.sub.buscard.model.RechargeSKUModelWithCount;
import com.galvalio.ps.sub.buscard.request.CreateRechargeOrderRequest;
import com.galvalio.ps.sub.buscard.request.OtaOrderRequest;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRechargeInfoModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeSkuModel;
import com.galvalio.ps.sub.busqrcode.model.CardTypeData;
import com.galvalio.ps.sub.busqrcode.recharge.RechargeOrderCreateRequest;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardTypeInfo;
import com.mirero.account.WandaAccountManager;

/**
 * 北京圈存及充值订单请求构建器
 *
 */
public class RechargeOrderParamBuilder {
    /**
     * Fills an AuditStatApduRequest with the card, the host flow number, the original
     * transaction's date, sequence number, type and amount, and the APDU package position, then
     * executes it and returns the parsed model. In every Beijing method setOrderNo is chained
     * last, right before execute, because it returns the base type BaseBuscardRequest rather than
     * the subclass.
     */
    public static AuditStatApduModel buildAuditStatApduRequest(String cardNo, String hostFlowNo, String protocolVerNo, String origTxnDate, String origTxnSeqNo, String origTxnType, String origTxnAmt,
                                                               String apduPacNo, String apduOrderNum, String apduPacLen, String apduSeq, String sysDateTime, String orderNo) {
        return new AuditStatApduRequest()
                .setApduOrderNum(apduOrderNum)
                .setApduPacLen(apduPacLen)
                .setApduOrderNum(apduOrderNum)
                .setApduPacNo(apduPacNo)
                .setApduSeq(apduSeq)
                .setCardNo(cardNo)
                .setHostFlowNo(hostFlowNo)
                .setOrigTxnAmt(origTxnAmt)
                .setOrigTxnDate(origTxnDate)
                .setOrigTxnSeqNo(origTxnSeqNo)
                .setOrigTxnType(origTxnType)
                .setSysDateTime(sysDateTime)
                .setProtocolVerNo(protocolVerNo)
                .setOrderNo(orderNo)
                .execute();
    }

    /**
     * Executes the recharge preparation request; all fourteen arguments are passed through as
     * given, amounts included as strings, and this method checks none of them for null or format.
     */
    public static SendRechargeModel buildSendRechargeRequest(String cardNo, String mobileNo, String protocolVerNo, String txnType, String thirdPlatCode, String thirdAccountNo, String settDate, String thirdPlatSeqNo, String txnAmt, String cardCsn, String mobileType, String imei, String dealType, String orderNo) {
        return new SendRechargeRequest()
                .setProtocolVerNo(protocolVerNo)
                .setCardNo(cardNo)
                .setMobileNo(mobileNo)
                .setTxnAmt(txnAmt)
                .setTxnType(txnType)
                .setThirdAccountNo(thirdAccountNo)
                .setThirdPlatCode(thirdPlatCode)
                .setThirdPlatSeqNo(thirdPlatSeqNo)
                .setCardCsn(cardCsn)
                .setDealType(dealType)
                .setMobileNo(mobileNo)
                .setMobileType(mobileType)
                .setSettDate(settDate)
                .setImei(imei)
                .setOrderNo(orderNo)
                .execute();
    }
    /**
     * Sends one APDU package step. The hostFlowNo, sysDateTime, apduPacNo, apduOrderNum,
     * apduPacLen and apduSeq arguments share their names with the fields of BaseApduData, the data
     * type of this call's response.
     */
    public static SendApduModel buildSendApduRequest(String cardNo, String protocolVerNo, String txnType, String txnAmt, String cardCsn, String hostFlowNo, String sysDateTime, String apduPacNo, String apduOrderNum, String apduPacLen, String apduSeq, String orderNo) {
        return new SendApduRequest()
                .setCardNo(cardNo)
                .setProtocolVerNo(protocolVerNo)
                .setTxnType(txnType)
                .setTxnAmt(txnAmt)
                .setCardCsn(cardCsn)
                .setHostFlowNo(hostFlowNo)
                .setSysDateTime(sysDateTime)
                .setApduPacNo(apduPacNo)
                .setApduOrderNum(apduOrderNum)
                .setApduPacLen(apduPacLen)
                .setApduSeq(apduSeq)
                .setOrderNo(orderNo)
                .execute();
    }

    /**
     * Takes the same twelve arguments as buildSendApduRequest and sets the same fields; only the
     * request class and the response type differ, and SendLastApduModel's data holds a host flow
     * number and a date instead of APDU package fields.
     */
    public static SendLastApduModel buildSendLastApduRequest(String cardNo, String protocolVerNo, String txnType, String txnAmt, String cardCsn, String hostFlowNo, String sysDateTime, String apduPacNo, String apduOrderNum, String apduPacLen, String apduSeq, String orderNo) {
        return new SendLastApduRequest()
                .setTxnType(txnType)
                .setTxnAmt(txnAmt)
                .setCardCsn(cardCsn)
                .setHostFlowNo(hostFlowNo)
                .setSysDateTime(sysDateTime)
                .setApduPacNo(apduPacNo)
                .setApduOrderNum(apduOrderNum)
                .setApduPacLen(apduPacLen)
                .setCardNo(cardNo)
                .setProtocolVerNo(protocolVerNo)
                .setApduSeq(apduSeq)
                .setOrderNo(orderNo)
                .execute();
    }

    /**
     * Second repair step: the same APDU step arguments as buildSendApduRequest plus the original
     * transaction's date and sequence number.
     */
    public static RepairSecondStepModel buildRepairSecondStepRequest(String cardNo, String protocolVerNo, String txnType, String txnAmt, String cardCsn, String hostFlowNo, String sysDateTime, String apduPacNo, String apduOrderNum, String apduPacLen, String apduSeq, String origTxnDate, String origTxnSeqNo, String orderNo) {
        return new RepairSecondStepRequest()
                .setCardNo(cardNo)
                .setProtocolVerNo(protocolVerNo)
                .setTxnType(txnType)
                .setTxnAmt(txnAmt)
                .setCardCsn(cardCsn)
                .setHostFlowNo(hostFlowNo)
                .setSysDateTime(sysDateTime)
                .setApduPacNo(apduPacNo)
                .setApduOrderNum(apduOrderNum)
                .setApduPacLen(apduPacLen)
                .setApduSeq(apduSeq)
                .setOrigTxnSeqNo(origTxnSeqNo)
                .setOrigTxnDate(origTxnDate)
                .setOrderNo(orderNo)
                .execute();
    }

    /**
     * First repair step; unlike the second step it carries mobileNo, imei and dealType but no host
     * flow number or APDU package fields, while its response data extends BaseApduData and so
     * returns those fields.
     */
    public static RepairFirstStepModel buildRepairFirstStepRequest(String cardNo, String mobileNo, String protocolVerNo, String txnType, String txnAmt, String cardCsn, String origTxnDate, String origTxnSeqNo, String imei, String dealType, String orderNo) {
        return new RepairFirstStepRequest()
                .setCardNo(cardNo)
                .setMobileNo(mobileNo)
                .setProtocolVerNo(protocolVerNo)
                .setTxnType(txnType)
                .setTxnAmt(txnAmt)
                .setCardCsn(cardCsn)
                .setOrigTxnDate(origTxnDate)
                .setOrigTxnSeqNo(origTxnSeqNo)
                .setImei(imei)
                .setDealType(dealType)
                .setOrderNo(orderNo)
                .execute();
    }

    /**
     * Repair confirm step: every second-step argument plus mobileNo, while its response data
     * carries only a host flow number and a transaction date.
     */
    public static RepairConfirmStepModel buildRepairConfirmStepRequest(String cardNo, String mobileNo, String protocolVerNo, String txnType, String txnAmt, String cardCsn, String hostFlowNo, String sysDateTime, String apduPacNo, String apduOrderNum, String apduPacLen, String apduSeq, String origTxnDate, String origTxnSeqNo, String orderNo) {
        return new RepairConfirmStepRequest()
                .setCardCsn(cardCsn)
                .setCardNo(cardNo)
                .setMobileNo(mobileNo)
                .setProtocolVerNo(protocolVerNo)
                .setTxnAmt(txnAmt)
                .setTxnType(txnType)
                .setHostFlowNo(hostFlowNo)
                .setApduSeq(apduSeq)
                .setApduPacLen(apduPacLen)
                .setApduOrderNum(apduOrderNum)
                .setApduPacNo(apduPacNo)
                .setSysDateTime(sysDateTime)
                .setOrigTxnSeqNo(origTxnSeqNo)
                .setOrigTxnDate(origTxnDate)
                .setOrderNo(orderNo)
                .execute();
    }

    /**
     * Registers the handset by model, imei, system version and imsi; the response data returns an
     * imei string.
     */
    public static MobileRegModel buildMobileRegRequest(String mobileType, String imei, String systemVer, String imsi, String orderNo) {
        return new MobileRegRequest()
                .setImei(imei)
                .setMobileType(mobileType)
                .setSystemVer(systemVer)
                .setImsi(imsi)
                .setOrderNo(orderNo)
                .execute();
    }

    /**
     * Registers a customer for a card and user id; opType is passed through as given and the
     * response data carries a cstNo value.
     */
    public static CustRegModel buildCustRegRequest(String cardNo, String userId, String mobileNo, String imei, String opType, String orderNo) {
        return new CustRegRequest()
                .setImei(imei)
                .setMobileNo(mobileNo)
                .setCardNo(cardNo)
                .setUserId(userId)
                .setOpType(opType)
                .setImei(imei)
                .setOrderNo(orderNo)
                .execute();
    }

    /**
     * Queries the audit state of an original transaction within a begin and end date; the dates
     * are plain strings whose format this method does not check.
     */
    public static AuditStatModel buildAuditStatRequest(String cardNo, String origTxnDate, String origTxnSeqNo, String beginDate, String endDate, String orderNo) {
        return new AuditStatRequest()
                .setCardNo(cardNo)
                .setOrigTxnDate(origTxnDate)
                .setOrigTxnSeqNo(origTxnSeqNo)
                .setBeginDate(beginDate)
                .setEndDate(endDate)
                .setOrderNo(orderNo)
                .execute();
    }

    /**
     * First audit step for an original transaction given by date, sequence number, type and
     * amount; its response data extends BaseApduData.
     */
    public static AuditStatFirstStepModel buildAuditStatFirstStepRequest(String cardNo, String mobileNo, String protocolVerNo, String origTxnDate, String origTxnSeqNo, String origTxnType, String origTxnAmt, String imei, String orderNo) {
        return new AuditStatFirstStepRequest()
                .setCardNo(cardNo)
                .setMobileNo(mobileNo)
                .setProtocolVerNo(protocolVerNo)
                .setOrigTxnSeqNo(origTxnSeqNo)
                .setOrigTxnType(origTxnType)
                .setOrigTxnDate(origTxnDate)
                .setOrigTxnAmt(origTxnAmt)
                .setImei(imei)
                .setOrderNo(orderNo)
                .execute();
    }



    // 在线充值参数构建
    public static @Nullable
    CreateRechargeOrderRequest buildOnlineRechargeRequest(OnlineRechargeCardTypeInfo cardType,
                                                          RechargeSKUModelWithCount.Data sku,
                                                          CardInfo2 rechargeInfo,
                                                          String transType,
                                                          String iccId,
                                                          String deviceType,
                                                          MyCouponModel.Data coupon,
                                                          int cancelMode) {
        // Card type, SKU and recharge info are all required; a null in any of them returns null
        // instead of throwing, so callers must check the @Nullable result.
        if (cardType == null || sku == null || rechargeInfo == null) {
            return null;
        }

        // Only the first goods scope and the first goods picture of the SKU are used; further
        // entries are ignored.
        RechargeSKUModelWithCount.GoodsScope scope = CollectionUtils.first(sku.getGoodsScopes());
        RechargeSKUModelWithCount.GoodsPic pic = CollectionUtils.first(sku.getGoodsPics());
        RechargeSKUModelWithCount.GoodsInfo goodsInfo = sku.getGoods();
        // Store id and goods code come from the scope, the picture from pic and the product name
        // from goodsInfo, so a null in any of them makes the order impossible to fill and null is
        // returned.
        if (scope == null || pic == null || goodsInfo == null) {
            return null;
        }

        // TextUtils.isEmpty treats null and "" alike; in that case iccId is written into the
        // caller's cardType object itself, so the change outlives this call and is what setCardNo
        // reads below.
        if (TextUtils.isEmpty(cardType.getCardNo())) {
            cardType.setCardNo(iccId);
        }

        // Returned without being executed. Total price is the recharge info amount and the SKU id
        // is its name; card category is read from the card type, whereas
        // buildBoundCardRechargeRequest takes it as an argument.
        return new CreateRechargeOrderRequest()
                .setGoodsCode(scope.getGoodsCode())
                .setCardType(cardType.getCardType())
                .setCardNo(cardType.getCardNo())
                .setTotalPrice(rechargeInfo.getAmount())
                .setSkuId(rechargeInfo.getName())
                .setCardCategory(cardType.getCardCategory())
                .setProductName(goodsInfo.getName())
                .setStoreId(scope.getOutlet())
                .setProductPic(pic.getPic())
                .setTransType(transType)
                .setIccId(iccId)
                .setDeviceName(deviceType)
                .setAid(cardType.getAid())
                .setAppVersion(cardType.getAppVersion())
                .setAppVersionFlag(cardType.getAppVersionFlag())
                .setCoupons(coupon)
                .setCancelMode(cancelMode);
    }

    // 绑定卡充值参数构建
    public static @Nullable
    CreateRechargeOrderRequest buildBoundCardRechargeRequest(BoundCitizenCardListModel.Data cardType,
                                                             RechargeSKUModelWithCount.Data sku,
                                                             CardInfo2 rechargeInfo,
                                                             String transType,
                                                             String cardCategory,
                                                             String iccId,
                                                             String deviceType,
                                                             MyCouponModel.Data coupon,
                                                             int cancelMode) {
        // Same checks as buildOnlineRechargeRequest: a null card, SKU or recharge info returns
        // null.
        if (cardType == null || sku == null || rechargeInfo == null) {
            return null;
        }

        // First scope and first picture only, as in the online variant.
        RechargeSKUModelWithCount.GoodsScope scope = CollectionUtils.first(sku.getGoodsScopes());
        RechargeSKUModelWithCount.GoodsPic pic = CollectionUtils.first(sku.getGoodsPics());
        RechargeSKUModelWithCount.GoodsInfo goodsInfo = sku.getGoods();
        // A missing scope, picture or goods info returns null, since the request fields below are
        // read from them.
        if (scope == null || pic == null || goodsInfo == null) {
            return null;
        }

        // An empty card number is replaced by iccId on the caller's bound card object, a change
        // that persists after the call.
        if (TextUtils.isEmpty(cardType.getCardNo())) {
            cardType.setCardNo(iccId);
        }

        // Same field mapping as the online variant except that cardCategory is the caller's
        // argument rather than read from the card.
        return new CreateRechargeOrderRequest()
                .setGoodsCode(scope.getGoodsCode())
                .setCardType(cardType.getCardType())
                .setCardNo(cardType.getCardNo())
                .setTotalPrice(rechargeInfo.getAmount())
                .setSkuId(rechargeInfo.getName())
                .setCardCategory(cardCategory)
                .setProductName(goodsInfo.getName())
                .setStoreId(scope.getOutlet())
                .setProductPic(pic.getPic())
                .setTransType(transType)
                .setIccId(iccId)
                .setDeviceName(deviceType)
                .setAid(cardType.getAid())
                .setAppVersion(cardType.getAppVersion())
                .setAppVersionFlag(cardType.getAppVersionFlag())
                .setCoupons(coupon)
                .setCancelMode(cancelMode);
    }

    // 钱包充值参数构建
    public static @Nullable
    CreateRechargeOrderRequest buildWalletRechargeRequest(RechargeSKUModelWithCount.Data sku,
                                                          CardInfo2 rechargeInfo,
                                                          String cardType,
                                                          String cardCategory,
                                                          String transType,
                                                          String deviceType,
                                                          MyCouponModel.Data coupon) {
        // There is no card object here, so only SKU and recharge info are required; null for
        // either returns null.
        if (sku == null || rechargeInfo == null) {
            return null;
        }

        // First scope and first picture, as in the other order builders.
        RechargeSKUModelWithCount.GoodsScope scope = CollectionUtils.first(sku.getGoodsScopes());
        RechargeSKUModelWithCount.GoodsPic pic = CollectionUtils.first(sku.getGoodsPics());
        RechargeSKUModelWithCount.GoodsInfo goodsInfo = sku.getGoods();
        // Missing scope, picture or goods info returns null.
        if (scope == null || pic == null || goodsInfo == null) {
            return null;
        }

        // The card number is the logged-in user's id from WandaAccountManager, and cardType and
        // cardCategory are plain strings from the caller; iccId, aid, the app version fields and
        // cancel mode are not set here.
        return new CreateRechargeOrderRequest()
                .setGoodsCode(scope.getGoodsCode())
                .setCardType(cardType)
                .setCardNo(WandaAccountManager.getInstance().getUserId())
                .setTotalPrice(rechargeInfo.getAmount())
                .setSkuId(rechargeInfo.getName())
                .setCardCategory(cardCategory)
                .setProductName(goodsInfo.getName())
                .setStoreId(scope.getOutlet())
                .setProductPic(pic.getPic())
                .setTransType(transType)
                .setDeviceName(deviceType)
                .setCoupons(coupon);
    }

    // ota订单参数构建(补充上卡)
    public static @Nullable
    OtaOrderRequest buildCardInfoRequest(BoundCitizenCardListModel.Data cardType,
                                         String cardCategory,
                                         String iccId,
                                         String deviceType) {
        // Only the card is required; this OTA order carries no SKU, price or coupon.
        if (cardType == null) {
            return null;
        }

        // As in the recharge builders, an empty card number is filled from iccId on the caller's
        // object.
        if (TextUtils.isEmpty(cardType.getCardNo())) {
            cardType.setCardNo(iccId);
        }

        // Returned unexecuted; card type, number, aid and app version fields come from the bound
        // card, while category, iccId and device name come from the arguments.
        return new OtaOrderRequest()
                .setCardType(cardType.getCardType())
                .setCardNo(cardType.getCardNo())
                .setCardCategory(cardCategory)
                .setIccId(iccId)
                .setDeviceName(deviceType)
                .setAid(cardType.getAid())
                .setAppVersion(cardType.getAppVersion())
                .setAppVersionFlag(cardType.getAppVersionFlag());
    }

    // 扫码充值参数构建
    public static RechargeOrderCreateRequest buildQrcodeRechargeRequest(BusQrcodeSkuModel.Data sku,
                                                                        ExtendedCardInfo cardInfo,
                                                                        BusQrcodeRechargeInfoModel.Data rechargeInfo,
                                                                        @Nullable MyCouponModel.Data coupon,
                                                                        String transType,
                                                                        String deviceType,
                                                                        String deviceSerialNum,
                                                                        int cancelMode) {
        // A null SKU, card info or recharge info returns null; only coupon may be null.
        if (sku == null || cardInfo == null || rechargeInfo == null) {
            return null;
        }

        // The card type comes from the recharge info rather than from a card argument; it, the
        // goods, the first picture and the first scope must all be present.
        CardTypeData cardType = rechargeInfo.getCardTypeData();
        BusQrcodeSkuModel.Goods goods = sku.getGoods();
        BusQrcodeSkuModel.GoodsPic pic = CollectionUtils.first(sku.getGoodsPics());
        BusQrcodeSkuModel.GoodsScope scope = CollectionUtils.first(sku.getGoodsScopes());
        if (cardType == null || goods == null || pic == null || scope == null) {
            return null;
        }

        // Here the request's card type is the device type and its card number the device serial
        // number. Total price and real pay are both set to the card info amount even when a coupon
        // is passed, the goods code comes from the card info rather than the SKU scope, and
        // transType goes into acctType.
        return new RechargeOrderCreateRequest()
                .setCardType(deviceType)
                .setCardNo(deviceSerialNum)
                .setCardCategory(cardType.getCardCategory())
                .setCityCode(cardType.getCityCode())
                .setStoreId(scope.getOutlet())
                .setTotalPrice(cardInfo.getAmount())
                .setRealPay(cardInfo.getAmount())
                .setNumber(cardInfo.getNumber())
                .setProductName(goods.getName())
                .setGoodsCode(cardInfo.getGoodsCode())
                .setProductPic(pic.getPic())
                .setExtra(cardInfo.getExtra())
                .setAcctType(transType)
                .setCancelMode(cancelMode)
                .setCoupons(coupon);
    }

    // The request* forms send the same requests as the build* methods above.

    public static AuditStatModel requestAuditStat(String cardNo, String origTxnDate, String origTxnSeqNo, String beginDate, String endDate, String orderNo) {
        // Forwards unchanged to buildAuditStatRequest, which executes the request.
        return buildAuditStatRequest(cardNo, origTxnDate, origTxnSeqNo, beginDate, endDate, orderNo);
    }

    /**
     * Forwards unchanged to buildAuditStatFirstStepRequest.
     */
    public static AuditStatFirstStepModel requestAuditStatFirstStep(String cardNo, String mobileNo, String protocolVerNo, String origTxnDate, String origTxnSeqNo, String origTxnType, String origTxnAmt, String imei, String orderNo) {
        return buildAuditStatFirstStepRequest(cardNo, mobileNo, protocolVerNo, origTxnDate, origTxnSeqNo, origTxnType, origTxnAmt, imei, orderNo);
    }

    /**
     * Forwards unchanged to buildCustRegRequest.
     */
    public static CustRegModel requestCustReg(String cardNo, String userId, String mobileNo, String imei, String opType, String orderNo) {
        return buildCustRegRequest(cardNo, userId, mobileNo, imei, opType, orderNo);
    }

    /**
     * Forwards unchanged to buildMobileRegRequest.
     */
    public static MobileRegModel requestMobileReg(String mobileType, String imei, String systemVer, String imsi, String orderNo) {
        return buildMobileRegRequest(mobileType, imei, systemVer, imsi, orderNo);
    }

    /**
     * Forwards unchanged to buildRepairFirstStepRequest, keeping the argument order.
     */
    public static RepairFirstStepModel requestRepairFirstStep(String cardNo, String mobileNo, String protocolVerNo, String txnType, String txnAmt, String cardCsn, String origTxnDate, String origTxnSeqNo, String imei, String dealType, String orderNo) {
        return buildRepairFirstStepRequest(cardNo, mobileNo, protocolVerNo, txnType, txnAmt, cardCsn, origTxnDate, origTxnSeqNo, imei, dealType, orderNo);
    }

    /**
     * Forwards unchanged to buildRepairSecondStepRequest, keeping the argument order.
     */
    public static RepairSecondStepModel requestRepairSecondStep(String cardNo, String protocolVerNo, String txnType, String txnAmt, String cardCsn, String hostFlowNo, String sysDateTime, String apduPacNo, String apduOrderNum, String apduPacLen, String apduSeq, String origTxnDate, String origTxnSeqNo, String orderNo) {
        return buildRepairSecondStepRequest(cardNo, protocolVerNo, txnType, txnAmt, cardCsn, hostFlowNo, sysDateTime, apduPacNo, apduOrderNum, apduPacLen, apduSeq, origTxnDate, origTxnSeqNo, orderNo);
    }
}
