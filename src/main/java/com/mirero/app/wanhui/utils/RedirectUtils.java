/*
 * Routes links, QR scan results and push payloads to screens of the app. parseMemberCardThenJump,
 * parseQrCodeThenJump and parseResultThenJump match a string against a known prefix plus path.
 * parseString strips that prefix and path, parseParams turns the rest into a map keyed by single
 * letters, and jump dispatches an integer redirect type to a private helper that builds and starts
 * an Intent. Most helpers compare the link's plaza id (the w value) with the current plaza held by
 * Global. They either open the screen directly or go through OutsideLinkChangePlazaDialogActivity
 * with the target class name and a Bundle of extras. Account screens are opened through Login when
 * nobody is logged in, and the parse entry points also report MobclickAgent events.
 */
package com.mirero.app.wanhui.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.ActivityDetail;
import com.mirero.app.wanhui.CouponDetail;
import com.mirero.app.wanhui.DealDetail;
import com.mirero.app.wanhui.DealTicketDetail;
import com.mirero.app.wanhui.Home;
import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.PlazaProductList;
import com.mirero.app.wanhui.ProductDetail;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.StoreDetail;
import com.mirero.app.wanhui.StoreList;
import com.mirero.app.wanhui.apps.AppBrowser;
import com.mirero.app.wanhui.apps.AppScanCode;
import com.mirero.app.wanhui.assist.About;
import com.mirero.app.wanhui.assist.OutsideLinkChangePlazaDialogActivity;
import com.mirero.app.wanhui.constant.NetConstants;
import com.mirero.app.wanhui.food.AllDishes;
import com.mirero.app.wanhui.food.TakeOutDishes;
import com.mirero.app.wanhui.login.ChangePassword;
import com.mirero.app.wanhui.login.FindPassword;
import com.mirero.app.wanhui.login.Login;
import com.mirero.app.wanhui.login.Register;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.profile.ConsumeDetail;
import com.mirero.app.wanhui.profile.ConsumeList;
import com.mirero.app.wanhui.profile.ConsumeListSummary;
import com.mirero.app.wanhui.profile.MemberCardActivity;
import com.mirero.app.wanhui.profile.MessageList;
import com.mirero.app.wanhui.profile.OrderManager;
import com.mirero.app.wanhui.profile.PointsDetails;
import com.mirero.app.wanhui.profile.ProfileDetail;
import com.mirero.app.wanhui.profile.TicketPackage;
import com.calvotor.app.FilmDetail;

import java.util.HashMap;

/**
 * A stateless holder of static methods. The shared state it reads (current plaza, login state, own
 * member card) comes only from Global.getInst(), so results depend on that state at the moment of
 * the call.
 */
public class RedirectUtils {

    /**
     * Source codes accepted by parseResultThenJump. They only choose which analytics event is sent
     * after routing; the string is parsed the same way for all three.
     */
    public static final int REDIRECT_SOURCE_TYPE_PUSH = 0;
    public static final int REDIRECT_SOURCE_TYPE_QRCODE = 1;
    public static final int REDIRECT_SOURCE_TYPE_SCHEME = 2;

    /**
     * Redirect codes dispatched by jump's switch. They are compared only for equality, so the gap
     * between the page codes (1 to 48) and 100, 101, 103 and 104 has no meaning in the code. NONE
     * has an empty case, so jump returns false for it.
     */
    public static final int REDIRECT_TYPE_NONE = 100;
    public static final int REDIRECT_TYPE_WEB = 101;
    public static final int REDIRECT_TYPE_WEB_INSIDE = 104;
    public static final int REDIRECT_TYPE_SCANCODE = 103;
    public static final int REDIRECT_TYPE_INDEX = 1;
    public static final int REDIRECT_TYPE_ACTIVITY_INDEX = 2;
    public static final int REDIRECT_TYPE_ACTIVITY_DETAIL = 3;
    public static final int REDIRECT_TYPE_COUPON_INDEX = 4;
    public static final int REDIRECT_TYPE_COUPON_DETAIL = 5;
    public static final int REDIRECT_TYPE_COUPON_STORELIST = 6;
    public static final int REDIRECT_TYPE_STORE_INDEX = 7;
    public static final int REDIRECT_TYPE_STORE_DETAIL = 8;
    public static final int REDIRECT_TYPE_PRODUCT_INDEX = 9;
    public static final int REDIRECT_TYPE_PRODUCT_DETAIL = 10;
    public static final int REDIRECT_TYPE_CANYIN_INDEX = 11;
    public static final int REDIRECT_TYPE_TUANGOU_CANYIN_INDEX = 12;
    public static final int REDIRECT_TYPE_TUANGOU_CANYIN_DETAIL = 13;
    public static final int REDIRECT_TYPE_COUPON_CANYIN_INDEX = 14;
    public static final int REDIRECT_TYPE_CANYIN_CANGUAN_DETAIL = 15;
    public static final int REDIRECT_TYPE_CANYIN_CAIDAN_DETAIL = 16;
    public static final int REDIRECT_TYPE_CANYIN_WAIMAI_DETAIL = 17;
    public static final int REDIRECT_TYPE_ABOUT = 18;
    public static final int REDIRECT_TYPE_TEAMS = 19;
    public static final int REDIRECT_TYPE_DOWNLOAD = 20;
    
    /**
     * Web-view codes. In jump most of them recurse as WEB_INSIDE with a URL from NetConstants, so
     * the page is shown in the in-app browser. WEBVIEW_TUANGOU_DETAIL has an empty case and yields
     * false.
     */
    public static final int REDIRECT_TYPE_WEBVIEW_HELP = 21;
    public static final int REDIRECT_TYPE_WEBVIEW_PROTOCOL = 22;
    public static final int REDIRECT_TYPE_WEBVIEW_MEMBER = 23;
    public static final int REDIRECT_TYPE_WEBVIEW_UPGRADE = 24;
    public static final int REDIRECT_TYPE_WEBVIEW_TUANGOU_DETAIL = 25;
    public static final int REDIRECT_TYPE_WEBVIEW_WHAT_IS_CREDIT = 26;
    public static final int REDIRECT_TYPE_WEBVIEW_HOW_TO_GET_CREDIT = 27;
    public static final int REDIRECT_TYPE_WEBVIEW_HOW_TO_USE_CREDIT = 28;
    public static final int REDIRECT_TYPE_WEBVIEW_HOW_TO_USE_COUPON = 29;
    
    /**
     * Account codes whose handlers check Global's login state first. DOWNLOAD (20) has an empty
     * case, and LOGOUT (44) has no case at all, so jump returns false for both.
     */
    public static final int REDIRECT_TYPE_MINE_CARD = 30;
    public static final int REDIRECT_TYPE_MINE_ORDER_COUPON = 31;
    public static final int REDIRECT_TYPE_MINE_ORDER_TUANGOU = 32;
    public static final int REDIRECT_TYPE_MINE_CREDIT = 33;
    public static final int REDIRECT_TYPE_MINE_COUPON = 34;
    public static final int REDIRECT_TYPE_MINE_TUANGOU = 35;
    public static final int REDIRECT_TYPE_MINE_TUANGOU_DETAIL = 36;
    public static final int REDIRECT_TYPE_MINE_MESSAGE = 37;
    public static final int REDIRECT_TYPE_MINE_UPDATEPROFILE = 38;
    public static final int REDIRECT_TYPE_CHANGEPWD = 39;
    public static final int REDIRECT_TYPE_LOGIN = 40;
    public static final int REDIRECT_TYPE_REGISTER = 41;
    public static final int REDIRECT_TYPE_FORGETPASSWORD_STEP1 = 42;
    public static final int REDIRECT_TYPE_FORGETPASSWORD_STEP2 = 43;
    public static final int REDIRECT_TYPE_LOGOUT = 44;
    public static final int REDIRECT_TYPE_FILM = 45;
    public static final int REDIRECT_TYPE_CONSUME_SUMMARY = 46;
    public static final int REDIRECT_TYPE_CONSUME_LIST = 47;
    public static final int REDIRECT_TYPE_CONSUME_DETAIL = 48;

    /**
     * Custom-scheme prefix that parseResultThenJump requires. A full link is the scheme start plus
     * a path constant plus parameters, for example STRING_SCHEME_START + "coupon/detail/w12-c77".
     */
    private static final String STRING_SCHEME = "wandaappwanhui";
    private static final String STRING_SCHEME_START = STRING_SCHEME+"://";

    /**
     * Host prefixes searched by parseQrCodeThenJump. Each ends in "/", so appending a path
     * constant directly gives a matchable prefix such as M_SERVER_NAME + "store/detail".
     */
    private static final String M_SERVER_NAME = "m.shop.example/";
    private static final String WWW_SERVER_NAME = "www.shop.example/";

