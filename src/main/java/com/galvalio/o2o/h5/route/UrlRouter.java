/*
 * Routes a scheme URL coming from a WebView to the first registered handler that accepts it. When
 * the shared router is built, the class list is instantiated once, in order, and dispatch walks
 * those instances in the same order, so when two handlers accept the same URL the earlier entry
 * wins. Before handing over, dispatch stores the request's fspmid query value through
 * FspmIdProvider. Each handler instance is reused for every request this router sends it, so any
 * fields a handler sets persist between calls.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.basecore.base.fspm.FspmIdProvider;
import com.galvalio.o2o.business.home.controller.selection.FoodTopicUrlHandler;
import com.galvalio.o2o.business.home.controller.selection.PhotoPaperUrlHandler;
import com.galvalio.o2o.h5.c.coupon.CouponListHandler;
import com.galvalio.o2o.h5.c.hotel.HotelHomeHandler;
import com.galvalio.o2o.h5.c.hotel.HotelListHandler;
import com.galvalio.o2o.h5.c.inquiry.InquiryHandler;
import com.galvalio.o2o.h5.c.membercard.MemberBindingHandler;
import com.galvalio.o2o.h5.c.membercard.MemberCardApplyHandler;
import com.galvalio.o2o.h5.c.membercard.MemberCardMessageHandler;
import com.galvalio.o2o.h5.c.membercard.MemberCardPlazasHandler;
import com.galvalio.o2o.h5.c.membercard.MemberGrowthHandler;
import com.galvalio.o2o.h5.c.membercard.MemberQrCodeHandler;
import com.galvalio.o2o.h5.c.membercard.MemberScoreHandler;
import com.galvalio.o2o.h5.c.membercard.StoreMemberApplyHandler;
import com.galvalio.o2o.h5.c.merchant.AllMerchantsHandler;
import com.galvalio.o2o.h5.c.merchant.CouponProductListHandler;
import com.galvalio.o2o.h5.c.merchant.MerchantHandler;
import com.galvalio.o2o.h5.c.merchant.MerchantIntroductionHandler;
import com.galvalio.o2o.h5.c.merchant.StoreActivityListHandler;
import com.galvalio.o2o.h5.c.merchant.VideoDetailHandler;
import com.galvalio.o2o.h5.c.merchant.VideoListHandler;
import com.galvalio.o2o.h5.c.queue.MyQueueHandler;
import com.galvalio.o2o.h5.c.queue.QueueDetailHandler;
import com.galvalio.o2o.h5.coupon.CouponAgainToBuyHandler;
import com.galvalio.o2o.h5.coupon.CouponHandler;
import com.galvalio.o2o.h5.coupon.CouponIntroductionHandler;
import com.galvalio.o2o.h5.coupon.CouponProductDetailHandler;
import com.galvalio.o2o.h5.coupon.HappyBuyStoreListHandler;
import com.galvalio.o2o.h5.coupon.MyCouponDetailHandler;
import com.galvalio.o2o.h5.coupon.SendCouponToPhoneHandler;
import com.galvalio.o2o.h5.film.FilmActiveEquityCardHandler;
import com.galvalio.o2o.h5.film.FilmCinemaHomeHandler;
import com.galvalio.o2o.h5.film.FilmDetailHandler;
import com.galvalio.o2o.h5.film.FilmEquityCardHandler;
import com.galvalio.o2o.h5.film.FilmHomeHandler;
import com.galvalio.o2o.h5.film.FilmNewsHandler;
import com.galvalio.o2o.h5.film.FilmSelectSeatsHandler;
import com.galvalio.o2o.h5.film.FilmWealHandler;
import com.galvalio.o2o.h5.film.SelectCinemaHandler;
import com.galvalio.o2o.h5.handler.activity.ActivityDetailHandler;
import com.galvalio.o2o.h5.handler.activity.ActivityExitHandler;
import com.galvalio.o2o.h5.handler.activity.ActivityJoinHandler;
import com.galvalio.o2o.h5.handler.activity.CrazyDrawHandler;
import com.galvalio.o2o.h5.handler.app.BrightnessHandler;
import com.galvalio.o2o.h5.handler.app.LoginLotteryHandler;
import com.galvalio.o2o.h5.handler.app.PhoneCopyAliasHandler;
import com.galvalio.o2o.h5.handler.app.PhoneCopyHandler;
import com.galvalio.o2o.h5.handler.app.RedirectUrlHandler;
import com.galvalio.o2o.h5.handler.app.ShowPicsHandler;
import com.galvalio.o2o.h5.handler.app.UserNeedLoginHandler;
import com.galvalio.o2o.h5.handler.app.WifiHandler;
import com.galvalio.o2o.h5.handler.coin.CoinAreaHandler;
import com.galvalio.o2o.h5.handler.coin.CouponCoinHandler;
import com.galvalio.o2o.h5.handler.report.ReportHandler;
import com.galvalio.o2o.h5.handler.train.TrainHomeHandler;
import com.galvalio.o2o.h5.live.LiveHomeHandler;
import com.galvalio.o2o.h5.live.LivePlayRoomHandler;
import com.galvalio.o2o.h5.live.LiveRoomHandler;
import com.galvalio.o2o.h5.route.comment.RemarkHandler;
import com.galvalio.o2o.h5.route.comment.RemarkListHandler;
import com.galvalio.o2o.h5.route.order.OrderCancelProcessor;
import com.galvalio.o2o.h5.route.order.PayOrderProcessor;
import com.galvalio.o2o.h5.route.order.RefundOrderProcessor;
import com.galvalio.o2o.h5.route.order.TrackOrderProcessor;
import com.galvalio.o2o.h5.route.park.ParkEnterHandler;
import com.galvalio.o2o.h5.route.pay.FilmCouponOrderHandler;
import com.galvalio.o2o.h5.route.pay.FlashPayHandler;
import com.galvalio.o2o.h5.route.pay.NewGoodsOrderHandler;
import com.galvalio.o2o.h5.route.pay.OneCardHandler;
import com.galvalio.o2o.h5.route.pay.PayHandler;
import com.galvalio.o2o.h5.route.pay.PaySuccessHandler;
import com.galvalio.o2o.h5.route.photo.UploadStorePhotoProcessor;
import com.galvalio.o2o.h5.route.shake.ShakeHandler;
import com.galvalio.o2o.h5.route.shopping.GoodsCommentHandler;
import com.galvalio.o2o.h5.route.shopping.GoodsDetailHtmlHandler;
import com.galvalio.o2o.h5.route.shopping.NewGoodsDetailHandler;
import com.galvalio.o2o.h5.route.shopping.ShoppingBrandStoreGoodListHandler;
import com.galvalio.o2o.h5.route.shopping.ShoppingCartHandler;
import com.galvalio.o2o.h5.route.shopping.StoreDetailHandler;
import com.galvalio.o2o.h5.route.shopping.StoreListHandler;
import com.galvalio.o2o.h5.route.voice.VoiceAssistantHandler;
import com.galvalio.o2o.h5.shopping.ChooseAttrsHandler;
import com.galvalio.o2o.h5.shopping.ConfirmOrderHandler;
import com.galvalio.o2o.h5.shopping.GoodsDetailHandler;
import com.galvalio.o2o.h5.shopping.GoodsListCatLevel2Handler;
import com.galvalio.o2o.h5.shopping.GoodsOrderHandler;
import com.galvalio.o2o.h5.shopping.UrlSortToLinkHandler;
import com.galvalio.o2o.h5.urlhandler.gated.ArEntranceHandler;
import com.galvalio.o2o.h5.urlhandler.gated.ArScanHandler;
import com.galvalio.o2o.h5.urlhandler.gated.ArUnbaoHandler;
import com.galvalio.o2o.h5.urlhandler.share.BrandShareStatusHandler;
import com.galvalio.o2o.h5.urlhandler.share.WandaAppSchemeHandler;
import com.galvalio.o2o.h5.urlhandler.unifylogin.UnifyLoginHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务路由,负责具体业务的派发
 * 
 */
