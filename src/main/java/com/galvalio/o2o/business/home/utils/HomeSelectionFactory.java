/*
 * Maps an integer view type to a pair of objects for one card: a ViewProvider inflated with a
 * Context, and a BaseBinder that fills it. The two switches handle the same codes, 0 to 12 and
 * then 14 and 15, and a given code selects a matching view and binder in each, such as 3 for
 * HomeSelectionAdView with AdBinder. Code 13, negative values and values above 15 fall through
 * both switches and yield null. The synchronized create methods only wrap the public build
 * methods, so calling a build method directly skips the class lock. Of all the binders, only
 * AdBinder and LastPositionController receive one of the fragment callbacks.
 */
package com.galvalio.o2o.business.home.utils;

import android.content.Context;

import com.galvalio.o2o.business.home.controller.selection.AdBinder;
import com.galvalio.o2o.business.home.controller.selection.ArticleListBinder;
import com.galvalio.o2o.business.home.controller.selection.FeedsActivityController;
import com.galvalio.o2o.business.home.controller.selection.FilmController;
import com.galvalio.o2o.business.home.controller.selection.HomeSelectionBuyBinder;
import com.galvalio.o2o.business.home.controller.selection.HomeSelectionCouponBinder;
import com.galvalio.o2o.business.home.controller.selection.HomeSelectionDayPicController;
import com.galvalio.o2o.business.home.controller.selection.HomeSelectionSingleCouponBinder;
import com.galvalio.o2o.business.home.controller.selection.HomeSelectionSquareBinder;
import com.galvalio.o2o.business.home.controller.selection.HomeSelectionWhaleChoiceController;
import com.galvalio.o2o.business.home.controller.selection.LastPositionController;
import com.galvalio.o2o.business.home.controller.selection.NewsCollectionController;
import com.galvalio.o2o.business.home.controller.selection.NewsController;
import com.galvalio.o2o.business.home.controller.selection.OldNewsController;
import com.galvalio.o2o.business.home.controller.selection.QnaController;
import com.galvalio.o2o.business.home.fragment.ChoiceFragment;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionAdView;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionArticleView;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionBuyView;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionCouponView;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionDayPicView;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionFeedsActivityView;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionLastPositionView;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionMovieView;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionNewsCollectionView;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionNewsView;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionOldNewsView;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionQNAView;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionSingleCouponView;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionSquareView;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionWhaleChoiceItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 功能描述:CMS精选Item构造工厂
 *
 */
public class HomeSelectionFactory {
    private final static String TAG = HomeSelectionFactory.class.getName();

    /**
     * 创建ViewProvider
     * 
     * @param viewType view类型
     * @return ViewProvider
     */
    public static synchronized ViewProvider createSelectionView(Context context, int viewType) {
        // Runs the mapping under the class lock; the result is null when viewType has no case, so
        // callers must handle a missing provider.
        return buildSelectionView(context, viewType);
    }
    
    /**
     * 创建Controller
     * 
     * @param viewType view类型
     * @return Controller
     */
    public static synchronized BaseBinder createSelectionController(int viewType, ChoiceFragment.ChoiceFragmentCallback fragCallBack, ChoiceFragment.ChoiceAdCallback adCallBack) {
        // Runs the mapping under the class lock; either callback may go unused, depending on which
        // binder the code selects.
        return buildSelectionController(viewType, fragCallBack, adCallBack);
    }
    
    /**
     * 动态构建view
     * 
     * @param context 上下文
     * @param viewType view类型
     * @return view
     */
    public static ViewProvider buildSelectionView(Context context, int viewType) {
        // Stays null unless a case below matches, e.g. viewType 13 or 16 returns null.
        ViewProvider viewProvider = null;
        // Each case number must line up with the same case in buildSelectionController, or a view
        // would be paired with a binder written for another layout.
        switch (viewType) {
            case 0:
                viewProvider = HomeSelectionNewsView.inflate(context);
                break;
            case 1:
                viewProvider = HomeSelectionMovieView.inflate(context);
                break;
            case 2:
                viewProvider = HomeSelectionSquareView.inflate(context);
                break;
            case 3:
                viewProvider = HomeSelectionAdView.inflate(context);
                break;
            case 4:
                viewProvider = HomeSelectionCouponView.inflate(context);
                break;
            case 5:
                viewProvider = HomeSelectionDayPicView.inflate(context);
                break;  
            case 6:
                viewProvider = HomeSelectionBuyView.inflate(context);
                break;
            case 7:
                viewProvider = HomeSelectionQNAView.inflate(context);
                break;                
            case 8:
                viewProvider = HomeSelectionSingleCouponView.inflate(context);
                break;
            case 9:
                viewProvider = HomeSelectionOldNewsView.inflate(context);
                break;
            case 10:
                viewProvider = HomeSelectionWhaleChoiceItemView.inflate(context);
                break;    
            case 11:
                viewProvider = HomeSelectionLastPositionView.inflate(context);
                break;
            case 12:
                viewProvider = HomeSelectionFeedsActivityView.inflate(context);
                break;
            // No case 13 here or in the binder switch, so code 13 gives null from both builders.
            case 14:
                viewProvider = HomeSelectionArticleView.inflate(context);
                break;
            case 15:
                viewProvider = HomeSelectionNewsCollectionView.inflate(context);
                break;

        }
        return viewProvider;
    }
   
    /**
     * 动态构建ItemController
     * 
     * @param viewType view类型
     * @return ItemController
     */
    
    public static BaseBinder buildSelectionController(int viewType, ChoiceFragment.ChoiceFragmentCallback fragCallBack, ChoiceFragment.ChoiceAdCallback adCallBack) {
        // Stays null for any code without a case, matching the gaps in buildSelectionView.
        BaseBinder controller = null;
        switch (viewType) {
            case 0:
                controller = new NewsController();
                break;
            case 1:
                controller = new FilmController();
                break;
            case 2:
                controller = new HomeSelectionSquareBinder();
                break;
            case 3:
                // adCallBack reaches only this binder; the other codes drop it.
                controller = new AdBinder(adCallBack);
                break;
            case 4:
                controller = new HomeSelectionCouponBinder();
                break;
            case 5:
                controller = new HomeSelectionDayPicController();
                break;    
            case 6:
                controller = new HomeSelectionBuyBinder();
                break;
            case 7:
                controller = new QnaController();
                break;  
            case 8:
                controller = new HomeSelectionSingleCouponBinder();
                break;
            case 9:
                controller = new OldNewsController();
                break;
            case 10:
                controller = new HomeSelectionWhaleChoiceController(3); //默认只显示3条
                break;     
            case 11:
                // fragCallBack reaches only this binder; the other codes drop it.
                controller = new LastPositionController(fragCallBack);
                break;
            case 12:
                controller = new FeedsActivityController();
                break;
            case 14:
                controller = new ArticleListBinder();
                break;
            case 15:
                controller = new NewsCollectionController();
                break;
        }
        
        return controller;
    }

    
    /**
     * The fixed 16 spans codes 0 through 15. It is not derived from the switch cases, so a new
     * code above 15 is not reflected in it.
     */
    public static int getSelectionCount() {
        return 16;
    }
}