    /**
     * Path constants that parseString appends to the prefix. A constant ending in "/" only matches
     * when that slash is present. One without a slash accepts any continuation: "store/detail"
     * matches "store/detail/w12-s5", and also "store/details", whose remainder "s" would then be
     * parsed as a parameter.
     */
    private static final String ACTIVITY_INDEX = "event/index";
    private static final String ACTIVITY_DETAIL = "event/detail";
    private static final String COUPON_INDEX = "coupon/index";
    private static final String COUPON_DETAIL = "coupon/detail";
    private static final String COUPON_STORELIST = "coupon/storelist";
    private static final String STORE_INDEX = "store/index";
    private static final String STORE_DETAIL = "store/detail";
    private static final String PRODUCT_INDEX = "product/index";
    private static final String PRODUCT_DETAIL = "product/detail";
    private static final String CANYIN_INDEX = "canyin/index";
    private static final String TUANGOU_CANYIN_INDEX = "tuangou/canyin";
    private static final String TUANGOU_CANYIN_DETAIL = "tuangou/detail";
    private static final String COUPON_CANYIN_INDEX = "coupon/canyin";
    private static final String CANYIN_CANTING_DETAIL = "canyin/canting";
    private static final String CANYIN_CAIDAN_DETAIL = "canyin/caidan";
    private static final String CANYIN_WAIMAI_DETAIL = "canyin/waimai";
    /**
     * INDEX has no trailing slash and is tested first in parseString, so any path beginning with
     * "index" opens the home screen.
     */
    private static final String INDEX = "index";
    private static final String ABOUT = "about/";
    private static final String TERMS = "terms/";
    private static final String DOWNLOAD = "download/";
    
    private static final String WEBVIEW_HELP = "webview/help/";
    private static final String WEBVIEW_PROTOCOL = "webview/protocol/";
    private static final String WEBVIEW_MEMBER = "webview/member/";
    private static final String WEBVIEW_UPGRADE = "webview/upgrade/";
    private static final String WEBVIEW_TUANGOU_DETAIL = "webview/tuangou/detail";
    
    private static final String MINE_CARD = "mine/card/";
    private static final String MINE_ORDER_COUPON = "mine/order/coupon/";
    private static final String MINE_ORDER_TUANGOU = "mine/order/tuangou/";
    private static final String MINE_CREDIT = "mine/credit/";
    private static final String MINE_COUPON = "mine/coupon/";
    /**
     * MINE_TUANGOU is a prefix of MINE_TUANGOU_DETAIL. parseString checks it before the detail
     * branch and with equals instead of startsWith; a startsWith test would capture every detail
     * link.
     */
    private static final String MINE_TUANGOU = "mine/tuangou/";
    private static final String MINE_TUANGOU_DETAIL = "mine/tuangou/detail/";
    private static final String MINE_MESSAGE = "mine/message/";
    private static final String MINE_UPDATEPROFILE = "mine/updateprofile/";
    private static final String CHANGEPWD = "changepwd/";
    
    private static final String LOGIN = "login/";
    private static final String REGISTER = "register/";
    private static final String FORGETPASSWORD_STEP1 = "forgetpassword/step1/";
    private static final String FORGETPASSWORD_STEP2 = "forgetpassword/step2/";
    private static final String LOGOUT = "logout/";
    private static final String FILM_DETAIL = "film/detail";
    
    /**
     * The three consume paths share the "mine/offlineorderindex/" stem but differ after it, and
     * none is a prefix of another, so their order in parseString does not affect matching.
     */
    private static final String MINE_CONSUME_SUMMARY = "mine/offlineorderindex/summary";
    private static final String MINE_CONSUME_LIST = "mine/offlineorderindex/index";
    private static final String MINE_CONSUME_DETAIL = "mine/offlineorderindex/detail";

    /**
     * Separator between parameter segments in a link. "w12-s345" gives two segments, and each
     * segment's first character is its key.
     */
    private static final String STRING_BAR = "-";
    /**
     * Single-letter keys that parseParams stores. By the helpers' use: w is compared with the
     * current plaza id, a is an activity id, c is a coupon, cinema or consume id, s is a store id,
     * p is a product id, d is a deal id, t is a ticket id and f is a film id. jump pre-reads c, d,
     * s, t, m, w and p; the helpers read a and f from the map themselves.
     */
    private static final String STRING_C = "c";
    private static final String STRING_D = "d";
    private static final String STRING_S = "s";
    private static final String STRING_T = "t";
    private static final String STRING_M = "m";
    private static final String STRING_W = "w";
    private static final String STRING_P = "p";
    private static final String STRING_A = "a";
    private static final String STRING_O = "o";
    private static final String STRING_F = "f";

    private static final String STRING_HTTP = "http://";

    /**
     * Full prefix of member-card QR contents. parseMemberCardThenJump takes everything after it as
     * the card number, so MEMBER_CARD + "8801" gives cid "8801".
     */
    private static final String MEMBER_CARD = STRING_HTTP+WWW_SERVER_NAME+"cardqr/?cid=";

    /**
     * Map key under which parseMemberCardThenJump stores the card number it cut from the scanned
     * text.
     */
    private static final String STRING_CID = "cid";

    /**
     * Map key for the prefix that matched. parseParams adds it only when there are parameters, so
     * a map built from a link with parameters is never empty even if no segment had a known key.
     * Helpers rely on isEmpty() to tell "no parameters" apart.
     */
    private static final String STRING_URL_START = "url_start";

    /**
     * Central dispatcher, returning true when a screen was started. The meaning of obj depends on
     * the code: a URL for WEB and WEB_INSIDE, a direct id for detail pages, a plaza id for
     * CONSUME_SUMMARY, a consume id for CONSUME_DETAIL and a film id for FILM. When obj is
     * non-empty, detail helpers use it and skip the map and the plaza comparison. Codes without a
     * case fall through to false.
     */
    public static boolean jump(Context context,int redirectType, String obj, HashMap<String, String> strings)
            {
        // Read once per call and passed to the helpers as the plaza to compare against. The chain
        // is dereferenced without checks, so jump expects Global to already hold a current plaza.
        String plazaId = Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId();
        // With a null map these values are "". With a map that lacks the key, HashMap.get returns
        // null. Helpers test them with TextUtils.isEmpty, which treats both cases alike.
        String strC = strings == null ? "" : strings.get(STRING_C);
        String strD = strings == null ? "" : strings.get(STRING_D);
        String strS = strings == null ? "" : strings.get(STRING_S);
        String strT = strings == null ? "" : strings.get(STRING_T);
        String strM = strings == null ? "" : strings.get(STRING_M);
        String strW = strings == null ? "" : strings.get(STRING_W);
        String strP = strings == null ? "" : strings.get(STRING_P);
        // Stays false for NONE, DOWNLOAD, WEBVIEW_TUANGOU_DETAIL and any code without a case, such
        // as LOGOUT.
        boolean result = false;
        switch (redirectType){
            case REDIRECT_TYPE_NONE:
                break;
            case REDIRECT_TYPE_WEB:
                result = jumpToWeb(context, obj);
                break;
            case REDIRECT_TYPE_WEB_INSIDE:
                result = jumpToWebInside(context, obj);
                break;
            case REDIRECT_TYPE_SCANCODE:
                result = jumpToAppScan(context);
                break;
            case REDIRECT_TYPE_INDEX:
                result = jumpToIndex(strW, plazaId, context, strings);
                break;
            case REDIRECT_TYPE_ACTIVITY_INDEX:
                result = jumpToActivityIndex(strW, plazaId, context, strings);
                break;
            case REDIRECT_TYPE_ACTIVITY_DETAIL:
                result = jumpToActivityDetail(strW, plazaId, strC, obj, context, strings);
                break;
            case REDIRECT_TYPE_COUPON_INDEX:
                result = jumpToCouponIndex(strW, plazaId, context, strings);
                break;
            // A coupon store-list link shares the coupon-detail handler, so it opens CouponDetail
            // with the c id instead of a list.
            case REDIRECT_TYPE_COUPON_DETAIL:
            case REDIRECT_TYPE_COUPON_STORELIST:
                result = jumpToCouponDetail(strW, plazaId, strC, obj, context, strings);
                break;
            case REDIRECT_TYPE_STORE_INDEX:
                result = jumpToStoreIndex(strW, plazaId, strT, context, strings);
                break;
            case REDIRECT_TYPE_STORE_DETAIL:
                result = jumpToStoreDetail(strW, plazaId, strS, strT, obj, context, strings);
                break;
            case REDIRECT_TYPE_PRODUCT_INDEX:
                result = jumpToProductIndex(strW, plazaId, context, strings);
                break;
            case REDIRECT_TYPE_PRODUCT_DETAIL:
                result = jumpToProductDetail(strW, plazaId, strP, obj, context, strings);
                break;
            case REDIRECT_TYPE_CANYIN_INDEX:
                result = jumpToCanyinIndex(strW, plazaId, context, strings);
                break;
            case REDIRECT_TYPE_TUANGOU_CANYIN_INDEX:
                result = jumpToTuangouCanyinIndex(strW, plazaId, strP, context, strings);
                break;
            case REDIRECT_TYPE_TUANGOU_CANYIN_DETAIL:
                result = jumpToTuangouCanyinDetail(strW, plazaId, strD, obj, context, strings);
                break;
            case REDIRECT_TYPE_COUPON_CANYIN_INDEX:
                result = jumpToCouponCanyinIndex(strW, plazaId, strP, context, strings);
                break;
            case REDIRECT_TYPE_CANYIN_CANGUAN_DETAIL:
                result = jumpToCanyinCanguanDetail(strW, plazaId, strS, obj, context, strings);
                break;
            case REDIRECT_TYPE_CANYIN_CAIDAN_DETAIL:
                result = jumpToCanyinCaidanDetail(strW, plazaId, strS, strM, context, strings);
                break;
            case REDIRECT_TYPE_CANYIN_WAIMAI_DETAIL:
                result = jumpToCanyinWaimaiDetail(strW, plazaId, strS, strM, context, strings);
                break;
            case REDIRECT_TYPE_ABOUT:
                result = jumpToAbout(context);
                break;
            case REDIRECT_TYPE_TEAMS:
            case REDIRECT_TYPE_WEBVIEW_PROTOCOL:
                result = jump(context, REDIRECT_TYPE_WEB_INSIDE, NetConstants.getMoreCopyrightUrl(), strings);
                break;
            case REDIRECT_TYPE_DOWNLOAD:
                break;
            case REDIRECT_TYPE_WEBVIEW_HELP:
                result = jump(context, REDIRECT_TYPE_WEB_INSIDE, NetConstants.getMoreHelpeServerUrl(), strings);
                break;
            // Also the fallback of parseMemberCardThenJump. The cid in the map is not forwarded,
            // and the fixed member-rights URL from NetConstants is opened instead.
            case REDIRECT_TYPE_WEBVIEW_MEMBER:
                result = jump(context, REDIRECT_TYPE_WEB_INSIDE, NetConstants.getWandaMemberRightServerUrl(), strings);
                break;
            case REDIRECT_TYPE_WEBVIEW_UPGRADE:
                result = jump(context, REDIRECT_TYPE_WEB_INSIDE, NetConstants.getWandaMemberUpgrateUrl(), strings);
                break;
            case REDIRECT_TYPE_WEBVIEW_TUANGOU_DETAIL:
                break;
            case REDIRECT_TYPE_WEBVIEW_WHAT_IS_CREDIT:
                result = jump(context, REDIRECT_TYPE_WEB_INSIDE, NetConstants.getPointWhatIsCreditUrl(), strings);
                break;
            case REDIRECT_TYPE_WEBVIEW_HOW_TO_GET_CREDIT:
                result = jump(context, REDIRECT_TYPE_WEB_INSIDE, NetConstants.getPointHowToGetCreditUrl(), strings);
                break;
            case REDIRECT_TYPE_WEBVIEW_HOW_TO_USE_CREDIT:
                result = jump(context, REDIRECT_TYPE_WEB_INSIDE, NetConstants.getPointHowToUseCreditUrl(), strings);
                break;
            case REDIRECT_TYPE_WEBVIEW_HOW_TO_USE_COUPON:
                result = jump(context, REDIRECT_TYPE_WEB_INSIDE, NetConstants.getTicketPackageUsageUrl(), strings);
                break;
            case REDIRECT_TYPE_MINE_CARD:
                result = jumpToMineCard(context);
                break;
            case REDIRECT_TYPE_MINE_ORDER_COUPON:
                result = jumpToMineOrderCoupon(context);
                break;
            case REDIRECT_TYPE_MINE_ORDER_TUANGOU:
                result = jumpToMineOrderTuangou(context);
                break;
            case REDIRECT_TYPE_MINE_CREDIT:
                result = jumpToMineCredit(context);
                break;
            case REDIRECT_TYPE_MINE_COUPON:
                result = jumpToMineCoupon(context);
                break;
            case REDIRECT_TYPE_MINE_TUANGOU:
                result = jumpToMineTuangou(context);
                break;
            // The ticket id comes only from the map's t value; obj is not consulted for this code.
            case REDIRECT_TYPE_MINE_TUANGOU_DETAIL:
                result = jumpToMineTuangouDetail(strT, context, strings);
                break;
            case REDIRECT_TYPE_MINE_MESSAGE:
                result = jumpToMineMessage(context);
                break;
            case REDIRECT_TYPE_MINE_UPDATEPROFILE:
                result = jumpToMineUpdateProfile(context);
                break;
            case REDIRECT_TYPE_CHANGEPWD:
                result = jumpToChangePassword(context);
                break;
            case REDIRECT_TYPE_LOGIN:
                result = jumpToLogin(context);
                break;
            case REDIRECT_TYPE_REGISTER:
                result = jumpToRegister(context);
                break;
            case REDIRECT_TYPE_FORGETPASSWORD_STEP1:
            case REDIRECT_TYPE_FORGETPASSWORD_STEP2:
                result = jumpToForgetPassword(context);
                break;
            // For FILM, obj is taken as the film id. With an empty obj the helper needs both c and
            // f in the map.
            case REDIRECT_TYPE_FILM:
                result = jumpToFilm(obj, context, strings);
                break;
            // Here obj is a plaza id for the summary and a consume id for the detail. Each helper
            // falls back to the map when obj is empty.
            case REDIRECT_TYPE_CONSUME_SUMMARY:
                result = jumpToConsumeSummary(context, obj, strings);
                break;
            case REDIRECT_TYPE_CONSUME_LIST:
                result = jumpToConsumeList(context);
                break;
            case REDIRECT_TYPE_CONSUME_DETAIL:
                result = jumpToConsumeDetail(context, obj, strings);
                break;
        }
        return result;
    }