public class UrlRouter {

    /** 业务路由列表 */
    private static Class<?>[] handlerClasses = { 
            EnterCardPackHandler.class,
            LotteryHandler.class,
            HistoryRecordHandler.class,
            H5Handler.class,
            ShareStatusHandler.class,
            FlashSaleHandler.class,
            SmartHistoryHandler.class,
            CommonWebViewHandler.class,
            HomeViewHandler.class,
            CoinSpendHandler.class,
            CoinTaskHandler.class,
            CitySelectHandler.class,
            FullToOffListHandler.class,
            DanmakuHandler.class,
            FoodTopicUrlHandler.class,
            PhotoPaperUrlHandler.class,
            CouponListHandler.class,
            HotelHomeHandler.class,
            HotelListHandler.class,
            InquiryHandler.class,
            MemberBindingHandler.class,
            MemberCardApplyHandler.class,
            MemberCardMessageHandler.class,
            MemberCardPlazasHandler.class,
            MemberGrowthHandler.class,
            MemberQrCodeHandler.class,
            MemberScoreHandler.class,
            StoreMemberApplyHandler.class,
            AllMerchantsHandler.class,
            CouponProductListHandler.class,
            MerchantHandler.class,
            MerchantIntroductionHandler.class,
            StoreActivityListHandler.class,
            VideoDetailHandler.class,
            VideoListHandler.class,
            MyQueueHandler.class,
            QueueDetailHandler.class,
            CouponAgainToBuyHandler.class,
            CouponHandler.class,
            CouponIntroductionHandler.class,
            CouponProductDetailHandler.class,
            HappyBuyStoreListHandler.class,
            MyCouponDetailHandler.class,
            SendCouponToPhoneHandler.class,
            FilmActiveEquityCardHandler.class,
            FilmCinemaHomeHandler.class,
            FilmDetailHandler.class,
            FilmEquityCardHandler.class,
            FilmHomeHandler.class,
            FilmNewsHandler.class,
            FilmSelectSeatsHandler.class,
            FilmWealHandler.class,
            SelectCinemaHandler.class,
            ActivityDetailHandler.class,
            ActivityExitHandler.class,
            ActivityJoinHandler.class,
            CrazyDrawHandler.class,
            BrightnessHandler.class,
            LoginLotteryHandler.class,
            PhoneCopyAliasHandler.class,
            PhoneCopyHandler.class,
            RedirectUrlHandler.class,
            ShowPicsHandler.class,
            UserNeedLoginHandler.class,
            WifiHandler.class,
            CoinAreaHandler.class,
            CouponCoinHandler.class,
            ReportHandler.class,
            TrainHomeHandler.class,
            LiveHomeHandler.class,
            LivePlayRoomHandler.class,
            LiveRoomHandler.class,
            BankCardHandler.class,
            CarAction.class,
            CardAppliedAction.class,
            CoinBeaconShakeAction.class,
            CoinNormalShakeAction.class,
            CouponsAction.class,
            FlashSalePlazaAction.class,
            HomeShakeHandler.class,
            IndoorMapHandler.class,
            MemberRightsHandler.class,
            MyCoinAction.class,
            MyCouponAction.class,
            NewShoppingDetailAction.class,
            NewUserAreaAction.class,
            OutsideMapAction.class,
            PlazaDetailAction.class,
            PocketMoneyAction.class,
            ProductAction.class,
            RedPacketShareAction.class,
            SeatSelectionAction.class,
            ShareAction.class,
            SignRewardsAction.class,
            TicketCheckIntroAction.class,
            UpdateProfileAction.class,
            RemarkHandler.class,
            RemarkListHandler.class,
            OrderCancelProcessor.class,
            PayOrderProcessor.class,
            RefundOrderProcessor.class,
            TrackOrderProcessor.class,
            ParkEnterHandler.class,
            FilmCouponOrderHandler.class,
            FlashPayHandler.class,
            NewGoodsOrderHandler.class,
            OneCardHandler.class,
            PayHandler.class,
            PaySuccessHandler.class,
            UploadStorePhotoProcessor.class,
            ShakeHandler.class,
            GoodsCommentHandler.class,
            GoodsDetailHtmlHandler.class,
            NewGoodsDetailHandler.class,
            ShoppingBrandStoreGoodListHandler.class,
            ShoppingCartHandler.class,
            StoreDetailHandler.class,
            StoreListHandler.class,
            VoiceAssistantHandler.class,
            ChooseAttrsHandler.class,
            ConfirmOrderHandler.class,
            GoodsDetailHandler.class,
            GoodsListCatLevel2Handler.class,
            GoodsOrderHandler.class,
            UrlSortToLinkHandler.class,
            ArEntranceHandler.class,
            ArScanHandler.class,
            ArUnbaoHandler.class,
            BrandShareStatusHandler.class,
            WandaAppSchemeHandler.class,
            UnifyLoginHandler.class
    };

