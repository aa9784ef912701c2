/*
 * Builds recommend cards by integer type: createRecommendView inflates or creates a View for codes
 * 0 to 15, and getRecommendController attaches an ItemBinder to that view. The binder is cached in
 * the view's tag under R.id.home_adapter_tag_controller, so a view gets its binder on the first
 * call and the same binder on later calls. Because of that, the viewType passed later is ignored
 * once a binder exists. Code 0 has a view but no binder. Each build is logged under the tag
 * "Recommend". All public methods are synchronized on the class, and getRecommendCount returns a
 * fixed 17.
 */
package com.galvalio.o2o.business.home.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.controller.base.ItemBinder;
import com.galvalio.o2o.business.home.controller.recommend.RecommendARController;
import com.galvalio.o2o.business.home.controller.recommend.RecommendActivityController;
import com.galvalio.o2o.business.home.controller.recommend.RecommendAdsController;
import com.galvalio.o2o.business.home.controller.recommend.RecommendBuyController;
import com.galvalio.o2o.business.home.controller.recommend.RecommendCouponController;
import com.galvalio.o2o.business.home.controller.recommend.RecommendCouponListController;
import com.galvalio.o2o.business.home.controller.recommend.RecommendLiveController;
import com.galvalio.o2o.business.home.controller.recommend.RecommendLiveListController;
import com.galvalio.o2o.business.home.controller.recommend.RecommendMovieController;
import com.galvalio.o2o.business.home.controller.recommend.RecommendMovieListController;
import com.galvalio.o2o.business.home.controller.recommend.RecommendMultigraphAdsController;
import com.galvalio.o2o.business.home.controller.recommend.RecommendMultigraphNewsController;
import com.galvalio.o2o.business.home.controller.recommend.RecommendNewsController;
import com.galvalio.o2o.business.home.controller.recommend.RecommendShakeController;
import com.galvalio.o2o.business.home.controller.recommend.RecommendStoreController;
import com.galvalio.o2o.business.home.view.recommend.RecommendARItemView;
import com.galvalio.o2o.business.home.view.recommend.RecommendActivityView;
import com.galvalio.o2o.business.home.view.recommend.RecommendAdsMultigraphView;
import com.galvalio.o2o.business.home.view.recommend.RecommendAdsView;
import com.galvalio.o2o.business.home.view.recommend.RecommendBuyView;
import com.galvalio.o2o.business.home.view.recommend.RecommendCouponListView;
import com.galvalio.o2o.business.home.view.recommend.RecommendCouponView;
import com.galvalio.o2o.business.home.view.recommend.RecommendLiveListView;
import com.galvalio.o2o.business.home.view.recommend.RecommendLiveView;
import com.galvalio.o2o.business.home.view.recommend.RecommendMovieListView;
import com.galvalio.o2o.business.home.view.recommend.RecommendMovieView;
import com.galvalio.o2o.business.home.view.recommend.RecommendNewsMultigraphView;
import com.galvalio.o2o.business.home.view.recommend.RecommendNewsView;
import com.galvalio.o2o.business.home.view.recommend.RecommendParkingItemView;
import com.galvalio.o2o.business.home.view.recommend.RecommendShakeView;
import com.galvalio.o2o.business.home.view.recommend.RecommendStoreView;

/**
 * 动态构建View
 * 
 *
 */
public class ViewTypeUtils {
    
   
    /**
     * 创建View
     * @param context 上下文
     * @param viewType view类型
     * @return view
     */
    public static synchronized View createRecommendView(Context context, int viewType) {
        // Runs under the class lock; returns null for any type outside 0 to 15.
        return buildRecommendView(context, viewType);
    }

    /**
     * 获取对应Controller
     * @param view view实例
     * @param viewType viewType
     * @return ItemController
     */
    public static synchronized ItemBinder getRecommendController(View view, int viewType) {
        // A null view gets a null binder, and nothing is built or cached.
        if (view == null) {
            return null;
        }
        
        // Reads the binder cached on this view instance, so a recycled view reuses the binder it
        // got first.
        ItemBinder controller = (ItemBinder)view.getTag(R.id.home_adapter_tag_controller);
        // A binder is built only when none is cached. A view first bound as type 4 keeps its movie
        // binder even if later asked for type 5.
        if (null == controller) {
            controller = buildRecommendController(viewType);
            // Stores the result even when it is null, as for type 0. The tag then still reads
            // null, so the next call tries to build again.
            view.setTag(R.id.home_adapter_tag_controller, controller);
        }
        return controller;
    }
    
