/*
 * Shows a plaza's goods as a paged list with the base class's floor, sort and filter controls,
 * reading the plaza and city ids from the fragment arguments. The library pull-to-refresh is
 * switched off and a HomeSwipeLayout drives refreshing instead; its spinner is stopped whenever a
 * page loads or fails. Each page fetch writes into the shared params object and calls PlazaApi. It
 * then hands the response to an Rx chain that runs the sort, floor and filter mappers off the main
 * thread, and on the main thread shows the filter controls if the base class says they should be
 * visible. Loading, empty and error tips are drawn inside the view with id root.
 */
package com.galvalio.o2o.business.plaza.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.widget.HomeSwipeLayout;
import com.galvalio.o2o.business.plaza.adapter.PlazaGoodsListAdapter;
import com.galvalio.o2o.business.plaza.model.PlazaGoodsDivisionModel;
import com.galvalio.o2o.business.plaza.utils.PlazaApi;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.widget.draglayout.DragLayoutHelper;
import com.mirero.widget.draglayout.DragLayoutListener;

import java.util.ArrayList;
import java.util.List;

public class HomeOptGoodsListFragment extends AbstractListWithFilterFragment<PlazaGoodsDivisionModel.Data.Goods> implements DragLayoutListener {
    private String plazaId;
    private String cityId;