    /**
     * Created lazily by getInstance. It stays null if construction throws, so the next call tries
     * again.
     */
    private static UrlRouter instance;

    /**
     * Holds one instance for each entry of handlerClasses, in list order; only the constructor
     * fills it.
     */
    private final List<UrlAction> handlers = new ArrayList<UrlAction>();

    /**
     * The constructor is public, so code can also build a separate router with its own fresh
     * handler instances; every router loads the full list when it is created.
     */
    public UrlRouter() {
        // If any handler class cannot be created, the exception from loadHandlers leaves the
        // constructor, so a partly filled router is never returned.
        loadHandlers();
    }

    /**
     * Synchronized so that concurrent first calls build only one router; the lock is taken on
     * every call, not just the first.
     */
    public static synchronized UrlRouter getInstance() {
        if (instance == null) {
            // The constructor creates every handler by reflection, so this first call pays for all
            // of them.
            instance = new UrlRouter();
        }
        return instance;
    }

    /**
     * Each listed class needs an accessible no-argument constructor and must extend UrlAction,
     * because Class.newInstance calls that constructor.
     */
    private void loadHandlers() {
        // 通过反射实例化每个Handler
        for (Class<?> handlerClass : handlerClasses) {
            try {
                // A class that is not a UrlAction fails the cast with ClassCastException, which
                // the catch below treats like a construction failure.
                handlers.add((UrlAction) handlerClass.newInstance());
            } catch (Exception ex) {
                // The stack trace is printed here because the new exception keeps only the
                // message, which can be null.
                ex.printStackTrace();
                // Loading stops at the first failure, and the remaining classes are not tried.
                throw new IllegalArgumentException(ex.getMessage());
            }
        }
    }