    /**
     * Passes an empty obj, so detail helpers always take the map path. This is the overload
     * parseString uses, which keeps link-driven routing subject to the plaza check.
     */
    public static boolean jump(Context context,int redirectType, HashMap<String, String> strings)
    {
        return jump(context, redirectType, "", strings);
    }

    /**
     * Overload for fixed pages (help and introduction pages) that need no parameters.
     */
    public static boolean jump(Context context, int redirectType) {
        // With a null map, every helper that needs a w value returns false. INDEX still succeeds
        // by falling back to the current plaza, and the login, about, account and web-view codes
        // need no parameters at all.
        return jump(context, redirectType, "", null);
    }

    /**
     * Handles scanned member-card codes. Returns false when the text is empty or lacks the
     * MEMBER_CARD prefix, so a caller can try another parser next. Once the prefix matches, it
     * always returns true, even if the redirect it makes does not start a screen.
     */
    public static boolean parseMemberCardThenJump(Context context, String result){
        if(TextUtils.isEmpty(result))
        {
            return false;
        }
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        // The prefix match is exact and case-sensitive, including the http scheme, so an https
        // form of the same URL does not match here.
        if(result.startsWith(MEMBER_CARD)){
            paramsMap.put(STRING_CID, result.substring(MEMBER_CARD.length()));
            paramsMap.put(STRING_URL_START, MEMBER_CARD);
            String cid = paramsMap.get(STRING_CID);
            // The && chain short-circuits, so getMemberCard() is dereferenced only when a user is
            // logged in. The own-card screen opens only when the scanned number equals the stored
            // card number. A logged-out user, an empty cid or another person's card all lead to
            // the member-rights web page.
            if(!TextUtils.isEmpty(cid) && Global.getInst().mLoginModel.isLogin() && cid.equals(Global.getInst().mMemberCardModel.getMemberCard().mCardNumber)){
                context.startActivity(MemberCardActivity.buildIntent(context));
            }else{
                jump(context, REDIRECT_TYPE_WEBVIEW_MEMBER, paramsMap);
            }
            // The event is counted for every recognised card code, whichever screen was chosen.
            MobclickAgent.onEvent(context, "MEMBER_CARD");
            return true;
        }
        return false;
    }
    
    /**
     * Handles scanned web links of the two known hosts. The host plus path is handed to
     * parseString with the host as prefix, so paths are matched exactly as in scheme links.
     * Returns false for empty text, unknown hosts or unknown paths.
     */
    public static boolean parseQrCodeThenJump(Context context, String result){
        if(TextUtils.isEmpty(result))
        {
            return false;
        }
        boolean redirectResult = false;
        int index = result.lastIndexOf(M_SERVER_NAME); 
        if(index > -1){
            String value = result.substring(index, result.length());
            redirectResult = parseString(context, value, M_SERVER_NAME);
        }else{
            index = result.lastIndexOf(WWW_SERVER_NAME);
            if(index > -1){
                String value = result.substring(index, result.length());
                redirectResult = parseString(context, value, WWW_SERVER_NAME);
            }else{
                redirectResult = false;
            }
        }
        // Reported for every non-empty input, whether or not a screen was opened.
        MobclickAgent.onEvent(context, "QRCODE");
        return redirectResult;
    }

    /**
     * Routes strings that start with STRING_SCHEME_START, for example push payloads or links from
     * other apps. Routing happens before the analytics event, so the event is sent even when
     * routing returned false. An unrecognised sourceType sends no event.
     */
    public static boolean parseResultThenJump(Context context, String result, int sourceType) throws IllegalArgumentException{
        if(TextUtils.isEmpty(result))
        {
            return false;
        }
        boolean redirectResult = false;
        redirectResult = parseString(context, result, STRING_SCHEME_START);
        switch (sourceType) {
        case REDIRECT_SOURCE_TYPE_PUSH:
            // push
            MobclickAgent.onEvent(context, "PUSH");
            break;
        case REDIRECT_SOURCE_TYPE_QRCODE:
            //qrcode
            MobclickAgent.onEvent(context, "QRCODE");
            break;
        // The SCHEME case has no break and falls into default, which only breaks, so the outcome
        // matches the other cases.
        case REDIRECT_SOURCE_TYPE_SCHEME:
            //scheme outside
            MobclickAgent.onEvent(context, "SCHEME");
        default:
            break;
        }
        return redirectResult;
    }
    
