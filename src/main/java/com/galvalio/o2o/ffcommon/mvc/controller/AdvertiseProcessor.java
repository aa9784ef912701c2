/*
 * Routes an advertisement item, given as a type id and an item id, to a screen or web page. Item
 * ids containing one of the three banner paths are routed first, whatever the type; after that,
 * LIST type ids open list screens, SKIP_TO_URL type ids open an H5 page or the sign-in flow, and
 * any other type id is parsed as a number into a ProductType that picks a service call or page
 * URL. Web pages open through the H5 router in launchWithSpecArgs, or through ShadowH5Activity
 * with the extra arguments appended to the query. The sign-in path builds a URL-encoded query of
 * account, device and location values and adds a title-bar link built by RightViewCreator. One
 * instance is shared through a lazy holder.
 */
package com.galvalio.o2o.ffcommon.mvc.controller;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.basecore.h5.AdvertiseUrlProcessor;
import com.galvalio.basecore.util.ClassUtils;
import com.galvalio.fingerprint.DeviceFingerprintManager;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.ffcommon.type.ProductType;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.R;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.am.SafariService;
import com.galvalio.o2ocommon.ffservice.an.SalesService;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.galvalio.o2ocommon.ffservice.brand.BrandService;
import com.galvalio.o2ocommon.ffservice.campaign.CampaignService;
import com.galvalio.o2ocommon.ffservice.coin.CoinService;
import com.galvalio.o2ocommon.ffservice.flashbuy.FlashBuyService;
import com.galvalio.o2ocommon.ffservice.m.FreshmanService;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.udid.UDIDUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 广告页参数配置工具
 */
public class AdvertiseProcessor extends AdvertiseUrlProcessor {

    /**
     * Splits compound item ids such as "listid=1,id=123" in the list, brand, search, flash-buy and
     * phone-coupon cases.
     */
    private static final String CONTENT_SEPARATOR = ",";

    /**
     * Compared with the runtime class name in the constructor, so moving or renaming this class
     * without updating the string makes construction throw.
     */
    private static final String CLASS_NAME = "com.galvalio.o2o.ffcommon.mvc.controller.AdvertiseProcessor";

    /**
     * Type ids are compared as strings; SKIP_TO_URL is matched only after trimming the type id.
     */
    private static final String LIST = "98";
    private static final String SKIP_TO_URL = "99";

    /**
     * Matched against the whole item id when it has no comma, or against its first comma-separated
     * part.
     */
    private static final String FLASHBUY = "listid=1";
    private static final String COUPON = "listid=2";
    private static final String CAMPAIGN = "listid=3";
    private static final String FILM = "listid=4";
    private static final String FLASH_PAY = "listid=5";
    private static final String FLASH_BRAND_DISCOUNT = "listid=6";
    private static final String LBS_SHAKE = "listid=7";
    private static final String BECON_SHAKE = "listid=8";

    private static final String FILM_TYPE = "type";

    private static final String SEARCH_AREA_CITY = "search_area_city";
    private static final String CITY_PARENTING = "city-parenting";

    /**
     * Matched as substrings of the item id before the type is examined, so these banners win over
     * every type id.
     */
    private static final String KYH_BANNER_MATCH = "/app/onecard/bannerkyh";
    private static final String KLL_BANNER_MATCH = "/app/onecard/bannerkll";
    private static final String ZYT_BANNER_MATCH = "/app/onecard/bannerzyt";

    private static final String REDIRECT_PARAM = "redirectUrl";
    private static final String QUESTION_MARK = "?";
    private static final String PARAM_MARK = "&";

    /**
     * Throws IllegalStateException when the runtime class does not match CLASS_NAME, which fails
     * the holder's initialization.
     */
    private AdvertiseProcessor() {
        if (!ClassUtils.isClassEqual(CLASS_NAME, AdvertiseProcessor.class)) {
            throw new IllegalStateException("Someone is reflect this class, you should not change the class path:" + CLASS_NAME);
        }

    }