    /**
     * The query parameter whose value is handed to FspmIdProvider for the matched request.
     */
    private final String fspmIdKey = "fspmid";

    /**
     * 分发
     * 
     * @param webView 调用H5 的webView
     * @param url webView.getUrl()
     * @param schemeUrl 其中的path决定由哪个Handler处理
     */
    public boolean dispatch(WebView webView, String url, Uri schemeUrl) {
        // Any Exception from matching, from reading the query or from the handler itself is caught
        // here and turned into false, even after a handler has matched.
        try {
            for (UrlAction handler : handlers) {
                // Handlers are tested in list order and the loop stops at the first match, so
                // later handlers that would also match never see the URL.
                if (handler.matches(schemeUrl) == true) {
                    // Returns null when fspmid is absent, so ?fspmid=abc sets abc and no parameter
                    // sets null; for a non-hierarchical Uri this call throws
                    // UnsupportedOperationException, which the outer catch turns into false.
                    String id = schemeUrl.getQueryParameter(fspmIdKey);
                    // Called on every match and before handle runs, so a missing parameter still
                    // leads to a setFspmId(null) call.
                    FspmIdProvider.setFspmId(id);
         
                    // The boolean from handle is ignored: a handler that returns false, as
                    // FlashSaleHandler does, still makes dispatch return true.
                    handler.handle(webView, url, schemeUrl);
                    return true;
                }
            }
        } catch (Exception e) {
            // Only the stack trace is printed, and the caller sees false, the same result as when
            // no handler matched.
            e.printStackTrace();
        }
        // Reached when no handler matched or when an exception was caught.
        return false;
    }
}
