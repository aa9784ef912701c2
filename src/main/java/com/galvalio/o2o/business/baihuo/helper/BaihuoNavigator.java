package com.galvalio.o2o.business.baihuo.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.arseekmonsters.ArSeekMonstersError;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.arseekmonsters.ArSeekMonstersService;
import com.galvalio.o2ocommon.ffservice.baihuohome.BaihuoHomeService;
import com.galvalio.o2ocommon.ffservice.flashpay.FlashPayService;
import com.galvalio.o2ocommon.ffservice.goods.GoodsService;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.plazastore.PlazaStoreService;
import com.galvalio.o2ocommon.ffservice.product.ProductService;
import com.galvalio.o2ocommon.ffservice.recommend.RecommendService;
import com.galvalio.o2ocommon.ffservice.shake.ShakeService;
import com.galvalio.o2ocommon.ffservice.shop.ShopService;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.galvalio.map.ui.map.MapActivity;
import com.mirero.galvalio.map.ui.map.MapWebActivity;

/**
 * Static entry points that route home-page actions to other modules' services; none of them keeps
 * state.
 */
public class BaihuoNavigator {

    public static void openFlashPayList(Context ctx) { //特惠入口
        FlashPayService.getInstance().getProvider().openFlashPayList(ctx, SearchArea.PLAZA, ResourceUtils.getString(R.string.frash_pay_list_title));


    }
    public static void openShopList(Context ctx, String cityId, String plazaId) {
        ShopService.getInstance().getProvider().openShopList(ctx, cityId, plazaId);
    }

    public static void openShopListByArea(Context ctx, String cityId, String areaId) {
        ShopService.getInstance().getProvider().openShopListByArea(ctx, cityId, areaId);
    }
    public static void openCouponPage(Context ctx, String id) {
        H5Service.getInstance().with(ctx).setUrl(H5Pages.COUPON.getUrl(id)).start();

    }



        /**
         * Shake only starts on API 18 and above. Older devices get a toast and nothing else.
         */
        public static void startShake(Context ctx,int type,String cityId,String plazaId,String shopId) {
            if(Build.VERSION.SDK_INT>=18){
                ShakeService.getInstance().getProvider().startShake(ctx,2);
            }else {
                ToastUtils2.show(R.string.shake_no_support);
            }

        }


        public static void openBaihuoHome(Context ctx) {//尖货入口
            BaihuoHomeService.getInstance().getProvider().open();

        }
    /**
     * A logged-out user is sent to the login screen instead, and this call does not open h5url
     * afterwards.
     */
    public static void openH5PageIfLogin(Context ctx,String h5url) {
        if (WandaAccountManager.getInstance().isLogin()) {
        H5Service.getInstance().with(ctx).setUrl(H5Pages.DEFAULT_URL.getUrl(h5url)).start();
    }else {
            LoginActivity.start(ctx);
        }

    }

    public static void openRecommend(Context ctx) {
        RecommendService.getInstance().getProvider().openRecommend(ctx);
    }

    /**
     * Uses the city and plaza currently held by PlazaManager. Native run mode opens MapActivity;
     * any other mode opens the web map.
     */
    public static void openPlazaMap(Context ctx, String name) {
        if (AppConfig.getRunMode() == AppConfig.RUN_MODE_NATIVE) {
            Intent intent = new Intent(ctx, MapActivity.class);
            // setFlags replaces any earlier flags. CLEAR_TOP reuses a MapActivity already in the
            // task and closes what sits above it. No NEW_TASK flag is set, so ctx should be an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("cityId", PlazaManager.getInstance().getCurrentCityId());
            intent.putExtra("plazaId", PlazaManager.getInstance().getCurrentPlazaId());
            ctx.startActivity(intent);
        } else {
            MapWebActivity.start(ctx,PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId());
        }

    }



    public static void openPlazaShopList(Context ctx) {
        PlazaStoreService.getInstance().getProvider().openShopList(ctx, SearchArea.PLAZA, ResourceUtils.getString(R.string.piazza_circle_shop));
    }

    public static void openPlazaCounterList(Context ctx) {
        PlazaStoreService.getInstance().getProvider().openCounterList(ctx, SearchArea.PLAZA, ResourceUtils.getString(R.string.piazza_circle_counter));
    }

    /**
     * Sends the current platform user id and login token, and passes the commodity id both as text
     * and as a number.
     */
    public static void openGoodsDetail(Context ctx, int type, long commodityId) {
        GoodsService.getInstance().getProvider().openGoodsDetail(ctx, WandaAccountManager.getInstance().getPlatformUserId(), String.valueOf(commodityId),
                WandaAccountManager.getInstance().getPlatformLoginToken(), type, commodityId);
    }

    public static void openProductList(Context ctx,String brandId, String cityId, String plazaId, String brandName) {
        ProductService.getInstance().getProvider().openProductList(ctx, brandId, cityId, plazaId, null,null , brandName);
    }

    public static void openH5Page(Context ctx,String url,String title) {
        H5Service.getInstance().with(ctx).setUrl(H5Pages.DEFAULT_URL.getUrl(url)).setTitle(title).start();
    }
    /**
     * Unlike openH5Page, this hosts the page in ShadowH5Activity and builds the URL with the
     * CAMPAIGN rule.
     */
    public static void openCampaignPage(Context ctx,String url,String title) {
        H5Service.getInstance().with(ctx).setActivityClass(ShadowH5Activity.class).setUrl(H5Pages.CAMPAIGN.getUrl(url)).setTitle(title).start();
    }


    public static void openStoreGoods(Context ctx) {
        ShoppingService.getInstance().getProvider().openShopping(ctx, ShoppingType.TYPE_STORE_GOODS);
    }

    /**
     * Requires login. Without it only the login screen opens.
     */
    public static void openArSeekMonsters(Context context, String plaza) {

        if (WandaAccountManager.getInstance().isLogin()){
            ArSeekMonstersService manager = ArSeekMonstersService.getInstance();
            // A null service means the feature is unavailable, so a toast is shown instead of the
            // screen.
            if (manager == null) {
                ToastUtils2.show(ArSeekMonstersError.ArSeekMonstersMessages.getUnavailableMessage());
            } else {
                // prepare runs before open, and both get the same plaza; keep that order.
                manager.getProvider().prepare(plaza);
                manager.getProvider().open(context,plaza);
            }
        }else {
            LoginActivity.start(context);
        }

    }
}