    /**
     * Tries each path constant after preString in a fixed order, and the first match wins. Order
     * matters only where one path prefixes another, as with the two "mine/tuangou" paths. Each
     * branch strips the matched text, builds the map with that text as url_start and calls the
     * three-argument jump. Returns false when no path matches.
     */
    private static boolean parseString(Context context, String str, String preString) {
        boolean redirectResult = false;
        if(str.startsWith(preString+INDEX)){
            // The remainder still starts with "/" when the link has parameters. parseParams strips
            // that slash before splitting, for example "/w12" gives w = "12".
            str = str.substring((preString+INDEX).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+INDEX);
            redirectResult = jump(context, REDIRECT_TYPE_INDEX, paramsMap);
        }else if(str.startsWith(preString+ACTIVITY_INDEX)){
            str = str.substring((preString+ACTIVITY_INDEX).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+ACTIVITY_INDEX);
            redirectResult = jump(context, REDIRECT_TYPE_ACTIVITY_INDEX, paramsMap);
        }else if(str.startsWith(preString+ACTIVITY_DETAIL)){
            str = str.substring((preString+ACTIVITY_DETAIL).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+ACTIVITY_DETAIL);
            redirectResult = jump(context, REDIRECT_TYPE_ACTIVITY_DETAIL, paramsMap);
        }else if(str.startsWith(preString+COUPON_INDEX)){
            str = str.substring((preString+COUPON_INDEX).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+COUPON_INDEX);
            redirectResult = jump(context, REDIRECT_TYPE_COUPON_INDEX, paramsMap);
        }else if(str.startsWith(preString+COUPON_DETAIL)){
            str = str.substring((preString+COUPON_DETAIL).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+COUPON_DETAIL);
            redirectResult = jump(context, REDIRECT_TYPE_COUPON_DETAIL, paramsMap);
        }else if(str.startsWith(preString+COUPON_STORELIST)){
            str = str.substring((preString+COUPON_STORELIST).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+COUPON_STORELIST);
            redirectResult = jump(context, REDIRECT_TYPE_COUPON_STORELIST, paramsMap);
        }else if(str.startsWith(preString+STORE_INDEX)){
            str = str.substring((preString+STORE_INDEX).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+STORE_INDEX);
            redirectResult = jump(context, REDIRECT_TYPE_STORE_INDEX, paramsMap);
        }else if(str.startsWith(preString+STORE_DETAIL)){
            str = str.substring((preString+STORE_DETAIL).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+STORE_DETAIL);
            redirectResult = jump(context, REDIRECT_TYPE_STORE_DETAIL, paramsMap);
        }else if(str.startsWith(preString+PRODUCT_INDEX)){
            str = str.substring((preString+PRODUCT_INDEX).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+PRODUCT_INDEX);
            redirectResult = jump(context, REDIRECT_TYPE_PRODUCT_INDEX, paramsMap);
        }else if(str.startsWith(preString+PRODUCT_DETAIL)){
            str = str.substring((preString+PRODUCT_DETAIL).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+PRODUCT_DETAIL);
            redirectResult = jump(context, REDIRECT_TYPE_PRODUCT_DETAIL, paramsMap);
        }else if(str.startsWith(preString+CANYIN_INDEX)){
            str = str.substring((preString+CANYIN_INDEX).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+CANYIN_INDEX);
            redirectResult = jump(context, REDIRECT_TYPE_CANYIN_INDEX, paramsMap);
        }else if(str.startsWith(preString+TUANGOU_CANYIN_INDEX)){
            str = str.substring((preString+TUANGOU_CANYIN_INDEX).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+TUANGOU_CANYIN_INDEX);
            redirectResult = jump(context, REDIRECT_TYPE_TUANGOU_CANYIN_INDEX, paramsMap);
        }else if(str.startsWith(preString+TUANGOU_CANYIN_DETAIL)){
            str = str.substring((preString+TUANGOU_CANYIN_DETAIL).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+TUANGOU_CANYIN_DETAIL);
            redirectResult = jump(context, REDIRECT_TYPE_TUANGOU_CANYIN_DETAIL, paramsMap);
        }else if(str.startsWith(preString+COUPON_CANYIN_INDEX)){
            str = str.substring((preString+COUPON_CANYIN_INDEX).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+COUPON_CANYIN_INDEX);
            redirectResult = jump(context, REDIRECT_TYPE_COUPON_CANYIN_INDEX, paramsMap);
        }else if(str.startsWith(preString+CANYIN_CANTING_DETAIL)){
            str = str.substring((preString+CANYIN_CANTING_DETAIL).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+CANYIN_CANTING_DETAIL);
            redirectResult = jump(context, REDIRECT_TYPE_CANYIN_CANGUAN_DETAIL, paramsMap);
        }else if(str.startsWith(preString+CANYIN_CAIDAN_DETAIL)){
            str = str.substring((preString+CANYIN_CAIDAN_DETAIL).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+CANYIN_CAIDAN_DETAIL);
            redirectResult = jump(context, REDIRECT_TYPE_CANYIN_CAIDAN_DETAIL, paramsMap);
        }else if(str.startsWith(preString+CANYIN_WAIMAI_DETAIL)){
            str = str.substring((preString+CANYIN_WAIMAI_DETAIL).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+CANYIN_WAIMAI_DETAIL);
            redirectResult = jump(context, REDIRECT_TYPE_CANYIN_WAIMAI_DETAIL, paramsMap);
        }else if(str.startsWith(preString+ABOUT)){
            str = str.substring((preString+ABOUT).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+ABOUT);
            redirectResult = jump(context, REDIRECT_TYPE_ABOUT, paramsMap);
        }else if(str.startsWith(preString+TERMS)){
            str = str.substring((preString+TERMS).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+TERMS);
            redirectResult = jump(context, REDIRECT_TYPE_TEAMS, paramsMap);
        }else if(str.startsWith(preString+DOWNLOAD)){
            str = str.substring((preString+DOWNLOAD).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+DOWNLOAD);
            redirectResult = jump(context, REDIRECT_TYPE_DOWNLOAD, paramsMap);
        }else if(str.startsWith(preString+WEBVIEW_HELP)){
            str = str.substring((preString+WEBVIEW_HELP).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+WEBVIEW_HELP);
            redirectResult = jump(context, REDIRECT_TYPE_WEBVIEW_HELP, paramsMap);
        }else if(str.startsWith(preString+WEBVIEW_PROTOCOL)){
            str = str.substring((preString+WEBVIEW_PROTOCOL).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+WEBVIEW_PROTOCOL);
            redirectResult = jump(context, REDIRECT_TYPE_WEBVIEW_PROTOCOL, paramsMap);
        }else if(str.startsWith(preString+WEBVIEW_MEMBER)){
            str = str.substring((preString+WEBVIEW_MEMBER).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+WEBVIEW_MEMBER);
            redirectResult = jump(context, REDIRECT_TYPE_WEBVIEW_MEMBER, paramsMap);
        }else if(str.startsWith(preString+WEBVIEW_UPGRADE)){
            str = str.substring((preString+WEBVIEW_UPGRADE).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+WEBVIEW_UPGRADE);
            redirectResult = jump(context, REDIRECT_TYPE_WEBVIEW_UPGRADE, paramsMap);
        }else if(str.startsWith(preString+WEBVIEW_TUANGOU_DETAIL)){
            str = str.substring((preString+WEBVIEW_TUANGOU_DETAIL).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+WEBVIEW_TUANGOU_DETAIL);
            redirectResult = jump(context, REDIRECT_TYPE_WEBVIEW_TUANGOU_DETAIL, paramsMap);
        }else if(str.startsWith(preString+MINE_CARD)){
            str = str.substring((preString+MINE_CARD).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+MINE_CARD);
            redirectResult = jump(context, REDIRECT_TYPE_MINE_CARD, paramsMap);
        }else if(str.startsWith(preString+MINE_ORDER_COUPON)){
            str = str.substring((preString+MINE_ORDER_COUPON).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+MINE_ORDER_COUPON);
            redirectResult = jump(context, REDIRECT_TYPE_MINE_ORDER_COUPON, paramsMap);
        }else if(str.startsWith(preString+MINE_ORDER_TUANGOU)){
            str = str.substring((preString+MINE_ORDER_TUANGOU).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+MINE_ORDER_TUANGOU);
            redirectResult = jump(context, REDIRECT_TYPE_MINE_ORDER_TUANGOU, paramsMap);
        }else if(str.startsWith(preString+MINE_CREDIT)){
            str = str.substring((preString+MINE_CREDIT).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+MINE_CREDIT);
            redirectResult = jump(context, REDIRECT_TYPE_MINE_CREDIT, paramsMap);
        }else if(str.startsWith(preString+MINE_COUPON)){
            str = str.substring((preString+MINE_COUPON).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+MINE_COUPON);
            redirectResult = jump(context, REDIRECT_TYPE_MINE_COUPON, paramsMap);
        }else if(str.equals(preString+MINE_TUANGOU)){
            str = str.substring((preString+MINE_TUANGOU).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+MINE_TUANGOU);
            redirectResult = jump(context, REDIRECT_TYPE_MINE_TUANGOU, paramsMap);
        }else if(str.startsWith(preString+MINE_TUANGOU_DETAIL)){
            str = str.substring((preString+MINE_TUANGOU_DETAIL).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+MINE_TUANGOU_DETAIL);
            redirectResult = jump(context, REDIRECT_TYPE_MINE_TUANGOU_DETAIL, paramsMap);
        }else if(str.startsWith(preString+MINE_MESSAGE)){
            str = str.substring((preString+MINE_MESSAGE).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+MINE_MESSAGE);
            redirectResult = jump(context, REDIRECT_TYPE_MINE_MESSAGE, paramsMap);
        }else if(str.startsWith(preString+MINE_UPDATEPROFILE)){
            str = str.substring((preString+MINE_UPDATEPROFILE).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+MINE_UPDATEPROFILE);
            redirectResult = jump(context, REDIRECT_TYPE_MINE_UPDATEPROFILE, paramsMap);
        }else if(str.startsWith(preString+CHANGEPWD)){
            str = str.substring((preString+CHANGEPWD).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+CHANGEPWD);
            redirectResult = jump(context, REDIRECT_TYPE_CHANGEPWD, paramsMap);
        }else if(str.startsWith(preString+LOGIN)){
            str = str.substring((preString+LOGIN).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+LOGIN);
            redirectResult = jump(context, REDIRECT_TYPE_LOGIN, paramsMap);
        }else if(str.startsWith(preString+REGISTER)){
            str = str.substring((preString+REGISTER).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+REGISTER);
            redirectResult = jump(context, REDIRECT_TYPE_REGISTER, paramsMap);
        }else if(str.startsWith(preString+FORGETPASSWORD_STEP1)){
            str = str.substring((preString+FORGETPASSWORD_STEP1).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+FORGETPASSWORD_STEP1);
            redirectResult = jump(context, REDIRECT_TYPE_FORGETPASSWORD_STEP1, paramsMap);
        }else if(str.startsWith(preString+FORGETPASSWORD_STEP2)){
            str = str.substring((preString+FORGETPASSWORD_STEP2).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+FORGETPASSWORD_STEP2);
            redirectResult = jump(context, REDIRECT_TYPE_FORGETPASSWORD_STEP2, paramsMap);
        }else if(str.startsWith(preString+LOGOUT)){
            str = str.substring((preString+LOGOUT).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+LOGOUT);
            redirectResult = jump(context, REDIRECT_TYPE_LOGOUT, paramsMap);
        }else if(str.startsWith(preString+FILM_DETAIL)){
            str = str.substring((preString+FILM_DETAIL).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+FILM_DETAIL);
            redirectResult = jump(context, REDIRECT_TYPE_FILM, paramsMap);
        }else if(str.startsWith(preString+MINE_CONSUME_SUMMARY)){
            str = str.substring((preString+MINE_CONSUME_SUMMARY).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+MINE_CONSUME_SUMMARY);
            redirectResult = jump(context, REDIRECT_TYPE_CONSUME_SUMMARY, paramsMap);
        }else if(str.startsWith(preString+MINE_CONSUME_LIST)){
            str = str.substring((preString+MINE_CONSUME_LIST).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+MINE_CONSUME_LIST);
            redirectResult = jump(context, REDIRECT_TYPE_CONSUME_LIST, paramsMap);
        }else if(str.startsWith(preString+MINE_CONSUME_DETAIL)){
            str = str.substring((preString+MINE_CONSUME_DETAIL).length());
            HashMap<String, String> paramsMap = parseParams(str, preString+MINE_CONSUME_DETAIL);
            redirectResult = jump(context, REDIRECT_TYPE_CONSUME_DETAIL, paramsMap);
        }
        return redirectResult;
    }