    /**
     * The instance is created on the first call, when the holder class initializes; the JVM's
     * class initialization makes that happen only once.
     */
    public static AdvertiseProcessor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static AdvertiseProcessor INSTANCE = new AdvertiseProcessor();
    }
    


    /**
     * The overloads default interceptLoginState to true and specArgsUrl to an empty string, which
     * leaves URLs unchanged in getSpecArgsUrl.
     */
    @Override
    public void processUrlSort(Context context,String itemTypeId, String itemid) {
        processUrlSort(context, itemTypeId, itemid, true, "");
    }

    @Override
    public void processUrlSort(Context context,String itemTypeId, String itemid, boolean interceptLoginState) {
        processUrlSort(context, itemTypeId, itemid, interceptLoginState, "");
    }

    @Override
    public void processUrlSort(Context context,String itemTypeId, String itemid, String specArgsUrl) {
        processUrlSort(context, itemTypeId, itemid, true, specArgsUrl);
    }

    /**
     * 配置连接路由规则
     * @param itemTypeId 类型
     * @param itemid 请求地址
     */
    @Override
    public void processUrlSort(Context context,String itemTypeId, String itemid, boolean interceptLoginState, String specArgsUrl) {
        // An empty or null item id skips the banner checks and goes on to the type checks.
        if (!TextUtils.isEmpty(itemid)) {
            if (itemid.contains(ZYT_BANNER_MATCH)) {
                MapServiceLocator.getModule().getRouter().openZytBanner(context);
                return;
            } else if (itemid.contains(KYH_BANNER_MATCH)) {
                MapServiceLocator.getModule().getRouter().openKyhBanner(context);
                return;
            } else if (itemid.contains(KLL_BANNER_MATCH)) {
                // The redirect target comes from the redirectUrl query parameter and is null when
                // that parameter is absent.
                Uri uri = Uri.parse(itemid);
                String jumpUrl = uri.getQueryParameter(REDIRECT_PARAM);
                MapServiceLocator.getModule().getRouter().openKllBanner(context, jumpUrl);
                return;
            }
        }
        if (LIST.equals(itemTypeId)) {
            if (!TextUtils.isEmpty(itemid)) {
                // "listid=1,id=123" splits into "listid=1" and "id=123"; a single part is compared
                // whole against the list constants, and "listid=1" alone opens nothing in this
                // branch.
                String[] itemids = itemid.split(CONTENT_SEPARATOR);
                if (itemids.length == 1) {
                    if (itemid.equals(COUPON)) {
                        CampaignService.getInstance().getApi().openCouponList(context, "", "");
                    } else if (itemid.equals(CAMPAIGN)) {
                        CampaignService.getInstance().getApi().openCampaignList(context, "", "");
                    } else if (itemid.equals(FILM)) {
                        CinemaServiceHolder.getModule().getService().openFilmList(context);
                    } else if(FLASH_BRAND_DISCOUNT.equals(itemid)) {
                        SafariService.getInstance().getSafariOperations().openFlashBrandDiscount(context);
                    } else if(LBS_SHAKE.equals(itemid)) {//LBS摇一摇
                        SalesService.getInstance().getSalesOperations().openLbsShake(context);
                    } else if(BECON_SHAKE.equals(itemid)) {//Beacon摇一摇
                        SalesService.getInstance().getSalesOperations().openBeaconShake(context);
                    }
                } else if (itemids.length > 1 && itemids[0].equals(FLASHBUY)) {
                    // "id=123" splits into "id" and "123" and opens "123"; a bare "123" gives one
                    // part and opens it as is.
                    String [] ids = itemids[1].split("=");
                    if (ids.length > 1) {
                        FlashBuyService.getInstance().getApi().openFlashBuy(context, ids[1]);
                    }
                    if (ids.length == 1) {
                        FlashBuyService.getInstance().getApi().openFlashBuy(context, ids[0]);
                    }
                }
                // Checked after the length branches, so both "listid=5" and "listid=5,extra" open
                // the flash-pay list.
                if(TextUtils.equals(itemids[0], FLASH_PAY)) {
                    TradeService.getInstance().getTrade().openFlashPayList(context, SearchArea.PLAZA, ResourceUtils.getString(R.string.frash_pay_list_title));
                }
            }
        } else if (itemTypeId != null && SKIP_TO_URL.equals(itemTypeId.trim())) {
            if (itemid.contains("zzq/h5/signIn")) {//wda://item/?item-type=99&item-id=/zzq/h5/signIn
                if(WandaAccountManager.getInstance().isLogin()){
                   gotoSignin(context);
                }else {
                    ServiceLocator.getService().getNavigator().openLogin(context);
                }
            } else {
                launchWithSpecArgs(context, H5Pages.DEFAULT_URL.getUrl(itemid), interceptLoginState, specArgsUrl);
            }
        } else if(!TextUtils.isEmpty(itemTypeId)) {
            // Integer.valueOf throws NumberFormatException for non-numeric type ids, and that
            // exception reaches the caller.
            ProductType type = ProductType.valueOf(Integer.valueOf(itemTypeId));
            // Only TYPE_STORE and TYPE_OTHER leave a URL for the launch at the end; the other
            // cases launch and return themselves, or return without launching.
            String url = null;
            switch (type) {
                case TYPE_STORE:
                    H5Pages page = H5Pages.MERCHANT_STORE;
                    url = page.getUrl(itemid);
                    break;
                case TYPE_PRODUCT:
                    page = H5Pages.GOODS;
                    url = page.getUrl(itemid);
                    // These product, coupon and activity pages go to ShadowH5Activity rather than
                    // the router, so interceptLoginState has no effect on them.
                    launchShadowH5Activity(context, url, specArgsUrl);
                    return;
                case TYPE_COUPON:
                case TYPE_MOVIE_TICKET:
                    page = H5Pages.COUPON;
                    url = page.getUrl(itemid);
                    launchShadowH5Activity(context, url, specArgsUrl);
                    return;
                case TYPE_MOVIE:
                    launchFilmActivity(context, itemid);
                    return;

                case TYPE_ACTIVITY:
                    page = H5Pages.CAMPAIGN;
                    url = page.getUrl(itemid);
                    launchShadowH5Activity(context, url, specArgsUrl);
                    return;
                case TYPE_OTHER:
                    url = H5Pages.DEFAULT_URL.getUrl(itemid);
                    break;
                case TYPE_NEW_USER:
                    FreshmanService.getFreshmanService().getRouter().openNewUser(context, itemid);
                    return;
                case TYPE_BRAND_TOPIC:
                    H5Service.getH5Service().createWebClient(context).setUrl(H5Pages.BRAND_TOPIC.getUrl(itemid)).launch();
                    return;
                case TYPE_BRAND_STORY:
                    // Needs at least two comma-separated parts; without a comma nothing opens, and
                    // parts after the second are ignored.
                    if (!TextUtils.isEmpty(itemid) && itemid.contains(CONTENT_SEPARATOR)) {
                        String[] args = itemid.split(CONTENT_SEPARATOR);
                        H5Service.getH5Service().createWebClient(context).setUrl(H5Pages.BRAND_STORY.getUrl(args[0], args[1])).launch();
                    }
                    return;
                case TYPE_BRAND_DETAIL:

                    // "a,b" calls openBrandDetail with b and then a; an item id without a comma is
                    // passed as the third argument with an empty second one.
                    if (!TextUtils.isEmpty(itemid) && itemid.contains(CONTENT_SEPARATOR)) {
                        String[] args = itemid.split(CONTENT_SEPARATOR);
                        BrandService.getInstance().getApi().openBrandDetail(context,args[1],args[0]);
                    }else {
                        BrandService.getInstance().getApi().openBrandDetail(context, "", itemid);
                    }
                    return;
                case TYPE_SEARCH:
                    if(!TextUtils.isEmpty(itemid) && itemid.contains(CONTENT_SEPARATOR)) {
                        String[] args = itemid.split(CONTENT_SEPARATOR);
                        // Only the exact pair search_area_city,city-parenting opens a search; any
                        // other item id returns without opening anything.
                        if(SEARCH_AREA_CITY.equals(args[0]) && CITY_PARENTING.equals(args[1])) {
                            SearchService.getInstance().getSearchOperations().openSearch(context, SearchArea.CITY, SourceType.CITY_PARENTING);
                        }
                    }
                    return;
                case TYPE_FLASH_BUY:
                    if(!TextUtils.isEmpty(itemid)) {
                        String[] args = itemid.split(CONTENT_SEPARATOR);
                        // Exactly two parts are required; any other count returns, and an empty
                        // item id breaks out with url still null, so nothing opens.
                        if (args.length == 2) {
                            launchWithSpecArgs(context, H5Pages.FLASHBUY_GOODS.getUrl(args[0], args[1]), interceptLoginState, specArgsUrl);
                            return;
                        } else {
                            return;
                        }
                    }
                    break;

                case TYPE_XIAO_MI_COUPON:
                    if(!TextUtils.isEmpty(itemid)) {
                        String[] arg = itemid.split(CONTENT_SEPARATOR);
                        if(arg.length == 2) {
                            launchWithSpecArgs(context, H5Pages.MI_PHONE_COUPON.getUrl(arg[0], arg[1]), interceptLoginState, specArgsUrl);
                            return;
                        }else {
                            return;
                        }
                    }
                    break;
                case TYPE_LING_HUA_QIAN:
                    MapServiceLocator.getModule().getRouter().openLingHuaQian(context);
                    return;
                case TYPE_GALVALIO_COIN:
                    CoinService.getInstance().getApi().openCoin(context);
                    return;
                default:
                    break;
            }

            // A null url, as left by the empty-id flash-buy and phone-coupon cases, launches
            // nothing.
            if (url != null) {
                launchWithSpecArgs(context, url, interceptLoginState, specArgsUrl);
            }
        }
    }

    /**
     * Ids beginning with http open in a web client; any other id opens the cinema film list if it
     * contains "type", and the film detail otherwise.
     */
    private void launchFilmActivity(Context context, String oid) {
        if (!TextUtils.isEmpty(oid)) {
            if (oid.startsWith("http")||oid.startsWith("https")) {//跳转电影详情h5页面
                H5Service.getH5Service().createWebClient(context).setUrl(oid).launch();
            } else {//跳转电影详情原生页面
                if (!oid.contains(FILM_TYPE)) {//跳转电影详情页
                    CinemaServiceHolder.getModule().getService().openFilmDetail(context, oid, null);
                } else { //跳转影院电影列表页
                    CinemaServiceHolder.getModule().getService().openCinemaFilmList(context, oid);
                }
            }
        }
    }

    /**
     * Passes the login flag and the extra arguments straight to the H5 router, which decides how
     * to use them.
     */
    @Override
    public void launchWithSpecArgs(Context context,String url,boolean interceptLoginState,String specArgsUrl) {
        H5Service.getH5Service().getRouter().open(context,url,interceptLoginState,specArgsUrl);
    }

    private static void launchShadowH5Activity(Context context ,String url,String specArgsUrl) {
        ShadowH5Activity.launch(context, getSpecArgsUrl(specArgsUrl, url));
    }

    @NonNull
    private static String getSpecArgsUrl(String specArgsUrl,String url) {
        String urlWithArgs;
        if (TextUtils.isEmpty(specArgsUrl)) {
            urlWithArgs = url;
        } else {
            String concat;
            if (url.contains(QUESTION_MARK)) {
                concat = url + PARAM_MARK;
            } else {
                concat = url + QUESTION_MARK;
            }
            urlWithArgs = concat+specArgsUrl;
        }
        return urlWithArgs;
    }

    /**
     * Values that are null or empty are left out through addParams, and since the map is a
     * HashMap, the order of the parameters in the query is not fixed.
     */
    private void gotoSignin(Context context) {
        final WandaAccountManager mAccountManager = WandaAccountManager.getInstance();
        final PlazaManager mPlazaManager = PlazaManager.getInstance();

        Map<String, String> handleParams = new HashMap<String, String>();
        handleParams = addParams(handleParams, "ddId", UDIDUtil.getDeviceId(context));
        handleParams = addParams(handleParams, "puid", mAccountManager.getPlatformUserId());
        handleParams = addParams(handleParams, "ploginToken", mAccountManager.getPlatformLoginToken());
        handleParams = addParams(handleParams, "wdId", UDIDUtil.getWdId(context, UDIDUtil.getDeviceId(context)));
        handleParams = addParams(handleParams, "devInfo", DeviceInfoProvider.getDeviceInfo());
        handleParams = addParams(handleParams, "uid", mAccountManager.getUserId());
        handleParams = addParams(handleParams, "loginToken", mAccountManager.getLoginToken());
        handleParams = addParams(handleParams, "cityId", mPlazaManager.getCurrentCityId());
        handleParams = addParams(handleParams, "plazaId", mPlazaManager.getCurrentPlazaId());
        handleParams = addParams(handleParams, "siedc", DeviceFingerprintManager.getInstance(context).getFingerPrint());
        // The encoded string keeps a trailing "&", and the rule link in the title bar is built
        // from the API host.
        String encodedParams = encodeParameters(handleParams, "UTF-8");
        H5Service.getH5Service().createWebClient(context)
                .setUrl(H5Pages.SIGNIN.getUrl(encodedParams))
                .setRightViewCreator(new RightViewCreator(ResourceUtils.getString(R.string.label_member_activity_rule),
                        ApiVersionProvider.getHost() + "/zzq/h5/signIn/rule.html"))
                .launch();
    }
    /**
     * Returns the same map it was given, so each call can be chained by reassignment; a null map,
     * or an empty key or value, adds nothing.
     */
    private Map<String,String> addParams(Map<String,String> map,String key,String value){
        if (map != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
        return map;
    }
    /**
     * Builds "key=value&" for each entry, so {"uid": "a b"} gives "uid=a+b&"; if encoding throws,
     * result stays "" rather than a partial string.
     */
    private String encodeParameters(Map<String,String> params,String encoding){
        String result = "";

        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(URLEncoder.encode(entry.getKey(), encoding));
                sb.append('=');
                sb.append(URLEncoder.encode(entry.getValue(), encoding));
                sb.append("&");
            }

            result = sb.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Parcelable right-side title-bar view with two modes: an Intent sent through a PendingIntent,
     * or a title whose click opens mUrl in a web client. CREATOR rebuilds it through the Parcel
     * constructor.
     */
    public static class RightViewCreator extends H5Activity.RightViewCreator {

        public static final Parcelable.Creator<RightViewCreator> CREATOR = new Parcelable.Creator<RightViewCreator>() {
            @Override
            public RightViewCreator createFromParcel(Parcel source) {
                return new RightViewCreator(source);
            }

            @Override
            public RightViewCreator[] newArray(int size) {
                return new RightViewCreator[size];
            }
        };
        private Intent mIntent;

        private String mTitle;

        /**
         * Package-private so that OpenUrlClickListener can read the link to open.
         */
        String mUrl;

        private RightViewCreator(Intent intent) {
            mIntent = intent;
        }

        public RightViewCreator(String title, String openUrl) {
            mTitle = title;
            mUrl = openUrl;
        }

        /**
         * Reads in the same order writeToParcel writes: intent, title, url.
         */
        private RightViewCreator(Parcel in) {
            mIntent = in.readParcelable(getClass().getClassLoader());
            mTitle = in.readString();
            mUrl = in.readString();
        }

        @Override
        public View getCustomView(Context context) {
            TextView detail = new TextView(context);
            detail.setGravity(Gravity.CENTER);
            detail.setTextColor(context.getResources().getColor(R.color.c7));
            detail.setPadding(0, 0, context.getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin), 0);
            if (mIntent != null) {
                // Request code 0 and flags 0 are passed to PendingIntent.getActivity.
                PendingIntent pi = PendingIntent.getActivity(context, 0, mIntent, 0);
                detail.setText(ResourceUtils.getString(R.string.label_detail));
                detail.setOnClickListener(new SendIntentClickListener(this, pi));
            } else {
                detail.setText(mTitle);
                detail.setOnClickListener(new OpenUrlClickListener(this));
            }
            // Replaces the color taken from R.color.c7 earlier, so the label is shown in white.
            detail.setTextColor(Color.WHITE);
            return detail;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(mIntent, flags);
            dest.writeString(mTitle);
            dest.writeString(mUrl);
        }

    }

}
