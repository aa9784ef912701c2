/*
 * Each constant of this enum builds the address of one web page shown inside the app, with a
 * separate rule for each page. Most constants join the H5 base URL from ApiVersionProvider with a
 * fixed path and fill its query from the positional params array, so callers must pass values in
 * the order the format string names them. Some constants use the brand base URL, the partner base
 * URL or an absolute address instead. Some read the user id, login token, phone, device id or
 * local city from shared singletons at call time. All values are formatted in as given, without
 * URL encoding, and the optional hooks at the bottom return null unless a constant overrides them.
 */
package com.galvalio.o2o.h5.config;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.basecore.AppPrefs;
import com.galvalio.basecore.manager.CityManager;
import com.galvalio.o2o.business.brand.url.BrandUrls;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.udid.UDIDUtil;

/**
 * The constants hold no state, so the same constant can be used from anywhere. Each call rebuilds
 * its string, so a change in what the base-URL providers return shows up on the next call.
 */
public enum H5Pages {

    /**
     * Needs the coupon id in params[0], with an optional store id in params[1]. With one value the
     * URL carries only cid. With two values and a non-empty store id, storeId is added. With two
     * values and an empty store id, or a null array, it returns "". For example, {"88"} gives
     * base/app/coupon?cid=88 and {"88","5"} gives base/app/coupon?cid=88&storeId=5.
     */
    COUPON{
        @Override
        public String getUrl(String... params) {
            if(params != null){
                if(params.length < 2){
                    return String.format("%s/app/coupon?cid=%s" , ApiVersionProvider.getH5BaseUrl(),params[0]);
                }else if(!TextUtils.isEmpty(params[1])){
                        return String.format("%s/app/coupon?cid=%s&storeId=%s" , ApiVersionProvider.getH5BaseUrl(),params[0],params[1]);
                }
            }
            return "";
        }
    },
    /**
     * Only checks that the array and params[0] are non-null, so callers must pass at least one
     * value. A null coupon id gives "".
     */
    FVCHAT_COUPON{
        @Override
        public String getUrl(String... params) {
            if(params != null && params[0] != null){
                    return String.format("%s/app/coupon?cid=%s" , ApiVersionProvider.getH5BaseUrl(),params[0]);
            }
            return "";
        }
    },
    /**
     * params[0] is the goods id and params[1] is the ad id. The flashsale flag is fixed at 1. If
     * either value is null, the result is "".
     */
    FVCHAT_GOODS{
        @Override
        public String getUrl(String... params) {
            if (params != null && params[0] != null && params[1] != null) {
                return String.format("%s/app/goods/detail?flashsale=1&id=%s&adId=%s" , ApiVersionProvider.getH5BaseUrl(),params[0],params[1]);
            }
            return "";
        }
    },
    /**
     * Builds an article page from the id in params[0]. It returns "" when params[0] is null.
     */
    SMART_LIFE_ARTICLE{
        @Override
        public String getUrl(String... params) {
            if (params != null && params[0] != null) {
                return String.format("%s/zzq/smartlife/article?id=%s" , ApiVersionProvider.getH5BaseUrl(), params[0]);
            }
            return "";
        }
    },
    /**
     * params[0] fills couponId and params[1] fills couponCode. CRAZY_LOTTERY_SMART uses the
     * opposite order for the same two keys.
     */
    MI_PHONE_COUPON{
        @Override
        public String getUrl(String... params) {
            if (params != null && params[0] != null && params[1] != null) {
                return String.format("%s/zzq/h5/lottery/shake/618/coupon.html?couponId=%s&couponCode=%s"
                        , ApiVersionProvider.getH5BaseUrl(),params[0],params[1]);
            }
            return "";
        }
    },
    /**
     * Always reads params[0], so at least one value must be passed.
     */
    PLAZA{
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/me/shopping/goodsrchant?storeid=%s" , ApiVersionProvider.getH5BaseUrl(),params[0]);
        }
    },
    /**
     * Exactly two values add simpleVersion from params[1]. Any other count falls through to the
     * plain store URL built from params[0] alone, and extra values are ignored.
     */
    MERCHANT_STORE{
        @Override
        public String getUrl(String... params) {
            if(params != null && params.length == 2){
                return String.format("%s/app/merchant?storeid=%s&simpleVersion=%s" , ApiVersionProvider.getH5BaseUrl(),params[0], params[1]);
            }
            return String.format("%s/app/merchant?storeid=%s" , ApiVersionProvider.getH5BaseUrl(),params[0]);
        }
    },
    /**
     * Follows the same two-branch rule as MERCHANT_STORE, but the second value goes into fspmid
     * instead of simpleVersion.
     */
    MERCHANT_NEW_STORE{
        @Override
        public String getUrl(String... params) {
            if(params != null && params.length == 2){
                return String.format("%s/app/merchant?storeid=%s&fspmid=%s" , ApiVersionProvider.getH5BaseUrl(),params[0], params[1]);
            }
            return String.format("%s/app/merchant?storeid=%s" , ApiVersionProvider.getH5BaseUrl(),params[0]);
        }
    },
    /**
     * The caller passes only the order id. The uid comes from the account manager at call time, so
     * the URL reflects whoever is signed in when getUrl runs.
     */
    MY_ORDER {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/myorder?uid=%s&orderid=%s",ApiVersionProvider.getH5BaseUrl(), WandaAccountManager.getInstance().getUserId(),params[0]);
        }

        // Returns the same path that getUrl builds, without base or query. This lets a loaded URL
        // be matched against this page by its path alone.
        @Override
        public String getUrlPath() {
            return "/app/myorder";
        }
    },
    /**
     * Like MY_ORDER, the uid comes from the account manager and params[0] is the order id.
     */
    MOVIE_ORDER {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/movie/order?uid=%s&orderid=%s", ApiVersionProvider.getH5BaseUrl(), WandaAccountManager.getInstance().getUserId(), params[0]);
        }

        @Override
        public String getUrlPath() {
            return "/app/movie/order";
        }
    },
    /**
     * The account user id fills memberId and params[0] fills orderNo. The appId and version query
     * values are fixed.
     */
    MY_TRANSIT_ORDER_DETAIL {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/onecard/orderDel?memberId=%s&orderNo=%s&appId=ffan&version=2",
                    ApiVersionProvider.getH5BaseUrl(), WandaAccountManager.getInstance().getUserId(), params[0]);
        }

        // Matches the path part of getUrl above.
        @Override
        public String getUrlPath() {
            return "/app/onecard/orderDel";
        }
    },
    /**
     * The account user id fills memberId and params[0] fills orderNo.
     */
    MY_SMARTLIFE_ORDER_DETAIL {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/newactivity/161219_order_detail.html?memberId=%s&orderNo=%s", ApiVersionProvider.getH5BaseUrl(),
                    WandaAccountManager.getInstance().getUserId(), params[0]);
        }

        // Matches the static page path used by getUrl above.
        @Override
        public String getUrlPath() {
            return "/newactivity/161219_order_detail.html";
        }
    },
    /**
     * Unlike MY_ORDER, the uid is not read from the account; the caller passes it in params[0],
     * with the coupon id in params[1].
     */
    MY_COUPON{
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/mycoupon?uid=%s&cid=%s" , ApiVersionProvider.getH5BaseUrl(),params[0],params[1]);
        }
    },
    MY_BOOKING{
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/myreservation?orderid=%s", ApiVersionProvider.getH5BaseUrl(),params[0]);
        }
    },
    /**
     * Uses the same branching as COUPON, but for an activity id. One value gives aid only; two
     * values with a non-empty store id add storeId; two values with an empty store id, or a null
     * array, give "".
     */
    CAMPAIGN {
        @Override
        public String getUrl(String... params) {
            if(params != null){
                if(params.length < 2){
                    return String.format("%s/app/activity?aid=%s" , ApiVersionProvider.getH5BaseUrl(),params[0]);
                }else if(!TextUtils.isEmpty(params[1])){
                    return String.format("%s/app/activity?aid=%s&storeId=%s" , ApiVersionProvider.getH5BaseUrl(),params[0],params[1]);
                }
            }
            return "";
        }
        // Mirrors getUrl and appends "&p=<p>" only when p is non-empty. For example, p "home" with
        // {"7"} gives base/app/activity?aid=7&p=home, and an empty p gives
        // base/app/activity?aid=7. This is the only constant that overrides getUrlWithSource;
        // every other constant returns null here.
        @Override
        public String getUrlWithSource(String p, String... params) {
            String pStr = "";
            if (!TextUtils.isEmpty(p)) {
                pStr = String.format("&p=%s", p);
            }
            if (params != null) {
                if (params.length < 2) {
                    return String.format("%s/app/activity?aid=%s" + pStr, ApiVersionProvider.getH5BaseUrl(), params[0]);
                } else if (!TextUtils.isEmpty(params[1])) {
                    return String.format("%s/app/activity?aid=%s&storeId=%s" + pStr, ApiVersionProvider.getH5BaseUrl(), params[0], params[1]);
                }
            }
            return "";
        }
    },
    GOODS {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/goods?id=%s" , ApiVersionProvider.getH5BaseUrl(),params[0]);
        }
    },

    /**
     * Takes six values, in order: goodsCode, cityId, plazaId, storeId, latitude, longitude.
     */
    COMMODITY {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/zzq/h5/shopping/detail.html?goodsCode=%s&cityId=%s&plazaId=%s&storeId=%s&latitude=%s&longitude=%s"
                    , ApiVersionProvider.getH5BaseUrl(), params[0],params[1], params[2], params[3], params[4], params[5]);
        }
    },
    STORE_GOODS {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/storegoods/detail?id=%s" , ApiVersionProvider.getH5BaseUrl(),params[0]);
        }
    },
    /**
     * Takes the goods id, city id and plaza id, in that order. The canBuy value is fixed at 0.
     */
    GOODS_DETAIL {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/goods/detail?id=%s&canBuy=0&cityId=%s&plazaId=%s" , ApiVersionProvider.getH5BaseUrl(),params[0],params[1],params[2]);
        }
    },
    /**
     * ddId is the raw device udid. wdId is produced by UDIDUtil.getInfoMD5 from that same udid.
     * The caller supplies only the goods id in params[0] and the ad id in params[1].
     */
    FLASHBUY_GOODS {
        @Override
        public String getUrl(String... params) {
            // Fetches the udid once here as the input to wdId and again on the next line for ddId,
            // both from the application context.
            String wdId = UDIDUtil.getInfoMD5(AppContextHolder.getContext(),UDIDUtil.getUdid(AppContextHolder.getContext()));
            String ddId = UDIDUtil.getUdid(AppContextHolder.getContext());
            return String.format("%s/app/goods?id=%s&app_type=Android&flashsale=1&ddId=%s&wdId=%s&adId=%s" , ApiVersionProvider.getH5BaseUrl(),params[0],ddId,wdId,params[1]);
        }
    },
    FLASHBUY_INTRODUCTION {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/goodsflashsale", ApiVersionProvider.getH5BaseUrl());
        }
    },
    MERCHANT_INTRODUCTION {

        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/merchantintroduction?storeid=%s" , ApiVersionProvider.getH5BaseUrl(),params[0]);
        }
    },
    COUPON_INTRODUCTION {

        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/couponintroduction?cid=%s" , ApiVersionProvider.getH5BaseUrl(),params[0]);
        }
    },
    /**
     * Built on BrandUrls' base URL rather than the H5 base. params[0] is the store id and
     * params[1] is the plaza id.
     */
    LINE_DETAIL{
        @Override
        public String getUrl(String... params) {
            return String.format("%s/queue?storeId=%s&plazaId=%s", BrandUrls.getBaseUrl(), params[0], params[1]);
        }
    },
    /**
     * Picks the URL by argument count. Two values give storeId and plazaId, and three add orderId.
     * Any other count returns null rather than "", so callers must handle a null result.
     */
    MY_QUEQUE_LINE_DETAIL{
        @Override
        public String getUrl(String... params) {
            if (params.length == 2) {
                return String.format("%s/queue?from=order&storeId=%s&plazaId=%s", BrandUrls.getBaseUrl(),
                        params[0], params[1]);
            } else if (params.length == 3) {
                return String.format("%s/queue?from=order&storeId=%s&plazaId=%s&orderId=%s",
                        BrandUrls.getBaseUrl(), params[0], params[1], params[2]);
            }
            return null;
        }
    },
    /**
     * The trailing "?" leaves the URL ready for a caller to append query pairs after the store id.
     */
    BRAND_STORES_DETAIL{
        @Override
        public String getUrl(String... params) {
            return String.format("%s/store/%s?", BrandUrls.getBaseUrl(), params[0]);
        }
    },
    REFUND_DETAIL{
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/refund_detail?refund_no=%s", ApiVersionProvider.getH5BaseUrl(), params[0]);
        }
    },
    /**
     * Takes a page reference in params[0]. It is returned unchanged when it starts with "http", or
     * already contains the H5 base URL or H5 host. Otherwise it is joined to the H5 base URL.
     */
    DEFAULT_URL{
        @Override
        public String getUrl(String... params) {
            if(params[0] != null && (params[0].startsWith("http") ||params[0].startsWith("https") || params[0].contains(ApiVersionProvider.getH5BaseUrl()) || params[0].contains(ApiVersionProvider.getH5Host()))){
                return params[0];
            }
            // Adds a separating slash only when the path lacks one, so "app/x" and "/app/x" both
            // become base/app/x.
            return String.format((params[0] != null && params[0].startsWith("/")) ? "%s%s":"%s/%s",ApiVersionProvider.getH5BaseUrl(),params[0]);
        }
    },
    COMMENT{
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/remarklist?remarkId=%s&comType=%s" , ApiVersionProvider.getH5BaseUrl(),params[0],params[1]);
        }
    },
    MOBILE_TICKET{
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/ticketcheckintro" , ApiVersionProvider.getH5BaseUrl());
        }
    },
    /**
     * Adds bizId from params[0] when at least one value is passed. A null or empty array gives the
     * bare rights page.
     */
    MEMBER_RIGHTS{
        @Override
        public String getUrl(String... params) {
            return (params != null && params.length != 0) ? String.format("%s/app/mcard/rights?bizId=%s" , ApiVersionProvider.getH5BaseUrl(),params[0])
                    : String.format("%s/app/mcard/rights", ApiVersionProvider.getH5BaseUrl());
        }
    },
    /**
     * Ignores params and takes the uid from the account manager.
     */
    HISTORY_RECORD {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/historyrecord?uid=%s", ApiVersionProvider.getH5BaseUrl(), WandaAccountManager.getInstance().getUserId());
        }
    },
    /**
     * params[0] is placed after "?" as a whole query string, so the caller must pass it already
     * joined, as in "a=1&b=2".
     */
    SIGN {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/signin?%s", ApiVersionProvider.getH5BaseUrl(), params[0]);
        }
    },
    SUPPORTED_BANK_LIST{
        @Override
        public String getUrl(String... params){
            return String.format("%s/app/zhichiyinhangliebiao", ApiVersionProvider.getH5BaseUrl());
        }
    },
    SUPPORTED_BANK_DEBIT_LIST {
        @Override
        public String getUrl(String... params){
            return String.format("%s/app/onecard/pmchargebanklist", ApiVersionProvider.getH5BaseUrl());
        }
    },
    LINE_INTRODUCTION{

        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/cateringqueueintroduction",ApiVersionProvider.getH5BaseUrl());
        }
    },
    BRAND_STORY{
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/brandstory?id=%s&brandId=%s",ApiVersionProvider.getH5BaseUrl(), params[0] ,params[1]);
        }
    },
    CAMPAIGN_NEWS {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/message/activity?mailInboxId=%s&userType=%s",ApiVersionProvider.getH5BaseUrl(), params[0] , params[1]);
        }
    },

    /**
     * Only bizId comes from the caller. The platform user id, platform login token and phone are
     * read from the account manager when getUrl runs.
     */
    MEMBER_APPLY {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/mcard/apply?bizId=%s&puid=%s&ploginToken=%s&mobile=%s",ApiVersionProvider.getH5BaseUrl(), params[0] , WandaAccountManager.getInstance().getPlatformUserId(),WandaAccountManager.getInstance().getPlatformLoginToken(),WandaAccountManager.getInstance().getUserPhone());
        }
    },
    SERVICE_INTRODUCTION {

        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/fuwuxieyi",ApiVersionProvider.getH5BaseUrl());
        }
    },
    PRODUCT{
        @Override
        public String getUrl(String... params) {
            return  String.format("%s/app/product?pid=%s",ApiVersionProvider.getH5BaseUrl(),params[0]);
        }
    },
    CATERING_BOOKING {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/cateringbooking?storeid=%s",ApiVersionProvider.getH5BaseUrl(),params[0]);
        }
    },
    MY_PAY_HELP{
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/onecard/help",ApiVersionProvider.getH5BaseUrl());
        }
    },
    /**
     * Uses the same rules page as HOME_SHAKE_RULE; only the fixed type query value differs.
     */
    SHAKING_RULE {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/newactivity/161009_rules.html?type=beacon",ApiVersionProvider.getH5BaseUrl());
        }
    },
    SHAKING_RULE_SPECIAL {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/zzq/h5/lottery/shake/618/activetyRule.html", ApiVersionProvider.getH5BaseUrl());
        }
    },
    /**
     * Takes twelve positional values, filled in the order the keys appear: bizId, bizName, puid,
     * mobile, ploginToken, cardType, isShow, isRegistered, cityId, uid, plazaId, active_flag.
     */
    APPLYFOR_CARD {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/v3/mcard/apply?bizId=%s&bizName=%s&puid=%s&mobile=%s&ploginToken=%s" +
                    "&cardType=%s&isShow=%s&isRegistered=%s&cityId=%s&uid=%s&plazaId=%s&active_flag=%s", ApiVersionProvider.getH5BaseUrl(),
                    params[0], params[1],params[2],params[3],params[4],params[5],params[6],params[7],params[8],params[9], params[10], params[11]);
        }
    },
    MEMBER_CARD_MESSAGE {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/card/message/detail?id=%s&title=%s", ApiVersionProvider.getH5BaseUrl(),
                    params[0], params[1]);
        }
    },
    BIGMEMBER_RIGHTS {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/mcard/rights?channelId=%s&cityId=%s&plazaId=%s", ApiVersionProvider.getH5BaseUrl(),
                    params[0], params[1], params[2]);
        }
    },
    BIGMEMBER_RIGHTS_WAITING {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/mcard/rights?cityId=%s&plazaId=%s", ApiVersionProvider.getH5BaseUrl(),
                    params[0], params[1]);
        }
    },
    /**
     * Takes five values, in order: uid, ctime, loginToken, cityId, plazaId. The source value is
     * fixed at 2.
     */
    BIGMEMBER_SIGN {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/market/qrcode/signin?uid=%s&ctime=%s&loginToken=%s&source=2&cityId=%s&plazaId=%s", ApiVersionProvider.getH5BaseUrl(),
                    params[0], params[1], params[2], params[3], params[4]);
        }
    },
    /**
     * Like SIGN, params[0] is a ready-made query string placed directly after "?".
     */
    SIGNIN {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/zzq/h5/signIn/index.html?%s", ApiVersionProvider.getH5BaseUrl(),params[0]);
        }
    },
    POINTLOTTERY {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/commingsoon?cityId=%s&plazaId=%s" , ApiVersionProvider.getH5BaseUrl(), params[0], params[1]);
        }
    },
    /**
     * Takes seven values, in key order: leval, cexp, nexp, bizId, uid, cityId, plazaId.
     */
    MYGROWTH {
        @Override
        public String getUrl(String... params) {
            return String.format
                    ("%s/app/chengzhangzhishuoming?leval=%s&cexp=%s&nexp=%s&bizId=%s&uid=%s&cityId=%s&plazaId=%s",
                            ApiVersionProvider.getH5BaseUrl(), params[0], params[1], params[2], params[3], params[4], params[5], params[6]);
        }
    },
    RED_PACKET {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/zzq/app_envelope",ApiVersionProvider.getH5BaseUrl());
        }
    },
    QUEUE_SUCCESS {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/storequeue/success?storeid=%s&cityId=%s&plazaId=%s",
                    ApiVersionProvider.getH5BaseUrl(), params[0], params[1], params[2]);
        }
    },

    SUPERMARKET_GOODS{
        @Override
        public String getUrl(String... params) {
            return String.format("%s/newactivity/161206_goods_detail.html?goodsCode=%s&storeId=%s&cityId=%s",
                    ApiVersionProvider.getH5BaseUrl(), params[0], params[1] , params[2]);
        }
    },
    STORE_DETAIL{
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/merchant?storeid=%s", ApiVersionProvider.getH5BaseUrl(), params[0]);
        }
    },
    GOODS_DETAIL_COMMENT{
        @Override
        public String getUrl(String... params) {
            return String.format("%s/newactivity/161206_comment_list.html?goodsCode=%s", ApiVersionProvider.getH5BaseUrl(), params[0]);
        }
    },
    STORE_LIST{
        @Override
        public String getUrl(String... params) {
            // The key order here puts longitude before latitude, so params[2] is longitude and
            // params[3] is latitude.
            return String.format("%s/newactivity/161206_stores_list.html?goodsCode=%s&cityId=%s&longitude=%s&latitude=%s&plazaId=%s",
                    ApiVersionProvider.getH5BaseUrl(), params[0], params[1] , params[2], params[3], params[4]);
        }
    },
    AR {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/arwelcome", ApiVersionProvider.getH5BaseUrl());
        }
    },
    BRAND_TOPIC {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/zzq/brand/specialtopic?id=%s", ApiVersionProvider.getH5BaseUrl(), params[0]);
        }
    },
    POCKET_MONEY_INTRODUCTION {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/onecard/pocketmoney",ApiVersionProvider.getH5BaseUrl());
        }
    },
    POCKCETY_MONEY_PROTOCOL {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/onecard/pmserviceprotocol",ApiVersionProvider.getH5BaseUrl());
        }
    },
    /**
     * Unlike MEMBER_APPLY, the caller supplies the mobile, puid and login token, as params[1] to
     * params[3]; params[0] fills from.
     */
    BIND_BUS_CARD {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/onecard/buscardbind?from=%s&mobile=%s&puid=%s&ploginToken=%s",ApiVersionProvider.getH5BaseUrl(), params[0],params[1],params[2],params[3]);
        }
    },
    BUSCARD_RECHARGE_FAQ {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/onecard/faq",ApiVersionProvider.getH5BaseUrl());
        }
    },

    /**
     * 618扫码抽奖：玩法说明。
     */
    CRAZY_LOTTERY_RULE {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/zzq/h5/lottery/scratch/618/rule.html", ApiVersionProvider.getH5BaseUrl());
        }
    },

    /**
     * 618扫码抽奖：智能生活。
     */
    CRAZY_LOTTERY_SMART {
        // Adds couponCode from params[0] and couponId from params[1] only when both are non-empty.
        // Otherwise it falls back to the same page with no query.
        @Override
        public String getUrl(String... params) {
            if (params != null && params.length >= 2 && !TextUtils.isEmpty(params[0]) && !TextUtils.isEmpty(params[1])) {
                return String.format("%s/zzq/h5/lottery/scratch/618/coupon.html?couponCode=%s&couponId=%s", ApiVersionProvider.getH5BaseUrl(), params[0], params[1]);
            }
            return String.format("%s/zzq/h5/lottery/scratch/618/coupon.html", ApiVersionProvider.getH5BaseUrl());
        }
    },

    /**
     * 首页摇一摇的玩法说明。
     */
    HOME_SHAKE_RULE {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/newactivity/161009_rules.html?type=shake",ApiVersionProvider.getH5BaseUrl());
        }
    },

    /**
     * 6.18狂欢节。
     */
    ACTIVITY_615 {
        @Override
        public String getUrl(String... params) {
            // Uses the local city from CityManager at call time and ignores params. With no local
            // city it falls back to getSpecialUrl, so the page still opens without the city
            // filter.
            String localCityId = CityManager.getInstance().getLocalCityId();
            if (TextUtils.isEmpty(localCityId)) {
                return getSpecialUrl(params);
            }
            return String.format("%s/zzq/h5/activity618/index.html?localCityId=%s", ApiVersionProvider.getH5BaseUrl(), localCityId);
        }

        /**
         * 返回不带参数的url
         */
        @Override
        public String getSpecialUrl(String... params) {
            return String.format("%s/zzq/h5/activity618/index.html", ApiVersionProvider.getH5BaseUrl());
        }
    },

    /**
     * 活动页面，附带设备ID和本地城市ID参数
     * */
    ACTIVITY_715 {
        @Override
        public String getUrl(String... params) {
            StringBuilder builder = new StringBuilder(AppPrefs.getActivityUrl());
            if (!TextUtils.isEmpty(builder)) {
                builder.append("?");

                String udid = UDIDUtil.getUdid(AppContextHolder.getContext());
                if (!TextUtils.isEmpty(udid)) {
                    builder.append("ddId=").append(udid).append("&");
                }

                String localCityId = CityManager.getInstance().getLocalCityId();
                if (!TextUtils.isEmpty(localCityId)) {
                    builder.append("localCityId=").append(localCityId);
                }
            }
            return builder.toString();
        }

        // Overrides the hook with the same null the default returns. This page has no
        // parameter-free variant.
        @Override
        public String getSpecialUrl(String... params) {
            return null;
        }
    },

    /**
     * 加油合作方登录页面
     */
    ZHONGJING_JIAYOU {
        // Built on the partner base URL rather than the H5 base.
        @Override
        public String getUrl(String... params) {
            // All six values must be present and non-empty to build the signed query. If any is
            // missing, or fewer than six are passed, only the bare login page is returned, so no
            // partial query is ever sent.
            if (params == null || params.length < 6 || TextUtils.isEmpty(params[0]) || TextUtils.isEmpty(params[1])
                    || TextUtils.isEmpty(params[2]) || TextUtils.isEmpty(params[3])
                    || TextUtils.isEmpty(params[4]) || TextUtils.isEmpty(params[5])) {
                return String.format("%s/webapp/ffan/v1/ucenter/login", ApiVersionProvider.getPartnerBaseUrl());
            }
            return String.format("%s/webapp/ffan/v1/ucenter/login?appId=%s&userName=%s&userNameType=%s&channel=%s&activityId=%s&sign=%s",
                    ApiVersionProvider.getPartnerBaseUrl(), params[0], params[1], params[2], params[3], params[4], params[5]);
        }
    },

    /**
     * 使用金币兑换的优惠券
     */
    COIN_EXCHAGNE_COUPON{
        // Shares the coupon page with COUPON. It requires four values: cid, itemId, itemType and
        // desc.
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/coupon?cid=%s&itemId=%s&itemType=%s&desc=%s" , ApiVersionProvider.getH5BaseUrl(),params[0],params[1],params[2],params[3]);
        }
    },

    /**
     * 停车帮助中心。
     */
    PARK_HELP {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/parkinghelp", ApiVersionProvider.getH5BaseUrl());
        }
    },

    /**
     * 跳转高德客户端进行导航。
     */
    PARK_NEARBY_GO_GAODE {
        // Builds an absolute address on a public map service, not on the H5 base. params[0] and
        // params[1] fill the from field, which ends with a fixed label. params[2] to params[4]
        // fill the to field. The mode, policy and other flags are fixed.
        @Override
        public String getUrl(String... params) {
            return String.format("http://uri.amap.com/navigation?from=%s,%s,当前位置&to=%s,%s,%s&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=1", params[0], params[1], params[2], params[3], params[4]);
        }
    },

    /**
     * 附近列表页面。
     */
    PARK_NEARBY_LIST {
        // Takes cityId, then the user's latitude and longitude, in that order.
        @Override
        public String getUrl(String... params) {
            return String.format("%s/fe/fe/sea-parking/html/parking_nearby.html?cityId=%s&userLat=%s&userLng=%s", ApiVersionProvider.getH5BaseUrl(), params[0], params[1], params[2]);
        }
    },

    /**
     * 附近地图页面。
     */
    PARK_NEARBY_MAP {
        // Uses the same three values, in the same order, as PARK_NEARBY_LIST, but opens the map
        // page.
        @Override
        public String getUrl(String... params) {
            return String.format("%s/fe/fe/sea-parking/html/parking_map.html?cityId=%s&userLat=%s&userLng=%s", ApiVersionProvider.getH5BaseUrl(), params[0], params[1], params[2]);
        }
    },
    /**
     * 领取大奖。
     */
    GET_TREASURE {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/newh5/one/records", ApiVersionProvider.getH5BaseUrl());
        }
    },
    /**
     * 活动规则
     */
    ACTIVITY_RULES {
        // The activity key is fixed; only storeId comes from params[0].
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/onecard/rules?activity_key=920pay&storeId=%s" , ApiVersionProvider.getH5BaseUrl(),params[0]);
        }
    },

    /**
     * 支持支付方式说明
     */
    SUPPORTED_PAYMENT_INTRODUCTION {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/app/onecard/payusedes",ApiVersionProvider.getH5BaseUrl());
        }
    },

    /**
     * 商品详情页
     */
    NEW_GOODS_DETAIL {
        // Takes eight values, with the device id first, then goodsCode, storeId, cityId,
        // longitude, latitude, ignorePlazaId and plazzaId.
        @Override
        public String getUrl(String... params) {
            return String.format("%s/newactivity/161206_goods_detail.html?device_id=%s&goodsCode=%s&storeId=%s&cityId=%s&longitude=%s&latitude=%s&ignorePlazaId=%s&plazzaId=%s",
                    ApiVersionProvider.getH5BaseUrl(), params[0], params[1] , params[2], params[3],params[4],params[5],params[6],params[7]);

        }
    },

    /**
     * 摇红包
     */
    AR_RED_PACKET_DFP {
        // Takes nine values. It has a siedc key between devInfo and milestone, so params[7] fills
        // siedc here, while in AR_RED_PACKET params[7] fills milestone.
        @Override
        public String getUrl(String... params) {
            return String.format("%s/newactivity/161225_ar_redbag.html?action=%s&beacon_id=%s&ploginToken=%s&uid=%s&puid=%s&gacha_type=%s&devInfo=%s&siedc=%s&milestone=%s", ApiVersionProvider.getH5BaseUrl(),
                    params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8]);
        }
    },
    /**
     * Same page as AR_RED_PACKET_DFP without siedc, so it takes eight values.
     */
    AR_RED_PACKET {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/newactivity/161225_ar_redbag.html?action=%s&beacon_id=%s&ploginToken=%s&uid=%s&puid=%s&gacha_type=%s&devInfo=%s&milestone=%s", ApiVersionProvider.getH5BaseUrl(),
                    params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7]);
        }
    },
    /**
     * params[0] is the uid and params[1] is the egg id.
     */
    AR_SUPER_EGG_SHARE {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/newactivity/160930_ar_egg.html?uid=%s&egg_id=%s",ApiVersionProvider.getH5BaseUrl(),params[0], params[1]);
        }
    }
    ,
    /**
     * Takes the same two values as AR_SUPER_EGG_SHARE, but on a different page.
     */
    AR_SUPER_EGG_CHANGCHENG_SHARE {
        @Override
        public String getUrl(String... params) {
            return String.format("%s/newactivity/161115_ar_greatwall.html?uid=%s&egg_id=%s",ApiVersionProvider.getH5BaseUrl(),params[0], params[1]);
        }
    };
    /**
     * Every constant must implement this. Each one defines how many params it reads and in what
     * order, and only some check the array before indexing it.
     */
    public abstract String getUrl(String... params);

    /**
     * Default for the source-tagged variant. It returns null for every constant except CAMPAIGN.
     */
    public  String getUrlWithSource(String p, String... params){
        return null;
    }

    /**
     * Default for a variant URL. Only ACTIVITY_615 returns a URL here; ACTIVITY_715 overrides it
     * but still returns null.
     */
    public String getSpecialUrl(String... params) {
        return null;
    }

    /**
     * Default path for matching a page. It returns null except for the four order-detail constants
     * that override it.
     */
    public String getUrlPath() {
        return null;
    }

    /**
     * Appends "&plazaId=<id>" to whatever getUrl returns, so it is meant for URLs that already
     * carry a query. For example, STORE_DETAIL with {"12"} and plazaId "34" gives
     * base/app/merchant?storeid=12&plazaId=34.
     */
    public String getSpecialPlazaIdUrl(String plazaId, String... params){
        return String.format("%s&plazaId=%s", getUrl(params), plazaId);
    }

}