    /**
     * Turns a remainder such as "/w12-s345/" into {url_start=urlStart, w=12, s=345}. An empty or
     * all-slash remainder gives an empty map, without url_start, which helpers read as "no
     * parameters".
     */
    private static HashMap<String, String> parseParams(String str, String urlStart) {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        if(TextUtils.isEmpty(str))
        {
            return paramsMap;
        }
        // Trailing slashes are stripped so that "…/w12/" yields w = "12" rather than "12/". Leading
        // slashes are removed too, so the first segment starts with its key letter.
        while (str.endsWith("/")) {
            str = str.substring(0, str.length()-1);
        }
        while (str.startsWith("/")) {
            str = str.substring(1);
        }
        // A remainder made only of slashes ends up here, so "store/detail/" yields an empty map
        // just like "store/detail".
        if(TextUtils.isEmpty(str)){
            return paramsMap;
        }
        // url_start goes in before splitting. A remainder like "x9", whose segment has no known
        // key, still gives a non-empty map, and helpers then fail on the missing w instead of on
        // an empty map.
        paramsMap.put(STRING_URL_START, urlStart);
        // String.split takes a regex, but a lone "-" is literal. Values therefore cannot contain
        // "-". Empty segments from "w1--s2" match no key and are skipped, and trailing empty
        // strings are dropped by split.
        String[] strs = str.split(STRING_BAR);
        // Segments with an unknown or upper-case first letter are ignored. A repeated key keeps
        // the later value ("w1-w2" gives w = 2), and a bare key gives an empty value ("w" gives w
        // = "").
        for(int i=0; i<strs.length;i++){
            // Only the first character is tested, so a segment "store12" is read as s = "tore12".
            // The keys are single letters that do not overlap, so the order of these tests changes
            // nothing.
            if(strs[i].startsWith(STRING_C)){
                String c = strs[i].substring(STRING_C.length());
                paramsMap.put(STRING_C, c);
            }else if(strs[i].startsWith(STRING_D)){
                String s = strs[i].substring(STRING_D.length());
                paramsMap.put(STRING_D, s);
            }else if(strs[i].startsWith(STRING_M)){
                String s = strs[i].substring(STRING_M.length());
                paramsMap.put(STRING_M, s);
            }else if(strs[i].startsWith(STRING_P)){
                String s = strs[i].substring(STRING_P.length());
                paramsMap.put(STRING_P, s);
            }else if(strs[i].startsWith(STRING_S)){
                String s = strs[i].substring(STRING_S.length());
                paramsMap.put(STRING_S, s);
            }else if(strs[i].startsWith(STRING_T)){
                String s = strs[i].substring(STRING_T.length());
                paramsMap.put(STRING_T, s);
            }else if(strs[i].startsWith(STRING_W)){
                String s = strs[i].substring(STRING_W.length());
                paramsMap.put(STRING_W, s);
            }else if(strs[i].startsWith(STRING_A)){
                String s = strs[i].substring(STRING_A.length());
                paramsMap.put(STRING_A, s);
            }else if(strs[i].startsWith(STRING_O)){
                String s = strs[i].substring(STRING_O.length());
                paramsMap.put(STRING_O, s);
            }else if(strs[i].startsWith(STRING_F)){
                String s = strs[i].substring(STRING_F.length());
                paramsMap.put(STRING_F, s);
            }
        }
        return paramsMap;
    }

    /**
     * Public entry for store lists. Category 0 opens the general store detail and 1 the dining
     * store detail; any other category returns false without starting anything. storeId is passed
     * as obj with a null map, so there is no plaza comparison, and an empty storeId returns false.
     */
    public static boolean jumpToStoreDetail(Context context, String storeId, int categoryId) {
        if (0 == categoryId) {
            return jump(context, REDIRECT_TYPE_STORE_DETAIL, storeId, null);
        } else if (1 == categoryId) {
            return jump(context, REDIRECT_TYPE_CANYIN_CANGUAN_DETAIL, storeId, null);
        } else {
            return false;
        }
    }