    /**
     * Wraps the list; its swipe gesture takes over from the disabled pull-to-refresh of
     * mRefreshView, and it receives this fragment as its touch interceptor.
     */
    protected HomeSwipeLayout swipeLayout;
    /**
     * Container with id root that hosts the loading tip and the empty or error views.
     */
    protected View tipsContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay null and are sent as null with every goods request.
        Bundle arguments = getArguments();
        if (arguments!=null){
            plazaId = arguments.getString("plaza_id");
            cityId = arguments.getString("city_id");
        }
        PlazaDetailTracker.logGoodsListSw();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.optgood_fragment_list_with_filter;
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        tabView.setBackgroundResource(R.drawable.home_goshopping_optfood_filter_bg);
        swipeLayout = (HomeSwipeLayout) view.findViewById(R.id.root_swipelayout);
        tipsContainer = view.findViewById(R.id.root);
        // Disabled so that only the swipe layout's gesture leads to refreshData.
        mRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);

        // Sets up the swipe layout, so swipeLayout must already be assigned above or this call
        // throws.
        showLoadingFooter();
    }

    private void showLoadingFooter() {
        Resources resources = getResources();
        // Passes this fragment as a DragLayoutListener; its isContentAtTop reports whether the
        // list is scrolled to the top.
        swipeLayout.setTouchInterceptor(this);
        swipeLayout.setColorSchemeColors(
            resources.getColor(R.color.refresh_color_1),
            resources.getColor(R.color.refresh_color_2),
            resources.getColor(R.color.refresh_color_3),
            resources.getColor(R.color.refresh_color_4)
        );
        // Scales the spinner as it appears and lets it travel down to an offset of 520 pixels.
        swipeLayout.setProgressViewEndTarget(true,520);
        // A swipe calls refreshData; the spinner is stopped in onRefreshFinished once data or an
        // error arrives.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

    }

    @Override
    protected void addHeaderSpacer() {
        // Puts a blank view at least 50dp tall, filled with the fc_f3f3f3 colour, inside a
        // vertical LinearLayout that becomes a list header, so the first row starts below it.
        LinearLayout headerLl = new LinearLayout(getContext());
        headerLl.setOrientation(LinearLayout.VERTICAL);
        View header = new View(getContext());
        header.setBackground(getResources().getDrawable(R.color.fc_f3f3f3));
        header.setMinimumHeight(ScreenUtils.dip2px(50f));
        headerLl.addView(header);
        getListView().addHeaderView(headerLl);
    }

    @Override
    protected void onRefreshFinished() {
        swipeLayout.setRefreshing(false);
    }

    @Override
    protected void onPrepareLoading() {
        // Shows the loading tip and clears any earlier empty or error view before a fetch starts.
        TipsViewHelper.createTipsView(tipsContainer, TipsType.LOADING);
        EmptyTipsHelper.removeEmpty(tipsContainer);
    }

    @Override
    protected void onDataLoaded(int pageSize, int page, List<PlazaGoodsDivisionModel.Data.Goods> data) {
        super.onDataLoaded(pageSize, page, data);
        // An empty page keeps whatever empty view the base class may have shown; only a page with
        // items removes it.
        if (!CollectionUtils.isEmpty(data)) {
            EmptyTipsHelper.removeEmpty(tipsContainer);
        }
        // The loading tip and the swipe spinner are cleared for every loaded page, empty or not.
        TipsViewHelper.removeTips(tipsContainer, TipsType.LOADING);
        onRefreshFinished();
    }

    @Override
    protected void onDataError(int pageSize, int page) {
        // Tips and spinner are cleared before super runs, so whatever error view the base class
        // then shows is not left under a loading tip.
        TipsViewHelper.removeTips(tipsContainer, TipsType.LOADING);
        onRefreshFinished();
        super.onDataError(pageSize, page);
    }

    /**
     * 显示空数据提示
     */
    @Override
    protected void showEmptyView() {
        // Shows the empty view with the base empty text; its retry simply requests another load.
        EmptyTipsHelper.showEmpty(tipsContainer, ResourceUtils.getString(getEmptyTextResId()), GalvalioEmptyView.TYPE_NO_CONTENT, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }

    /**
     * 显示加载失败提示
     */
    @Override
    protected void showErrorView() {
        EmptyTipsHelper.showEmpty(tipsContainer, GalvalioEmptyView.TYPE_NO_NETWORK, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Without network a hint toast appears, but the load is requested either way.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils2.show(R.string.app_wifi_isopen);
                }
                requestLoad();
            }
        });
    }

    @Override
    protected DataSource<PlazaGoodsDivisionModel.Data.Goods> createDataSource() {
        return new DataSource<PlazaGoodsDivisionModel.Data.Goods>() {
            @Override
            protected List<PlazaGoodsDivisionModel.Data.Goods> fetchPage(int pageSize, int page) {
                // params is shared state from the base class; plaza id and type are rewritten on
                // every fetch, while any other fields set on it carry over between pages.
                params.mPlazaId = plazaId;
                params.mType = "commodity";
                // The API takes an item offset rather than a page number: page 2 with pageSize 20
                // starts at item 40.
                PlazaGoodsDivisionModel response = PlazaApi.fetchGoodsDivision(params, cityId, page * pageSize, pageSize);
                // Starts the filter update asynchronously; the page list below is returned without
                // waiting for it.
                loadGoods(response);
                // A null response yields an empty list rather than null.
                return response== null? new ArrayList<PlazaGoodsDivisionModel.Data.Goods>():response.getData().getList();
            }
        };
    }

    @Override
    protected BaseListAdapter2<PlazaGoodsDivisionModel.Data.Goods> createAdapter() {
        return new PlazaGoodsListAdapter();
    }

    private void loadGoods(final PlazaGoodsDivisionModel response) {
        // Applies the base class mappers in the order sort, floor, filter on an io thread, then
        // delivers the mapped model on the main thread, so filter views are only touched there.
        rx.Observable.just(response)
                .map(sortMapper)
                .map(floorMapper)
                .map(filterMapper)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        updateViews((PlazaGoodsDivisionModel) o);
                    }

                    public void updateViews(PlazaGoodsDivisionModel response) {
                            // The three filter parts are shown together, and only when
                            // updateFilterVisibility returns true; otherwise they stay as they
                            // were.
                            if (updateFilterVisibility()) {
                                showFloorFilter();
                                showSortFilter();
                                showFilterPanel();
                            }
                    };
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable)throwable);
                    }

                    // Errors from any mapper end here and are dropped, leaving the filter views
                    // unchanged.
                    public void handleError(Throwable throwable) {
                    };
                });
    }

    @Override
    public boolean isContentAtTop() {
        // True only when DragLayoutHelper finds the list scrolled to its top.
        if (DragLayoutHelper.isAtTop(getListView())) {
            return true;
        } else {
            return false;
        }
    }

}
