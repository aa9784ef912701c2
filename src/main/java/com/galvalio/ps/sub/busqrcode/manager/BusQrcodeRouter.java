/*
 * Static entry points that open bus-code pages, plus string checks the pages use to pick a branch.
 * The launch methods pack their arguments into a Bundle under fixed keys, or delegate to an
 * activity's own launch, to FFPreCheckLoadingUI with a checker, or to the common web builder. The
 * key names used here must therefore match what each target page reads. The checks compare their
 * argument against a literal with the literal first, so a null argument gives false rather than an
 * exception, except in isNotCode03Or06, which then gives true. Several checks repeat the same
 * comparison under different names.
 */
package com.galvalio.ps.sub.busqrcode.manager;

import android.content.Context;
import android.os.Bundle;

import com.galvalio.basecore.base.activity.host.FragmentActivityHost;
import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;
import com.galvalio.o2o.common.precheck.FFPreCheckLoadingUI;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.busqrcode.activity.BusQrcodeCodeActivity;
import com.galvalio.ps.sub.busqrcode.activity.BusQrcodeRechargeActivity;
import com.galvalio.ps.sub.busqrcode.activity.BusQrcodeSwitchCardActivity;
import com.galvalio.ps.sub.busqrcode.format.BusQrcodeUrlUtil;
import com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeAllIssuedCardListFragment;
import com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeApplyIntroFragment;
import com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeBalanceInquiryFragment;
import com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeCardDetailFragment;
import com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeHandleServiceFragment;
import com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeOpenFragment;
import com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeRecordDetailFragment;
import com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeRecordListFragment;
import com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeRecordMainFragment;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeApplyModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeCardInfoModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeTransCardDataModel;
import com.galvalio.ps.sub.busqrcode.urls.BusQrcodeConstants;

/**
 * 公交码页面内跳转
 */
public class BusQrcodeRouter {

    /**
     * applyModel must not be null. Its open-card url, card type, url parameter and type name are
     * combined into the url, and the whole model travels alongside it under "apply_model". The
     * page opens only after login.
     */
    public static void launchApplyIntro(Context context, BusQrcodeApplyModel applyModel) {
        Bundle bundle = new Bundle();

        String url = BusQrcodeUrlUtil.buildOpenCardUrl(applyModel.getOpenCardUrl(), applyModel.getCardType(),
                applyModel.getOpenCardUrlParam(),applyModel.getCardTypeName());
        bundle.putString("url",url);
        bundle.putSerializable("apply_model", applyModel);
        FFSimpleFragmentUI.launchAfterLogin(context, BusQrcodeApplyIntroFragment.class, bundle);
    }

    /**
     * Passes the card type, the order number and the md5Password value as given, as plain strings,
     * and the page opens after login.
     */
    public static void launchOpen(Context context,  String cardType,String md5Password,String orderNo) {
        Bundle bundle = new Bundle();
        bundle.putString("card_type", cardType);
        bundle.putString("order_no", orderNo);
        bundle.putString("extra_md5_password", md5Password);
        FFSimpleFragmentUI.launchAfterLogin(context, BusQrcodeOpenFragment.class, bundle);
    }

    public static void launchCode(Context context, String cardType, String cardNo,int from) {
        BusQrcodeCodeActivity.launch(context, cardType, cardNo, from);
    }

    /**
     * Same as launchCardDetailAt with cardFrom 0.
     */
    public static void launchCardDetail(Context context, String cardNo, String  cardType, String virtualCardNo) {
        launchCardDetailAt(context, cardNo, cardType, virtualCardNo, 0);
    }
    
    public static void launchCardDetailAt(Context context, String cardNo, String  cardType, String virtualCardNo,int cardFrom) {
        FFSimpleFragmentUI.launchAfterLogin(context, BusQrcodeCardDetailFragment.class,BusQrcodeCardDetailFragment.createArguments(cardNo, cardType,virtualCardNo,cardFrom));
    }
    
