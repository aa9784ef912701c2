/*
 * Shows a paged list of coupon activities under a tab bar of area, sort and screen filters. Each
 * load takes the FindParamsModel stored under "mParam", merges the inherited findParams into it,
 * fetches a page through HomeDataApi and tracks how many items came back. loadItems returns just
 * the list, and loadModel returns the whole model. When a model is bound, the inherited area, sort
 * and filter actions run over it off the main thread, and the three tabs are then shown on the
 * main thread. The pageSource captured during loading tags every later tab-click event.
 */
package com.galvalio.o2o.business.home.modelview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.o2o.business.home.adapter.FindCouponActivityAdapter;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.FindCouponActivityModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.utils.HomeDataApi;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.FilterLabels;
import com.galvalio.o2o.business.home.widget.HomeTabListView;
import com.galvalio.o2o.ffcommon.expandtab.ExpandPopTabView;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FindCouponActivityListView extends HomeTabListView<FindCouponActivityModel.Item> {

    /**
     * Tag for the error log in loadAndRefresh; getCanonicalName gives the fully qualified class
     * name.
     */
    private static String logTag = FindCouponActivityListView.class.getCanonicalName();
    public FindCouponActivityListView(Context context) {
        super(context);
    }

    public FindCouponActivityListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FindCouponActivityListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected List<FindCouponActivityModel.Item> loadItems(int pageSize, int offset, Map<String, Object> param) {
        // The cast needs a FindParamsModel under "mParam". A missing entry yields null, and the
        // update call below then throws a NullPointerException; a value of another type throws
        // ClassCastException.
        FindParamsModel paramsModel = (FindParamsModel) param.get("mParam");
        // Merging before the fetch means the request carries whatever the inherited findParams
        // holds on top of the passed-in values.
        paramsModel.update(findParams);
        // Kept so that onTabChanged can tag click events with the same source as the loaded feed.
        pageSource = paramsModel.icon;
        FindCouponActivityModel model = HomeDataApi.fetchCouponActivities(paramsModel,offset, pageSize);
        // A null model gives a null list, and then no load event is tracked. An empty list is
        // still tracked, with the count "0".
        List<FindCouponActivityModel.Item> items = model == null ? null : model.getList();
        if(items != null) {
            HomeTrackUtils.trackFeedLoad("activity", String.valueOf(items.size()));
        }

        return items;
    }

    @Override
    protected AbstractHomeListModel<FindCouponActivityModel.Item> loadModel(int pageSize, int offset, Map<String, Object> param) {
        FindParamsModel paramsModel = (FindParamsModel) param.get("mParam");
        paramsModel.update(findParams);
        pageSource = paramsModel.icon;
        // Same fetch and tracking as loadItems, but the whole model is returned; it is null when
        // the fetch produced nothing.
        FindCouponActivityModel model = HomeDataApi.fetchCouponActivities(paramsModel,offset, pageSize);
        List<FindCouponActivityModel.Item> items = model == null ? null : model.getList();
        if(items != null) {
            HomeTrackUtils.trackFeedLoad("activity", String.valueOf(items.size()));
        }

        return model ;
    }

    @Override
    protected BaseListAdapter2<FindCouponActivityModel.Item> createAdapter() {
        return new FindCouponActivityAdapter();
    }

    /**
     * 需要设置头部的滚动条和筛选器，可以在这里初始化它们
     */
    @Override
    protected LinearLayout createHeaderView(Context context) {
        ExpandPopTabView expandTabView = new ExpandPopTabView(context, 15, 15);
        FilterLabels filterLabels = new FilterLabels(context, expandTabView);
        // Both objects are stored in inherited fields; bindModel later hands filterController on
        // to loadAndRefresh.
        this.expandTabView = expandTabView;
        this.filterController = filterLabels;
        return expandTabView;
    }


    @Override
    public void bindModel(AbstractHomeListModel newModel) {
        // Models of any other type are ignored without notice, so only a FindCouponActivityModel
        // reaches the filter chain.
        if (newModel == null || !(newModel instanceof FindCouponActivityModel)) {
            return;
        }
        try {
            // Only exceptions thrown while the chain is being set up are printed here. Errors
            // raised inside the chain go to its own error action.
            loadAndRefresh(filterController, (FindCouponActivityModel) newModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * subscribeOn applies to the source wherever it sits, so just() and the three doOnNext actions
     * run on an IO thread in the order area, sort, filter. Only the subscriber runs on the main
     * thread, after observeOn.
     */
    private void loadAndRefresh(FilterLabels filterController, FindCouponActivityModel firstPage) {
        //筛选数据在后台处理，完成后在主线程显示筛选器
        Observable.just(firstPage)
                .doOnNext(areaFilterAction)
                .doOnNext(sortAction)
                .doOnNext(filterAction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<FindCouponActivityModel>() {
                    @Override
                    public void call(FindCouponActivityModel model) {
                        // The three tabs are drawn only when updateFilterVisibility returns true;
                        // otherwise nothing is shown for this model.
                        if (updateFilterVisibility()) {
                            showAreaFilter();
                            showSortFilter();
                            showScreenFilter();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure in any of the actions ends here instead of in the subscriber,
                        // so no tabs are shown. A non-null message is logged, and anything thrown
                        // while logging is swallowed.
                        try {
                            if (throwable != null && throwable.getMessage() != null) {
                                Log.e(logTag, throwable.getMessage());
                            }
                        } catch (Throwable e) {
                        }
                    }
                });
    }

    @Override
    protected int getInitPage() {
        // Paging for this view starts at page 1 rather than 0.
        return 1;
    }

    @Override
    public void onTabChanged(int currentSelTab) {
        // Indices follow the order in which the subscriber shows the tabs: 0 area, 1 sort, 2
        // screen filter. Any other index records nothing.
        if(currentSelTab == 0) {
            //这部分通用的处理没有参数，只传pagesource
            HomeTrackUtils.trackFeedNearClick(pageSource);
        }
        else if(currentSelTab == 1) {
            //这部分通用的处理没有参数，只传pagesource
            HomeTrackUtils.trackFeedSortClick(pageSource);
        }
        else if(currentSelTab == 2) {
            //这部分通用的处理没有参数，只传pagesource
            HomeTrackUtils.trackFeedFilterClick(pageSource);
        }
    }
}