    /**
     * Opens the URL with ACTION_VIEW in whatever app handles it. Returns false for an empty URL.
     * It also returns false when ActivityNotFoundException (no app for the URI) or
     * NullPointerException is thrown, so callers get false instead of a crash.
     */
    private static boolean jumpToWeb(Context context, String str){
        boolean result = false;
        if(TextUtils.isEmpty(str))
        {
            return result;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Most startActivity calls in this class first add FLAG_ACTIVITY_NEW_TASK when the context
        // is MainApp. Android requires that flag whenever startActivity runs on a context that is
        // not an Activity.
        if(context instanceof MainApp)
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try{
            intent.setData(Uri.parse(str));
            context.startActivity(intent);
            result = true;
        }catch(NullPointerException e){

        }catch(ActivityNotFoundException e){

        }
        return result;
    }
    
    /**
     * Opens the URL in the app's own AppBrowser. Only an empty URL gives false; otherwise the
     * method returns true once startActivity returns.
     */
    private static boolean jumpToWebInside(Context context, String str){
        boolean result = false;
        if(TextUtils.isEmpty(str))
        {
            return result;
        }
        Intent intent = AppBrowser.buildIntent(context, str, null, null);
        if(context instanceof MainApp)
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        result = true;
        return result;
    }
    
    /**
     * Opens the code scanner. It takes no parameters and always returns true.
     */
    private static boolean jumpToAppScan(Context context){
        Intent intent = AppScanCode.buildIntent(context);
        if(context instanceof MainApp)
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * Home-tab handler. Unlike the other index handlers it does not require a w value: it falls
     * back to the current plaza and returns false only when both are empty.
     */
    private static boolean jumpToIndex(String strW, String plazaId, Context context,
            HashMap<String, String> strings){
        String plazaIdOutside = strW;
        // When a non-empty map is present, w is read from it directly. Since jump derived strW
        // from the same map, this gives the same value, null included.
        if (strings != null && !strings.isEmpty()) {
            plazaIdOutside = strings.get(STRING_W);
        }
        // Same plaza: Home opens on its index tab with no plaza switch.
        if(!TextUtils.isEmpty(plazaIdOutside) && plazaIdOutside.equals(plazaId)){
            Intent intent = Home.buildIntent(context,
                    R.id.rb_tab_index);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }else{
            // A missing w is replaced by the current plaza id. The flow still goes through
            // OutsideLinkChangePlazaDialogActivity with that id instead of opening Home directly.
            if(TextUtils.isEmpty(plazaIdOutside)){
                plazaIdOutside = plazaId;
            }
            // The method's only false path: no w in the link and no current plaza id.
            if(TextUtils.isEmpty(plazaIdOutside)){
                return false;
            }
            Bundle b = new Bundle();
            // Home's tab travels as "tabIndex" in the Bundle, together with Home's class name,
            // instead of being passed to Home.buildIntent.
            b.putInt("tabIndex", R.id.rb_tab_index);
            Intent it = OutsideLinkChangePlazaDialogActivity.buildIntent(context, plazaIdOutside,
                    Home.class.getName(), b);
            if(context instanceof MainApp)
            {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(it);
        }
        return true;
    }

    /**
     * Returns true only when the map holds a non-empty w. Same plaza opens Home on the activity
     * tab; another plaza goes through the change-plaza activity with that tab in the Bundle. With
     * no w there is no fallback to the current plaza.
     */
    private static boolean jumpToActivityIndex(String strW, String plazaId,
                                               Context context, HashMap<String, String> strings){
        boolean result = false;
        if (strings != null && !strings.isEmpty()) {
            String plazaIdOutside = strings.get(STRING_W);
            if(!TextUtils.isEmpty(plazaIdOutside)){
                if(plazaIdOutside.equals(plazaId)){
                    Intent intent = Home.buildIntent(context,R.id.rb_tab_activity);
                    if(context instanceof MainApp)
                    {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }else{
                    Bundle b = new Bundle();
                    b.putInt("tabIndex", R.id.rb_tab_activity);
                    Intent it = OutsideLinkChangePlazaDialogActivity.buildIntent(context, plazaIdOutside, Home.class.getName(), b);
                    if(context instanceof MainApp)
                    {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(it);
                }
                result = true;
            }
        }
        return result;
    }

    /**
     * A direct id in urlStart (jump's obj) opens ActivityDetail regardless of plaza. Otherwise the
     * map must hold a non-empty w and the activity id comes from a, passed as found even when
     * null. With neither, the result is false.
     */
    private static boolean jumpToActivityDetail(String strW, String plazaId, String strC,
                                                String urlStart,
                                                Context context, HashMap<String, String> strings){
        boolean result = true;
        if(!TextUtils.isEmpty(urlStart)){
            Intent intent = ActivityDetail.buildIntent(context, urlStart);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }else if(strings != null && !strings.isEmpty()){
            String plazaIdOutside = strings.get(STRING_W);
            String acviityIdOutside = strings.get(STRING_A);
            if(!TextUtils.isEmpty(plazaIdOutside)){
                if(plazaIdOutside.equals(plazaId)){
                    Intent intent = ActivityDetail.buildIntent(context, acviityIdOutside);
                    if(context instanceof MainApp)
                    {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }else{
                    // The activity id is carried under "activityId" next to ActivityDetail's class
                    // name.
                    Bundle b = new Bundle();
                    b.putString("activityId", acviityIdOutside);
                    Intent it = OutsideLinkChangePlazaDialogActivity.buildIntent(context,plazaIdOutside,
                            ActivityDetail.class.getName(), b);
                    if(context instanceof MainApp)
                    {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(it);
                }
            }else{
                result = false;
            }
        }else{
            result = false;
        }
        return result;
    }

    /**
     * Same pattern as the activity index, targeting Home's coupon tab. It returns true only with a
     * non-empty w.
     */
    private static boolean jumpToCouponIndex(String strW, String plazaId,
                                             Context context, HashMap<String, String> strings){
        boolean result = false;
        if (strings != null && !strings.isEmpty()) {
            String plazaIdOutside = strings.get(STRING_W);
            if(!TextUtils.isEmpty(plazaIdOutside)){
                if(plazaIdOutside.equals(plazaId)){
                    Intent intent = Home.buildIntent(context,R.id.rb_tab_coupon);
                    if(context instanceof MainApp)
                    {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }else{
                    Bundle b = new Bundle();
                    b.putInt("tabIndex", R.id.rb_tab_coupon);
                    Intent it = OutsideLinkChangePlazaDialogActivity.buildIntent(context,
                            plazaIdOutside, Home.class.getName(), b);
                    if(context instanceof MainApp)
                    {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(it);
                }
                result = true;
            }
        }
        return result;
    }

    /**
     * Serves both coupon detail and coupon store-list links. A direct id in urlStart wins;
     * otherwise w is required and the coupon id comes from c. In the other-plaza case that id is
     * carried as "couponid".
     */
    private static boolean jumpToCouponDetail(String strW, String plazaId, String strC,
                                              String urlStart,Context context, HashMap<String, String> strings){
        boolean result = true;
        if(!TextUtils.isEmpty(urlStart)){
            Intent intent = CouponDetail.buildIntent(context, urlStart);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }else if(strings != null && !strings.isEmpty()){
            String plazaIdOutside = strings.get(STRING_W);
            String couponIdOutSide = strings.get(STRING_C);
            if(!TextUtils.isEmpty(plazaIdOutside)){
                if(plazaIdOutside.equals(plazaId)){
                    Intent intent = CouponDetail.buildIntent(context, couponIdOutSide);
                    if(context instanceof MainApp)
                    {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }else{
                    Bundle b = new Bundle();
                    b.putString("couponid", couponIdOutSide);
                    Intent it = OutsideLinkChangePlazaDialogActivity.buildIntent(context,plazaIdOutside,
                            CouponDetail.class.getName(), b);
                    if(context instanceof MainApp)
                    {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(it);
                }
            }else{
                result = false;
            }
        }else{
            result = false;
        }
        return result;
    }
    
    /**
     * Opens StoreList, which takes no arguments, so the other-plaza Bundle stays empty and only
     * the class name travels. It returns true only with a non-empty w.
     */
    private static boolean jumpToStoreIndex(String strW, String plazaId,String strT,
                                            Context context, HashMap<String, String> strings){
        boolean result = false;
        if (strings != null && !strings.isEmpty()) {
            String plazaIdOutside = strings.get(STRING_W);
            String storeTypeStr = strings.get(STRING_T);
            if(!TextUtils.isEmpty(plazaIdOutside)){
                if(plazaIdOutside.equals(plazaId)){
                    Intent intent = StoreList.buildIntent(context);
                    if(context instanceof MainApp)
                    {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }else{
                    Bundle b = new Bundle();
                    Intent it = OutsideLinkChangePlazaDialogActivity.buildIntent(context, plazaIdOutside,
                            StoreList.class.getName(), b);
                    if(context instanceof MainApp)
                    {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(it);
                }
                result = true;
            }
        }
        return result;
    }

    /**
     * A direct id in urlStart opens StoreDetail at once. Otherwise w decides between opening it
     * now or after a plaza change, with the store id from s carried as "storeId". With no w it
     * returns false.
     */
    private static boolean jumpToStoreDetail(String strW, String plazaId, String strS,
                                             String strT, String urlStart,Context context, HashMap<String, String> strings){
        boolean result = true;
        if(!TextUtils.isEmpty(urlStart)){
            context.startActivity(StoreDetail.buildIntent(context, urlStart));
        }else if(strings != null && !strings.isEmpty()){
            String plazaIdOutside = strings.get(STRING_W);
            String storeIdOutSide = strings.get(STRING_S);
            String storeTypeStr = strings.get(STRING_T);
            if(!TextUtils.isEmpty(plazaIdOutside)){
                if(plazaIdOutside.equals(plazaId)){
                    Intent intent = StoreDetail.buildIntent(context, storeIdOutSide);
                    if(context instanceof MainApp)
                    {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }else{
                    Bundle b = new Bundle();
                    b.putString("storeId", storeIdOutSide);
                    Intent it = OutsideLinkChangePlazaDialogActivity.buildIntent(context,
                            plazaIdOutside,
                            StoreDetail.class.getName(), b);
                    if(context instanceof MainApp)
                    {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(it);
                }
            }else{
                result = false;
            }
        }else{
            result = false;
        }
        return result;
    }
    
    /**
     * Opens PlazaProductList, with an empty Bundle for the other-plaza case. It returns true only
     * with a non-empty w.
     */
    private static boolean jumpToProductIndex(String strW, String plazaId,
                                              Context context, HashMap<String, String> strings){
        boolean result = false;
        if (strings != null && !strings.isEmpty()) {
            String plazaIdOutside = strings.get(STRING_W);
            if(!TextUtils.isEmpty(plazaIdOutside)){
                if(plazaIdOutside.equals(plazaId)){
                    Intent intent = PlazaProductList.buildIntent(context);
                    if(context instanceof MainApp)
                    {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }else{
                    Bundle b = new Bundle();
                    Intent it = OutsideLinkChangePlazaDialogActivity.buildIntent(context,
                            plazaIdOutside, PlazaProductList.class.getName(), b);
                    if(context instanceof MainApp)
                    {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(it);
                }
                result = true;
            }
        }
        return result;
    }

    /**
     * A direct id in urlStart wins. Otherwise the product id comes from p and is carried as
     * "productId" when the plaza differs. It returns false without a w.
     */
    private static boolean jumpToProductDetail(String strW, String plazaId, String strP,
                                               String urlStart, Context context, HashMap<String, String> strings){
        boolean result = true;
        if(!TextUtils.isEmpty(urlStart)){
            context.startActivity(ProductDetail.buildIntent(context, urlStart));
        }else if(strings != null && !strings.isEmpty()){
            String plazaIdOutside = strings.get(STRING_W);
            String productIdOutSide = strings.get(STRING_P);
            if(!TextUtils.isEmpty(plazaIdOutside)){
                if(plazaIdOutside.equals(plazaId)){
                    Intent in = ProductDetail.buildIntent(context, productIdOutSide);
                    if(context instanceof MainApp)
                    {
                        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(in);
                }else{
                    Bundle b = new Bundle();
                    b.putString("productId", productIdOutSide);
                    Intent it = OutsideLinkChangePlazaDialogActivity.buildIntent(context,plazaIdOutside,
                            ProductDetail.class.getName(), b);
                    if(context instanceof MainApp)
                    {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(it);
                }
            }else{
                result = false;
            }
        }else{
            result = false;
        }
        return result;
    }

    /**
     * Home's food tab, chosen by the same w comparison as the other index handlers. Returns true
     * only with a non-empty w.
     */
    private static boolean jumpToCanyinIndex(String strW, String plazaId,
                                             Context context, HashMap<String, String> strings){
        boolean result = false;
        if (strings != null && !strings.isEmpty()) {
            String plazaIdOutside = strings.get(STRING_W);
            if(!TextUtils.isEmpty(plazaIdOutside)){
                if(plazaIdOutside.equals(plazaId)){
                    Intent intent = Home.buildIntent(context,R.id.rb_tab_food);
                    if(context instanceof MainApp)
                    {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }else{
                    Bundle b = new Bundle();
                    b.putInt("tabIndex", R.id.rb_tab_food);
                    Intent it = OutsideLinkChangePlazaDialogActivity.buildIntent(context,
                            plazaIdOutside, Home.class.getName(), b);
                    if(context instanceof MainApp)
                    {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(it);
                } 
                result = true;
            }
        }
        return result;
    }

    /**
     * Same plaza opens Home through buildIntentForFood on the deal sub-tab. For another plaza the
     * Bundle carries both levels: tabIndex set to the food tab and tabFoodIndex set to the deal
     * tab. It returns true only with a non-empty w.
     */
    private static boolean jumpToTuangouCanyinIndex(String strW, String plazaId, String strP,
                                                    Context context, HashMap<String, String> strings){
        boolean result = false;
        if (strings != null && !strings.isEmpty()) {
            String plazaIdOutside = strings.get(STRING_W);
            String pageIndex = strings.get(STRING_P);
            if(!TextUtils.isEmpty(plazaIdOutside)){
                if(plazaIdOutside.equals(plazaId)){
                    Intent intent = Home.buildIntentForFood(context,R.id.rb_tab_deal);
                    if(context instanceof MainApp)
                    {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }else{
                    Bundle b = new Bundle();
                    b.putInt("tabIndex", R.id.rb_tab_food);
                    b.putInt("tabFoodIndex", R.id.rb_tab_deal);
                    Intent it = OutsideLinkChangePlazaDialogActivity.buildIntent(context,
                            plazaIdOutside, Home.class.getName(), b);
                    if(context instanceof MainApp)
                    {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(it);
                }
                result = true;
            }
        }
        return result;
    }

    /**
     * Deal detail. A direct id in urlStart wins; otherwise the deal id from d is used, carried as
     * "dealId" across a plaza change. It returns false without a w.
     */
    private static boolean jumpToTuangouCanyinDetail(String strW,String plazaId, String strD,
                                                     String urlStart, Context context, HashMap<String, String> strings){
        boolean result = true;
        if(!TextUtils.isEmpty(urlStart)){
            context.startActivity(DealDetail.buildIntent(context, urlStart));
        }else if(strings != null && !strings.isEmpty()){
            String plazaIdOutside = strings.get(STRING_W);
            String dealIdOutside = strings.get(STRING_D);
            if(!TextUtils.isEmpty(plazaIdOutside)){
                if(plazaIdOutside.equals(plazaId)){
                    Intent intent = DealDetail.buildIntent(context, dealIdOutside);
                    if(context instanceof MainApp)
                    {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }else{
                    Bundle b = new Bundle();
                    b.putString("dealId", dealIdOutside);
                    Intent it = OutsideLinkChangePlazaDialogActivity.buildIntent(context,plazaIdOutside,
                            DealDetail.class.getName(), b);
                    if(context instanceof MainApp)
                    {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(it);
                }
            }else{
                result = false;
            }
        }else{
            result = false;
        }
        return result;
    }
    
    /**
     * Dining store detail, the food package's StoreDetail. It is written fully qualified because
     * the simple name StoreDetail already refers to the imported general store screen. The id
     * comes from urlStart or from s, carried as "storeId".
     */
    private static boolean jumpToCanyinCanguanDetail(String strW, String plazaId, String strS,
                                                     String urlStart, Context context, HashMap<String, String> strings){
        boolean result = true;
        if(!TextUtils.isEmpty(urlStart)){
            Intent intent = com.mirero.app.wanhui.food.StoreDetail.buildIntent(context, urlStart);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }else if(strings != null && !strings.isEmpty()){
            String plazaIdOutside = strings.get(STRING_W);
            String storeIdOutside = strings.get(STRING_S);
            if(!TextUtils.isEmpty(plazaIdOutside)){
                if(plazaIdOutside.equals(plazaId)){
                    Intent intent = com.mirero.app.wanhui.food.StoreDetail.buildIntent(context, storeIdOutside);
                    if(context instanceof MainApp)
                    {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }else{
                    Bundle b = new Bundle();
                    b.putString("storeId", storeIdOutside);
                    Intent it = OutsideLinkChangePlazaDialogActivity.buildIntent(context,plazaIdOutside,
                            com.mirero.app.wanhui.food.StoreDetail.class.getName(), b);
                    if(context instanceof MainApp)
                    {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(it);
                }
            }else{
                result = false;
            }
        }else{
            result = false;
        }
        return result;
    }

    /**
     * Like the group-buy index, but it selects the coupon sub-tab of the food section; the Bundle
     * sets tabIndex to food and tabFoodIndex to coupon. It returns true only with a non-empty w.
     */
    private static boolean jumpToCouponCanyinIndex(String strW, String plazaId,String strP,
            Context context, HashMap<String, String> strings){
        boolean result = false;
        if (strings != null && !strings.isEmpty()) {
            String plazaIdOutside = strings.get(STRING_W);
            String pageIndex = strings.get(STRING_P);
            if(!TextUtils.isEmpty(plazaIdOutside)){
                if(plazaIdOutside.equals(plazaId)){
                    Intent intent = Home.buildIntentForFood(context,R.id.rb_tab_coupon);
                    if(context instanceof MainApp)
                    {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }else{
                    Bundle b = new Bundle();
                    b.putInt("tabIndex", R.id.rb_tab_food);
                    b.putInt("tabFoodIndex", R.id.rb_tab_coupon);
                    Intent it = OutsideLinkChangePlazaDialogActivity.buildIntent(context,plazaIdOutside,
                            Home.class.getName(), b);
                    if(context instanceof MainApp)
                    {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(it);
                }
                result = true;
            }
        }
        return result;
    }
    
    /**
     * Menu handler. It opens AllDishes for the store in s, or carries "storeid" plus typedishes 2
     * through the plaza change. The result becomes true only when w is non-empty.
     */
    private static boolean jumpToCanyinCaidanDetail(String strW,String plazaId, String strS,
            String strM, Context context, HashMap<String, String> strings){
        boolean result = false;
        if (strings != null && !strings.isEmpty()) {
            String plazaIdOutside = strings.get(STRING_W);
            String storeOutside = strings.get(STRING_S);
            String typePageOutside = strings.get(STRING_M);
            if(!TextUtils.isEmpty(plazaIdOutside)){
                if(plazaIdOutside.equals(plazaId)){
                    Intent intent = AllDishes.buildIntent(context, storeOutside);
                    if(context instanceof MainApp)
                    {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }else{
                    Bundle b = new Bundle();
                    b.putString("storeid", storeOutside);
                    b.putInt("typedishes", 2);
                    Intent it = OutsideLinkChangePlazaDialogActivity.buildIntent(context, plazaIdOutside,
                            AllDishes.class.getName(), b);
                    if(context instanceof MainApp)
                    {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(it);
                }
                result = true;
            }
        } 
        return result;
    }

    /**
     * Takeaway handler. It opens TakeOutDishes for the store in s with an empty phone value.
     * Across a plaza change the Bundle holds "storeid", an empty "takeouttel" and typedishes 1.
     * result starts true, but every path that starts nothing sets it to false.
     */
    private static boolean jumpToCanyinWaimaiDetail(String strW, String plazaId, String strS,
                                                    String strM, Context context, HashMap<String, String> strings){
        boolean result = true;
        if (strings != null && !strings.isEmpty()) {
            String plazaIdOutside = strings.get(STRING_W);
            String storeOutside = strings.get(STRING_S);
            String typePageOutside = strings.get(STRING_M);
            if(!TextUtils.isEmpty(plazaIdOutside)){
                if(plazaIdOutside.equals(plazaId)){
                    Intent intent = TakeOutDishes.buildIntent(context, storeOutside,"");
                    if(context instanceof MainApp)
                    {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }else{
                    Bundle b = new Bundle();
                    b.putString("storeid", storeOutside);
                    b.putString("takeouttel", "");
                    b.putInt("typedishes", 1);
                    Intent it = OutsideLinkChangePlazaDialogActivity.buildIntent(context, plazaIdOutside,
                            TakeOutDishes.class.getName(), b);
                    if(context instanceof MainApp)
                    {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(it);
                }
            }else{
                result = false;
            }
        }else{
            result = false;
        }
        return result;
    }
    
    /**
     * Opens the About screen. It takes no parameters and always returns true.
     */
    private static boolean jumpToAbout(Context context){
        Intent intent = About.buildIntent(context);
        if(context instanceof MainApp)
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * The login-gate pattern shared by the account handlers below. A logged-in user gets the
     * target screen directly. Otherwise Login receives the target class name and a Bundle with the
     * extras the target's buildIntent would have received. Both paths start a screen, so the
     * result is always true.
     */
    private static boolean jumpToMineCard(Context context){
        Intent intent = null;
        if(Global.getInst().mLoginModel.isLogin()){
            intent = MemberCardActivity.buildIntent(context);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }else{
            Bundle bundle = new Bundle();
            intent = Login.buildIntent(context, MemberCardActivity.class.getName(), bundle);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return true;
    }

    /**
     * The order tab goes to OrderManager.buildIntent when logged in, and is carried as
     * "orderIndex" through Login otherwise.
     */
    private static boolean jumpToMineOrderCoupon(Context context){
        Intent intent = null;
        if(Global.getInst().mLoginModel.isLogin()){
            intent = OrderManager.buildIntent(context, R.id.rb_tab_coupon_order);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }else{
            Bundle bundle = new Bundle();
            bundle.putInt("orderIndex", R.id.rb_tab_coupon_order);
            intent = Login.buildIntent(context, OrderManager.class.getName(), bundle);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return true;
    }
    
    /**
     * Same gate as the coupon orders, selecting the deal-order tab under the same "orderIndex"
     * key.
     */
    private static boolean jumpToMineOrderTuangou(Context context){
        Intent intent = null;
        if(Global.getInst().mLoginModel.isLogin()){
            intent = OrderManager.buildIntent(context, R.id.rb_tab_deal_order);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }else{
            Bundle bundle = new Bundle();
            bundle.putInt("orderIndex", R.id.rb_tab_deal_order);
            intent = Login.buildIntent(context, OrderManager.class.getName(), bundle);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return true;
    }
    
    /**
     * Points details behind the login gate; it needs no extras, so the Bundle for Login is empty.
     */
    private static boolean jumpToMineCredit(Context context){
        Intent intent = null;
        if(Global.getInst().mLoginModel.isLogin()){
            intent = PointsDetails.buildIntent(context);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }else{
            Bundle bundle = new Bundle();
            intent = Login.buildIntent(context, PointsDetails.class.getName(), bundle);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return true;
    }
    
    /**
     * TicketPackage on its coupon tab. When logged out, the tab travels as "ticketPackageIndex"
     * through Login.
     */
    private static boolean jumpToMineCoupon(Context context){
        Intent intent = null;
        if(Global.getInst().mLoginModel.isLogin()){
            intent = TicketPackage.buildIntent(context, R.id.rb_tab_coupon);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }else{
            Bundle bundle = new Bundle();
            bundle.putInt("ticketPackageIndex", R.id.rb_tab_coupon);
            intent = Login.buildIntent(context, TicketPackage.class.getName(), bundle);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return true;
    }
    
    /**
     * TicketPackage on its deal tab, carried under the same "ticketPackageIndex" key as the coupon
     * variant.
     */
    private static boolean jumpToMineTuangou(Context context){
        Intent intent = null;
        if(Global.getInst().mLoginModel.isLogin()){
            intent = TicketPackage.buildIntent(context, R.id.rb_tab_deal);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }else{
            Bundle bundle = new Bundle();
            bundle.putInt("ticketPackageIndex", R.id.rb_tab_deal);
            intent = Login.buildIntent(context, TicketPackage.class.getName(), bundle);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return true;
    }
    /**
     * Needs a non-empty map but does not check t itself, so the ticket id is passed as found. It
     * is carried as "ticketid" through Login when nobody is logged in. A null or empty map gives
     * false.
     */
    private static boolean jumpToMineTuangouDetail(String strT,Context context, HashMap<String, String> strings){
        boolean result = false;
        if (strings != null && !strings.isEmpty()) {
            String tuangouTicketIdOutside = strings.get(STRING_T);
            Intent intent = null;
            if(Global.getInst().mLoginModel.isLogin()){
                intent = DealTicketDetail.buildIntent(context, tuangouTicketIdOutside);
                if(context instanceof MainApp)
                {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }else{
                Bundle bundle = new Bundle();
                bundle.putString("ticketid", tuangouTicketIdOutside);
                intent = Login.buildIntent(context, DealTicketDetail.class.getName(), bundle);
                if(context instanceof MainApp)
                {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            result = true;
        }
        return result;
    }

    /**
     * Message list behind the login gate, with an empty Bundle for Login.
     */
    private static boolean jumpToMineMessage(Context context){
        Intent intent = null;
        if(Global.getInst().mLoginModel.isLogin()){
            intent = MessageList.buildIntent(context);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }else{
            Bundle bundle = new Bundle();
            intent = Login.buildIntent(context, MessageList.class.getName(), bundle);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return true;
    }
    
    /**
     * Profile editing behind the login gate, with an empty Bundle for Login.
     */
    private static boolean jumpToMineUpdateProfile(Context context){
        Intent intent = null;
        if(Global.getInst().mLoginModel.isLogin()){
            intent = ProfileDetail.buildIntent(context);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }else{
            Bundle bundle = new Bundle();
            intent = Login.buildIntent(context, ProfileDetail.class.getName(), bundle);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return true;
    }
    
    /**
     * Change password behind the login gate, with an empty Bundle for Login.
     */
    private static boolean jumpToChangePassword(Context context){
        Intent intent = null;
        if(Global.getInst().mLoginModel.isLogin()){
            intent = ChangePassword.buildIntent(context);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }else{
            Bundle bundle = new Bundle();
            intent = Login.buildIntent(context, ChangePassword.class.getName(), bundle);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return true;
    }
    
    /**
     * Opens Login whether or not someone is already logged in, and always returns true.
     */
    private static boolean jumpToLogin(Context context){
        Intent intent = null;
        intent = Login.buildIntent(context);
        if(context instanceof MainApp)
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * Opens registration with an empty first argument and the value 2, and always returns true.
     */
    private static boolean jumpToRegister(Context context){
        Intent intent = null;
        intent = Register.buildIntent(context, "", 2);
        if(context instanceof MainApp)
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
    
    /**
     * Serves both forgot-password steps: each opens FindPassword at the same entry with an empty
     * argument.
     */
    private static boolean jumpToForgetPassword(Context context){
        Intent intent = null;
        intent = FindPassword.buildIntent(context, "");
        if(context instanceof MainApp)
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
    
    /**
     * A direct film id in obj opens FilmDetail at once. From the map, both c and f must be
     * non-empty, yet only f reaches FilmDetail; the c value is only checked. Any other case
     * returns false.
     */
    private static boolean jumpToFilm(String strFilmSearch,Context context, HashMap<String, String> strings){
        boolean result = true;
        if(!TextUtils.isEmpty(strFilmSearch)){
            Intent intent = FilmDetail.buildIntent(context, "",strFilmSearch,1);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }else if(strings != null && !strings.isEmpty()){
            String strCinemaIdOutSide = strings.get(STRING_C);
            String strFilmIdOutSide = strings.get(STRING_F);
            if(!TextUtils.isEmpty(strFilmIdOutSide) && !TextUtils.isEmpty(strCinemaIdOutSide)){
                Intent intent = FilmDetail.buildIntent(context, "", strFilmIdOutSide,1);
                if(context instanceof MainApp)
                {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }else{
                result = false;
            }
        }else{
            result = false;
        }
        return result;
    }
    
    /**
     * The plaza id comes from obj, or else from w in the map. A null or empty map with an empty
     * obj returns false; past that guard the result is always true.
     */
    private static boolean jumpToConsumeSummary(Context context, String plazaId, HashMap<String, String> strings){
        if(TextUtils.isEmpty(plazaId)){
            if (strings == null || strings.isEmpty()) {
                return false;
            }
            // A map that lacks w yields null here. That value is not re-checked and goes on to
            // ConsumeListSummary or the "plaza_id" Bundle entry as is.
            plazaId = strings.get(STRING_W);
        }
        Intent intent = null;
        if(Global.getInst().mLoginModel.isLogin()){
            intent = ConsumeListSummary.buildIntent(context, plazaId);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("plaza_id", plazaId);
            intent = Login.buildIntent(context, ConsumeListSummary.class.getName(), bundle);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return true;
    }
    
    /**
     * Consume list behind the login gate. It takes no parameters and always returns true.
     */
    private static boolean jumpToConsumeList(Context context){
       
        Intent intent = null;
        if(Global.getInst().mLoginModel.isLogin()){
            intent = ConsumeList.buildIntent(context);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }else{
            Bundle bundle = new Bundle();
            intent = Login.buildIntent(context, ConsumeList.class.getName(), bundle);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return true;
    }
    
    /**
     * The consume id comes from obj or else from c, and the plaza id from w or else the current
     * plaza. Unlike the summary, a missing w does not stop it, and it returns false only when obj
     * is empty and the map is null or empty.
     */
    private static boolean jumpToConsumeDetail(Context context, String consumeId, HashMap<String, String> strings){
        
        if(TextUtils.isEmpty(consumeId)){
            if (strings == null || strings.isEmpty()) {
                return false;
            }
            consumeId = strings.get(STRING_C);
        }
        String plazaId = "";
        if (strings != null && !strings.isEmpty()) {
            plazaId = strings.get(STRING_W);
        }
        if(TextUtils.isEmpty(plazaId)){
            // Falls back to the current plaza held by Global, the same value jump compares
            // against, so a link without w shows the record under the plaza currently selected.
            plazaId = Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId();
        }
        
        Intent intent = null;
        if(Global.getInst().mLoginModel.isLogin()){
            intent = ConsumeDetail.buildIntent(context, plazaId, consumeId);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }else{
            // When logged out, both ids travel to Login as "plazaId" and "consumeId" together with
            // ConsumeDetail's class name.
            Bundle bundle = new Bundle();
            bundle.putString("plazaId", plazaId);
            bundle.putString("consumeId", consumeId);
            intent = Login.buildIntent(context, ConsumeDetail.class.getName(), bundle);
            if(context instanceof MainApp)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return true;
    }
}
