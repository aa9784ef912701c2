/*
 * Builds page URLs for card help, the agreement, the FAQ, the trade list, questions and order
 * deletion. Each one joins a base URL from ApiVersionProvider or CardH5Urls, a path, and query
 * values taken from the account manager, the device id and the given model. Values are joined by
 * plain string concatenation, so a null value shows up as the text "null".
 */
package com.galvalio.ps.sub.buscard.util;

import android.support.annotation.NonNull;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.ps.common.url.CardH5Urls;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardTypeInfo;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.deviceinfo.DeviceInfoProvider;

public class BusCardUrls {
    @NonNull
    public static String buildCardHelpUrl(BoundCitizenCardListModel.Data cardData) {
        String type;
        if (SimCardUtil.isSpecialCardType(cardData)) {
            type = "sim";
        } else if (BusCardValidator.isBusTypeCard(cardData)) {
            type = "ffcard";
        } else {
            type = "citizen";
        }
        return ApiVersionProvider.getBaseUrl()
                + "/app/onecard/cardHelp?cardType=" + type;
    }

    /**
     * The cardType argument is inserted as given, after the platform user id.
     */
    public static String buildAgreementUrl(String cardType) {
        String puid = WandaAccountManager.getInstance().getPlatformUserId();
        return CardH5Urls.getBaseUrl()+
                "/app/card/agreement.html?puid=" + puid + "&cardType=" + cardType;
    }

    public static String buildFaqUrl(String cardType) {
        String puid = WandaAccountManager.getInstance().getPlatformUserId();
        return CardH5Urls.getBaseUrl() +
                "/app/h5/faq.html?puid=" + puid + "&cardType=" + cardType;
    }

    /**
     * appId and version are fixed at "ffan" and "2". City, card type and card number are read from
     * the info object, so it must be non-null.
     */
    public static String buildTradeListUrl(OnlineRechargeCardTypeInfo onlineRechargeCardTypeInfo) {
        String puid = WandaAccountManager.getInstance().getPlatformUserId();
        String ddid = DeviceInfoProvider.getUdid();
        String memberId = WandaAccountManager.getInstance().getUserId();
        String mobile = WandaAccountManager.getInstance().getUserPhone();
        return "" +
                CardH5Urls.getBaseUrl() + "/app/card/tradelist.html?" +
                "puid=" + puid +
                "&memberId=" + memberId +
                "&ddId=" + ddid +
                "&mobile=" + mobile +
                "&appId=ffan" +
                "&version=2" +
                "&cityId=" + onlineRechargeCardTypeInfo.getCityId() +
                "&cardType=" + onlineRechargeCardTypeInfo.getCardType() +
                "&cardNo=" + onlineRechargeCardTypeInfo.getCardNo();

    }

    /**
     * The base address comes from the order's online-recharge data, and the query is appended
     * starting with "?". The trans time is parsed as a long, so a null or non-numeric value throws
     * NumberFormatException. The phone number fills both userid and telephone.
     */
    public static String buildQuestionUrl(RechargeOrderDetailModel.Data rechargeData) {
        String questionurl = rechargeData.getOnlineRechage().getQuestionurl();
        String mobile = WandaAccountManager.getInstance().getUserPhone();

        return questionurl
                + "?rdate=" + DateHelper.formatTimestampAsDate(Long.parseLong(rechargeData.getTransTime()))
                + "&userid=" + mobile
                + "&telephone=" + mobile
                + "&tradecardno=" + rechargeData.getCardNo()
                + "&orilorderseq=" + rechargeData.getOrderNo()
                + "&amt=" + rechargeData.getTransAmount()
                + "&tradetype=" + rechargeData.getApplyName();
    }

    /**
     * This uses the API base URL rather than the H5 base, the same as buildCardHelpUrl.
     */
    public static String buildOrderDeleteUrl(RechargeOrderDetailModel.Data rechargeData) {
        String puid           = WandaAccountManager.getInstance().getPlatformUserId();
        String ddid           = DeviceInfoProvider.getUdid();
        String memberId       = WandaAccountManager.getInstance().getUserId();
        return ApiVersionProvider.getBaseUrl()
                + "/app/onecard/orderDel?"
                + "memberId="         + memberId
                + "&orderNo="         + rechargeData.getOrderNo()
                + "&appId="           + "ffan"
                + "&version="         + "2"
                + "&puid="            + puid
                + "&ddId="            + ddid;
    }
}