    /**
     * Starts the detail page for a result with requestCode. Unlike launchCardDetailAt, it does not
     * go through launchAfterLogin.
     */
    public static void launchCardDetailForResult(FragmentActivityHost activity, String cardNo, String  cardType, String virtualCardNo, int cardFrom,int requestCode) {
        FFSimpleFragmentUI.launchForResult(activity, BusQrcodeCardDetailFragment.class, BusQrcodeCardDetailFragment.createArguments(cardNo, cardType,virtualCardNo,cardFrom), requestCode);
    }

    public static void launchSwitchCard(Context context, String cardType, String cardNo) {
        BusQrcodeSwitchCardActivity.launch(context, cardType, cardNo);
    }
    
    public static void launchRecharge(Context context, String cardType, String cardNo) {
        BusQrcodeRechargeActivity.launch(context, cardType, cardNo);
    }
    
    /**
     * Hands a new BusQrcodeRechargeChecker for this card and order to the pre-check loading
     * screen.
     */
    public static void launchRechargeChecker(Context context, String cardType, String cardNo, String orderNo) {
        FFPreCheckLoadingUI.launch(context, new BusQrcodeRechargeChecker(cardType, cardNo, orderNo));
    }
    
    /**
     * Branches on data.getCardId(), and data must not be null. For UNIONPAY or the isEmptyCode
     * literal, the caller's data object is changed in place, tagged with fromFragement and txn
     * code "02", and the record list opens. Any other id, null included, leaves data untouched,
     * puts the tag under its own key and opens the record main page.
     */
    public static void launchRecords(Context context, BusQrcodeTransCardDataModel data, String fromFragement) {
        Bundle bundle = new Bundle();
        String cardType = data.getCardId();
        if(isEmptyOrUnionPay(cardType)) {
            data.setFragmentTag(fromFragement);
            data.setTxnCode("02");
            bundle.putSerializable("card_data", data);
            FFSimpleFragmentUI.launch(context, BusQrcodeRecordListFragment.class, bundle);
        } else {
            bundle.putString("record_key_fragment_tag", fromFragement);
            bundle.putSerializable("card_data",data);
            FFSimpleFragmentUI.launch(context, BusQrcodeRecordMainFragment.class, bundle);
        }
    }
    
    public static void launchRecordDetail(Context context, String cardNo, String transferId, String cardType, String cityId, String cardId, String jumpType, String url, String fragmentTag) {
        // When jumpType equals "2", only the web page opens with url, and no other argument is
        // used. For any other value, null included, all eight strings go to the native detail
        // page, which still receives the jump type and url.
        if(BusQrcodeRouter.isFlagTwoAlt(jumpType)) {
            openWebPage(context, url);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("card_no", cardNo);
            bundle.putString("transferId",transferId);
            bundle.putString("card_type", cardType);
            bundle.putString("cityId", cityId);
            bundle.putString("cardId", cardId);
            bundle.putString("record_jump_type", jumpType);
            bundle.putString("record_detail_url", url);
            bundle.putString("record_key_fragment_tag", fragmentTag);
            FFSimpleFragmentUI.launch(context, BusQrcodeRecordDetailFragment.class, bundle);
        }
    }
    
    public static void openWebPage(Context context, String url) {
        // Builds a web page through the common service with the url as given and the flag set to
        // false.
        ServiceProvider.getCommonService().newWebBuilder(context).setUrl(url).setFlag(false).launch();
    }
    
    public static void launchAllIssuedCards(Context context) {
        FFSimpleFragmentUI.launch(context, BusQrcodeAllIssuedCardListFragment.class, new Bundle());
    }
    
    public static void launchBalanceInquiry(Context context, BusQrcodeCardInfoModel.Data data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("card_info_model", data);
        FFSimpleFragmentUI.launch(context, BusQrcodeBalanceInquiryFragment.class, bundle);
    }
    
    public static void launchHandleService(Context context, String cardType, String cardNo) {
        Bundle bundle = new Bundle();
        // The url joins a fixed base from BusQrcodeConstants with cardType and cardNo through
        // buildCardTypeUrl.
        bundle.putString("url", BusQrcodeUrlUtil.buildCardTypeUrl(BusQrcodeConstants.v3CloseServerHainanUrl, cardType, cardNo));
        FFSimpleFragmentUI.launch(context, BusQrcodeHandleServiceFragment.class, bundle);
    }
    
