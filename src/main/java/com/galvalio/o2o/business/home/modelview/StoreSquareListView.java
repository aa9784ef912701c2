package com.galvalio.o2o.business.home.modelview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.o2o.business.home.adapter.StoreSquareAdapter;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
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

/**
 * 首页广场列表
 */
public class StoreSquareListView extends HomeTabListView<StoreSquareModel.Item> {

    private static String logTag = StoreSquareListView.class.getCanonicalName();

    public StoreSquareListView(Context context) {
        super(context);
    }

    public StoreSquareListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreSquareListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private StoreSquareModel fetch(int page, int pageSize, Map<String, Object> param) {
        FindParamsModel paramsModel = (FindParamsModel) param.get(FindParamsModel.KEY_PARAM);
        pageSource = paramsModel.icon;
        paramsModel.update(findParams);
        StoreSquareModel model = HomeDataApi.fetchStoreSquare(paramsModel, page, pageSize);
        List<StoreSquareModel.Item> items = model == null ? null : model.getList();
        if (items != null) {
            HomeTrackUtils.trackFeedLoad("plaza", String.valueOf(items.size()));
        }
        return model;
    }

    @Override
    protected AbstractHomeListModel<StoreSquareModel.Item> loadModel(int pageSize, int page, Map<String, Object> param) {
        return fetch(page, pageSize, param);
    }

    @Override
    protected List<StoreSquareModel.Item> loadItems(int pageSize, int page, Map<String, Object> param) {
        StoreSquareModel model = fetch(page, pageSize, param);
        return model == null ? null : model.getList();
    }

    @Override
    protected LinearLayout createHeaderView(Context context) {
        ExpandPopTabView expandTabView = new ExpandPopTabView(context, 15, 15);
        FilterLabels filterLabels = new FilterLabels(context, expandTabView);
        this.expandTabView = expandTabView;
        this.filterController = filterLabels;
        return expandTabView;
    }

    @Override
    public void bindModel(AbstractHomeListModel newModel) {
        if (!(newModel instanceof StoreSquareModel)) {
            return;
        }
        // Filter data is built off the main thread, the filter bar is shown on it.
        Observable.just((StoreSquareModel) newModel)
                .doOnNext(areaFilterAction)
                .doOnNext(sortAction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<StoreSquareModel>() {
                    @Override
                    public void call(StoreSquareModel model) {
                        if (updateFilterVisibility()) {
                            showAreaFilter();
                            showSortFilter();
                            showScreenFilter();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null && throwable.getMessage() != null) {
                            Log.e(logTag, throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    protected BaseListAdapter2<StoreSquareModel.Item> createAdapter() {
        return new StoreSquareAdapter();
    }

    @Override
    protected int getInitPage() {
        return 1;
    }

    @Override
    public void onTabChanged(int currentSelTab) {
        if (currentSelTab == 0) {
            HomeTrackUtils.trackFeedNearClick(pageSource);
        } else if (currentSelTab == 1) {
            HomeTrackUtils.trackFeedSortClick(pageSource);
        }
    }
}
