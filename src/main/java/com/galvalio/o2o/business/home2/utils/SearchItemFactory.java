/*
 * Maps search-result item type codes 1 to 11 to a matching inflated row view and ItemBinder
 * controller, with any other code falling back to the empty-item pair. createView inflates the
 * row. bindController then returns the controller cached on that view under
 * R.id.home_adapter_tag_controller, or creates and caches one, so a view gets its controller once.
 * The tagFlag passed to bindController is kept in the static tag field and handed to each newly
 * created controller. The public methods are synchronized on the class, which keeps the write of
 * tag and its read in generateController3 within one call.
 */
package com.galvalio.o2o.business.home2.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.videonote.binding.ItemBinder;
import com.galvalio.o2o.business.home2.search.SearchActivityItemController;
import com.galvalio.o2o.business.home2.search.SearchBrandItemController;
import com.galvalio.o2o.business.home2.search.SearchCouponItemController;
import com.galvalio.o2o.business.home2.search.SearchEmptyItemController;
import com.galvalio.o2o.business.home2.search.SearchFlashBuyItemController;
import com.galvalio.o2o.business.home2.search.SearchGoodsItemController;
import com.galvalio.o2o.business.home2.search.SearchMovieItemController;
import com.galvalio.o2o.business.home2.search.SearchPlazaItemController;
import com.galvalio.o2o.business.home2.search.SearchStoreItemController;
import com.galvalio.o2o.business.home2.search.SearchSuiXiangItemController;
import com.galvalio.o2o.business.home2.search.SearchTopicItemController;
import com.galvalio.o2o.business.home2.view.search.SearchActivityItemView;
import com.galvalio.o2o.business.home2.view.search.SearchBrandItemView;
import com.galvalio.o2o.business.home2.view.search.SearchCouponItemView;
import com.galvalio.o2o.business.home2.view.search.SearchEmptyItemView;
import com.galvalio.o2o.business.home2.view.search.SearchFlashBuyItemView;
import com.galvalio.o2o.business.home2.view.search.SearchGoodsItemView;
import com.galvalio.o2o.business.home2.view.search.SearchMovieItemView;
import com.galvalio.o2o.business.home2.view.search.SearchPlazaItemView;
import com.galvalio.o2o.business.home2.view.search.SearchStoreItemView;
import com.galvalio.o2o.business.home2.view.search.SearchSuiXiangItemView;
import com.galvalio.o2o.business.home2.view.search.SearchTopicItemView;

/**
 * item创建工具类
 * 
 */
public class SearchItemFactory {
    /**
     * Holds the tagFlag of the latest bindController call. It is read by generateController3
     * during that same call.
     */
    private static String tag;
    /**
     * type uses the same codes as bindController, so the view and its controller match. Unknown
     * codes give the empty-item view.
     */
    public static synchronized View createView(Context context, int type) {
            return generateView3(context, type);
    }

    /**
     * 获取controller
     */
    public static synchronized ItemBinder bindController(View view, int type, String tagFlag) {
        if (view == null) {
            return null;
        }
        // Set even when a cached controller is found, but only a newly created controller reads
        // it. A cached controller keeps whatever tag it was built with.
        tag = tagFlag;
        // The lookup depends on the view, not on type. A view reused with a different type code
        // gets back its earlier controller.
        ItemBinder controller = (ItemBinder) view.getTag(R.id.home_adapter_tag_controller);
        if (controller == null) {
            controller = generateController3(type);
            view.setTag(R.id.home_adapter_tag_controller, controller);
        }
        return controller;
    }

    /**
     * Each case returns a RelativeLayout from the item view's inflate method. The default branch,
     * taken for 0, negative or larger codes, gives the same empty-item view as case 5.
     */
    private static View generateView3(Context context, int viewType) {
        Log.d("SearchTopicList", "generateView("+ viewType + ")");
        RelativeLayout view = null;
        switch (viewType) {
            case 1:
                view = SearchSuiXiangItemView.inflate(context);
                break;
            case 2:
                view = SearchCouponItemView.inflate(context);
                break;
            case 3:
                view = SearchMovieItemView.inflate(context);
                break;
            case 4:
                view = SearchFlashBuyItemView.inflate(context);
                break;
            case 5:
                view = SearchEmptyItemView.inflate(context);
                break;
            case 6:
                view = SearchGoodsItemView.inflate(context);
                break;
            case 7:
                view = SearchStoreItemView.inflate(context);
                break;
            case 8:
                view = SearchTopicItemView.inflate(context);
                break;
            case 9:
                view = SearchPlazaItemView.inflate(context);
                break;
            case 10:
                view = SearchActivityItemView.inflate(context);
                break;
            case 11:
                view = SearchBrandItemView.inflate(context);
                break;
            default:
                view = SearchEmptyItemView.inflate(context);
                break;
        }
        return view;
    }

    /**
     * Case numbers mirror generateView3 one for one. A new type needs a case in both switches;
     * otherwise it gets the empty-item view or the empty-item controller.
     */
    private static ItemBinder generateController3(int viewType) {
        Log.d("SearchTopicList", "generateController("+ viewType + ")");
        ItemBinder controller = null;
        switch(viewType){
            case 1:
                controller = new SearchSuiXiangItemController(tag);
                break;
            case 2:
                controller = new SearchCouponItemController(tag);
                break;
            case 3:
                controller = new SearchMovieItemController(tag);
                break;
            case 4:
                controller = new SearchFlashBuyItemController(tag);
                break;
            case 5:
                controller = new SearchEmptyItemController(tag);
                break;
            case 6:
                controller = new SearchGoodsItemController(tag);
                break;
            case 7:
                controller = new SearchStoreItemController(tag);
                break;
            case 8:
                controller = new SearchTopicItemController(tag);
                break;
            case 9:
                controller = new SearchPlazaItemController(tag);
                break;
            case 10:
                controller = new SearchActivityItemController(tag);
                break;
            case 11:
                controller = new SearchBrandItemController(tag);
                break;
            default:
                controller = new SearchEmptyItemController(tag);
                break;
        }
        return controller;
    }

    /**
     * Returns the constant 10000. Nothing here derives or changes it.
     */
    public static synchronized int getMaxCount() {
        return 10000;
    }
}