    public static void launchCardSelector(Context context,String parentCityId, String cityId, int from) {
        // Same pattern as launchRechargeChecker, with a BusQrcodeCardSelectorChecker that carries
        // both city ids and from.
        FFPreCheckLoadingUI.launch(context, new BusQrcodeCardSelectorChecker(parentCityId, cityId, from));
    }

    /**
     * These are exact string tests: "1" does not match "01", and a null card type matches none of
     * them.
     */
    public static boolean isCode01(String cardType) {
        return "01".equals(cardType);
    }

    public static boolean isCode02(String cardType) {
        return "02".equals(cardType);
    }

    public static boolean isCode05(String cardType) {
        return "05".equals(cardType);
    }

    public static boolean isCode06(String cardType) {
        return "06".equals(cardType);
    }

    public static boolean isCode03(String cardType) {
        return "03".equals(cardType);
    }

    public static boolean isCode04(String cardType) {
        return "04".equals(cardType);
    }
    
    public static boolean isCode07(String cardType) {
        return "07".equals(cardType);
    }
    
    public static boolean isCode08(String cardType) {
        return "08".equals(cardType);
    }
    
    public static boolean isCode09(String cardType) {
        return "09".equals(cardType);
    }
    
    public static boolean isCode10(String cardType) {
        return "10".equals(cardType);
    }
    
    public static boolean isCode11(String cardType) {
        return "11".equals(cardType);
    }
    
    public static boolean isCode99(String cardType) {
        return "99".equals(cardType);
    }
    
    public static boolean isCode12(String cardType) {
        return "12".equals(cardType);
    }
    
    public static boolean isFlagOne(String cardType) {
        return "1".equals(cardType);
    }

    /**
     * Compares against the same literal as isCode02, and isCode01Variant and isCode03Variant
     * likewise repeat isCode01 and isCode03.
     */
    public static boolean isCode02Variant(String cardType) {
        return "02".equals(cardType);
    }

    public static boolean isCode01Variant(String cardType) {
        return "01".equals(cardType);
    }

    public static boolean isCode03Variant(String cardType) {
        return "03".equals(cardType);
    }

    public static boolean isConsumptionType(String cardType) {
        return "consumption".equals(cardType);
    }

    public static boolean isRechargeType(String cardType) {
        return "recharge".equals(cardType);
    }

    public static boolean isReturnType(String cardType) {
        return "return".equals(cardType);
    }

    // Transaction type checks under the names the record pages use.
    public static boolean isConsumptionTxn(String type) {
        return isConsumptionType(type);
    }

    public static boolean isRechargeTxn(String type) {
        return isRechargeType(type);
    }

    public static boolean isReturnTxn(String type) {
        return isReturnType(type);
    }

    public static boolean isFlagOneVariant(String cardType) {
        return "1".equals(cardType);
    }

    public static boolean isFlagTwo(String cardType) {
        return "2".equals(cardType);
    }

    /**
     * isCode00 and the Alt checks below feed isInGroupA and isInGroupB. isCode01Alt to isCode06Alt
     * compare the same literals as the unsuffixed methods.
     */
    public static boolean isCode00(String cardType) {
        return "00".equals(cardType);
    }

    public static boolean isCode01Alt(String cardType) {
        return "01".equals(cardType);
    }

    public static boolean isCode02Alt(String cardType) {
        return "02".equals(cardType);
    }

    public static boolean isCode03Alt(String cardType) {
        return "03".equals(cardType);
    }

    public static boolean isCode04Alt(String cardType) {
        return "04".equals(cardType);
    }

    public static boolean isCode05Alt(String cardType) {
        return "05".equals(cardType);
    }

    public static boolean isCode06Alt(String cardType) {
        return "06".equals(cardType);
    }
    
    public static boolean isNotCode03Or06(String cardType) {
        // True for anything but "03" and "06", so null and "02" both give true, while "03" gives
        // false.
        return !isCode03Alt(cardType) && !isCode06Alt(cardType);
    }
    
    public static boolean isInGroupA(String cardType) {
        // Four codes pass here: "00", "01", "04" and "05". A value such as "02" or null fails both
        // this and isInGroupB, which accepts only "03" and "06".
        return isCode00(cardType) || isCode01Alt(cardType) || isCode04Alt(cardType) || isCode05Alt(cardType);
    }
    