    /**
     * 动态构建View
     * @param context 上下文
     * @param viewType view类型
     * @return view
     */
    @SuppressWarnings("PMD.NPathComplexity")
    private static View buildRecommendView(Context context, int viewType) {
        Log.d("Recommend", "generateView(" + viewType + ")");
        // Stays null for negative codes and for codes of 16 and above.
        View view = null;
        switch (viewType) {
            case 0: // 停车
                view = RecommendParkingItemView.inflate(context);
                break;
            case 1: // 优惠卷
                view = RecommendCouponView.inflate(context);
                break;
            case 2: // 活动
                view = RecommendActivityView.inflate(context);
                break;
            case 3: // 人气购买
                view = RecommendBuyView.inflate(context);
                break;
            case 4: // 电影
                // Codes 4, 5 and 10 go through a create factory method; the other codes inflate a
                // layout.
                view = RecommendMovieView.create(context);
                break;
            case 5: // 资讯
                view = RecommendNewsView.create(context);
                break;
            case 6: // 增强现实
                view = RecommendARItemView.inflate(context);
                break;
            case 7: // 摇一摇
                view = RecommendShakeView.inflate(context);
                break;
            case 8: // 附近门店
                view = RecommendStoreView.inflate(context);
                break;
            case 9: // 直播
                view = RecommendLiveView.inflate(context);
                break;
            case 10:// 图文资讯
                view = RecommendNewsMultigraphView.create(context);
                break;
            case 11: // 直播列表格式
                view = RecommendLiveListView.inflate(context);
                break;
            case 12: // 优惠券列表格式
                view = RecommendCouponListView.inflate(context);
                break;
            case 13: //广告类型
                view = RecommendAdsView.inflate(context);
                break;
            case 14: //多图广告类型
                view = RecommendAdsMultigraphView.inflate(context);
                break;
            case 15: //观影类型
                view = RecommendMovieListView.inflate(context);
                break;
        }
        
        return view;
    }
    
    /**
     *  动态构建Controller
     * @param viewType view类型
     * @return Controller
     */
    private static ItemBinder buildRecommendController(int viewType) {
        Log.d("Recommend", "generateController(" + viewType + ")");
        // No case 0 here, so the parking view from buildRecommendView never gets a binder;
        // getRecommendController returns null for it.
        ItemBinder controller = null;
        // Case numbers must line up with buildRecommendView so that each binder receives the view
        // type it expects.
        switch (viewType) {
            case 1: // 优惠卷
                controller = new RecommendCouponController();
                break;
            case 2: // 活动
                controller = new RecommendActivityController();
                break;
            case 3: // 人气购买
                controller = new RecommendBuyController();
                break;
            case 4: // 电影
                controller = new RecommendMovieController();
                break;
            case 5: // 资讯
                controller = new RecommendNewsController();
                break;
            case 6: // 增强现实
                controller = new RecommendARController();
                break;
            case 7: // 摇一摇
                controller = new RecommendShakeController();
                break;
            case 8: // 附近门店
                controller = new RecommendStoreController();
                break;
            case 9: // 直播
                controller = new RecommendLiveController();
                break;
            case 10:// 多图资讯
                controller = new RecommendMultigraphNewsController();
                break;
            case 11: // 直播列表格式
                controller = new RecommendLiveListController();
                break;
            case 12: // 优惠券列表格式
                controller = new RecommendCouponListController();
                break;
            case 13: //广告类型
                controller = new RecommendAdsController();
                break;
            case 14: //多图广告类型
                controller = new RecommendMultigraphAdsController();
                break;
            case 15: //观影类型
                controller = new RecommendMovieListController();
                break;
        }
        
        return controller;
    }
    
    /**
     * 获取最大个数
     * @return 最大个数
     */
    public static synchronized int getRecommendCount() {
        // 可以切换的View的最大个数
        return 17;
    }
}