    public static boolean isInGroupB(String cardType) {
        return isCode03Alt(cardType) || isCode06Alt(cardType);
    }

    public static boolean isEmptyCodeA(String cardType) {
        // isEmptyCodeA to isEmptyCodeG all compare against the same literal, and isEmptyCodeH
        // delegates to isEmptyCodeA.
        return "".equals(cardType);
    }

    public static boolean isEmptyCodeB(String cardType) {
        return "".equals(cardType);
    }

    public static boolean isEmptyCodeC(String cardType) {
        return "".equals(cardType);
    }

    public static boolean isEmptyCodeD(String cardType) {
        return "".equals(cardType);
    }
    
    public static boolean isUnionPay(String cardType) {
        // The match is case-sensitive, so "unionpay" gives false.
        return "UNIONPAY".equals(cardType);
    }

    public static boolean isEmptyCodeE(String cardType) {
        return "".equals(cardType);
    }

    /**
     * isFlagOne, isFlagOneVariant and isFlagOneAlt to isFlagOneAlt3 all test "1", while isFlagTwo
     * and isFlagTwoAlt both test "2".
     */
    public static boolean isFlagOneAlt(String value) {
        return "1".equals(value);
    }

    public static boolean isEmptyCodeF(String cardType) {
        return "".equals(cardType);
    }

    public static boolean isFlagOneAlt2(String cardType) {
        return "1".equals(cardType);
    }

    public static boolean isFlagTwoAlt(String cardType) {
        return "2".equals(cardType);
    }

    public static boolean isFlagOneAlt3(String cardType) {
        return "1".equals(cardType);
    }

    public static boolean isEmptyCodeG(String cardType) {
        return "".equals(cardType);
    }

    public static boolean isEmptyCodeH(String cardType) {
        return isEmptyCodeA(cardType);
    }
    
    public static boolean isEmptyOrUnionPay(String cardType) {
        // True if isUnionPay holds or any of isEmptyCodeA to isEmptyCodeD holds. launchRecords
        // uses it to choose the record list over the main page.
        return isEmptyCodeA(cardType) || isUnionPay(cardType) || isEmptyCodeC(cardType) || isEmptyCodeB(cardType)|| isEmptyCodeD(cardType);
    }

    // Checks under the names the card and record pages use.

    /** Card types whose logOutFlag is "1" can be cancelled (注销). */
    public static boolean isLogOutAllowed(String logOutFlag) {
        return "1".equals(logOutFlag);
    }

    public static boolean isCancellationFlag(String logOutFlag) {
        // Same test as isLogOutAllowed.
        return "1".equals(logOutFlag);
    }

    /** acFlag "1": the account counts money, not rides (as RecordItem reads it). */
    public static boolean isAmountAccount(String acFlag) {
        return isFlagOne(acFlag);
    }

    /** Transaction status "04": waiting for the supplementary payment. */
    public static boolean isWaitingPay(String transStatus) {
        // Goes through isCode04Alt, so only the exact string "04" matches.
        return isCode04Alt(transStatus);
    }

    /** Statuses whose name the record list shows get the type colour; 03 and 06 keep the default. */
    public static boolean isTypeColorStatus(String transStatus) {
        return isInGroupA(transStatus);
    }

    public static boolean isDefaultColorStatus(String transStatus) {
        return isInGroupB(transStatus);
    }

    /** UnionPay records have no ride, payee or card-type rows. */
    public static boolean hidesRideDetails(String cardId) {
        // Delegates to isUnionPay, so only the exact upper-case id matches.
        return isUnionPay(cardId);
    }

    /** The card the record list treats apart has no consumption-number or card-type rows. */
    public static boolean hidesCardDetails(String cardId) {
        // Goes through isEmptyCodeH and so through isEmptyCodeA.
        return isEmptyCodeH(cardId);
    }

    /** jumpType "0": native detail only, without the web part ("2" opens the web page alone). */
    public static boolean hidesWebDetail(String jumpType) {
        // Exact match on "0", so null and "2" both give false here.
        return "0".equals(jumpType);
    }
}
