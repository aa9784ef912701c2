/*
 * Shows a paged list of keyword search results with filter headers. onCreate takes the parameters
 * from the "search_data" argument or a default model, resolves their category type and caches the
 * current location. The DataSource fetches each page synchronously off the main thread, choosing a
 * tip-word request or a keyword request by the parameters, and turns a null, failed or empty
 * response into an empty list. For the start page it posts header binding to the main thread; a
 * filter change from that header, or a call to setSearchParams, replaces searchParams, reloads and
 * scrolls to the top.
 */
package com.galvalio.o2o.business.search.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.click.KeyboardUtil;
import com.galvalio.o2o.business.search.model.KeyWordSearchDataModel;
import com.galvalio.o2o.business.search.model.KeyWordSearchModel;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.model.TipWordSearchModel;
import com.galvalio.o2o.business.search.model.contract.KeyWordSearchResult;
import com.galvalio.o2o.business.search.mvc.adapter.SearchListAdapter;
import com.galvalio.o2o.business.search.mvc.controller.SearchEngineListTypeHeaderController;
import com.galvalio.o2o.business.search.mvc.controller.SearchFilterBinder;
import com.galvalio.o2o.business.search.mvc.view.SearchEngineListHeaderView;
import com.galvalio.o2o.business.search.request.KeyWordSearchRequest;
import com.galvalio.o2o.business.search.request.TipWordSearchRequest;
import com.galvalio.o2o.business.search.type.KeyWordSearchType;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.search.widget.SearchEngineActionBar;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键词搜索列表页
 */
public class SearchListFragment extends AsyncLoadListFragment<KeyWordSearchDataModel> {

    /**
     * 搜索结果容器
     */
    private MultipleHeadersDropdownListView listView;

    /**
     * 填充的关键词
     */
    private SearchListParamsModel searchParams;

    /**
     * 纬度经度
     */
    private String longitude = null;
    /**
     * Both stay null when no cached location exists at creation and are then sent to requests as
     * null.
     */
    private String latitude = null;

    /**
     * Created the first time a tip header is needed and reused afterwards.
     */
    private SearchEngineListHeaderView headerView;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            searchParams = (SearchListParamsModel) data.getSerializable("search_data");
        }
        // Missing arguments or a missing key give a default model, so later code dereferences
        // searchParams without null checks.
        if (searchParams == null) {
            searchParams = new SearchListParamsModel();
        }
        // 确定类型
        searchParams.matchCategoryType();
        // The location is read once, so later moves are not reflected in this fragment's requests.
        GalvalioLocation currentLocation = LocationManager2.getInstance().readCachedLocation();
        if (currentLocation != null) {
            longitude = String.valueOf(currentLocation.getLongitude());
            latitude = String.valueOf(currentLocation.getLatitude());
        }

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        listView = (MultipleHeadersDropdownListView) mContentView.findViewById(R.id.multiple_headers_dropdown_listview);
        listView.setHeaderColor(R.color.c1);
        listView.setVisibility(View.GONE);
        // 设置文字
        SearchEngineActionBar actionBar = getParentActionBar();
        // Only a SearchEngineFragment parent supplies a bar; under any other parent this setup is
        // skipped.
        if (actionBar != null) {
            actionBar.setSearchIconVisible(false);
            actionBar.setClearIconVisible(true);
            actionBar.setTextChangedListenerClosed(true);
            actionBar.setText(searchParams.getKeyWord());
            KeyboardUtil.hideKeyboard(actionBar.getEditText());
        }
    }


    @Override
    protected DataSource<KeyWordSearchDataModel> createDataSource() {
        return new DataSource<KeyWordSearchDataModel>() {
            @Override
            protected List<KeyWordSearchDataModel> fetchPage(final int size, final int page) {
                KeyWordSearchResult result;
                // The tip-word flag of the current parameters picks which request each page uses,
                // so a parameter change can switch requests between pages.
                if (searchParams.isSearchTipWord()) {
                    result = loadTipWordResult(size, page);
                } else {
                    result = updateHasMore(size, page);
                }
                final List<KeyWordSearchDataModel> dataModels;
                // A null result, a non-success status and an empty list all yield an empty list
                // rather than null.
                if (result == null) {
                    dataModels = new ArrayList<KeyWordSearchDataModel>();
                } else if (!ResponseUtils.isSuccess(result.getStatus())) {
                    dataModels = new ArrayList<KeyWordSearchDataModel>();
                } else {
                    List<KeyWordSearchDataModel> models = result.getData();
                    if (CollectionUtils.isEmpty(models)) {
                        dataModels = new ArrayList<KeyWordSearchDataModel>();
                    } else {
                        // The header is bound only for the first page, and posted because
                        // fetchPage runs off the main thread, which both loaders assert.
                        if (getStartPage() == page) {
                            // Copied into a final local because result is assigned in two branches
                            // and can't be captured directly.
                            final KeyWordSearchResult finalResult = result;
                            ToastUtils2.post(new Runnable() {
                                @Override
                                public void run() {
                                    bindHeader(finalResult);
                                    if (finalResult instanceof TipWordSearchModel) {
                                        updateTipHeader((TipWordSearchModel) finalResult);
                                    }
                                }
                            });
                        }

                        if (result instanceof TipWordSearchModel) {
                            TipWordSearchModel wordSearchModel = (TipWordSearchModel) result;
                            // A tip result with fewer than 5 normal items shows its recommended
                            // items unless its type is CITY: 3 normal items of type NORMAL show
                            // recommendations, while 2 items of type CITY show the regular data.
                            if (wordSearchModel.getNormalData().size() < 5 && wordSearchModel.getSearchType() != KeyWordSearchType.CITY) {
                                dataModels = wordSearchModel.getRecommendData();
                            } else {
                                dataModels = models;
                            }
                        } else {
                            dataModels = models;
                        }
                    }
                }
                return dataModels;
            }
        };
    }

    @Override
    protected BaseListAdapter2<KeyWordSearchDataModel> createAdapter() {
        return new SearchListAdapter(searchParams);
    }

    /**
     * 绑定列表视图的head部分
     */
    private void bindHeader(KeyWordSearchResult model) {
        // Filter changes replace searchParams wholesale, then reload and scroll to the first row.
        SearchFilterBinder<KeyWordSearchResult> binder = new SearchFilterBinder<KeyWordSearchResult>(searchParams);
        binder.setListener(new SearchFilterBinder.SelectionListener() {
            @Override
            public void onParamsChanged(SearchListParamsModel newParams) {
                //重新加载数据
                searchParams = newParams;
                refreshData();
                getListView().setSelection(0);
            }
        });
        binder.bindView(listView, model);
    }

    /**
     * 更新Tip的header部分
     */
    private void updateTipHeader(TipWordSearchModel model) {
        // A NORMAL result with at least 5 normal items removes the type header if one was made;
        // any other result adds it and binds it.
        if (model.getSearchType() == KeyWordSearchType.NORMAL && model.getNormalData().size() >= 5) {
            if (headerView != null) {
                getListView().removeHeaderView(headerView);
            }
        } else {
            // The header is added only while the list has exactly one header, so repeated binds
            // don't stack copies; headerView is reused after that.
            if (getListView().getHeaderViewsCount() == 1) {
                headerView = SearchEngineListHeaderView.inflate(getListView());
                getListView().addHeaderView(headerView);
            }
            SearchEngineListTypeHeaderController controller = new SearchEngineListTypeHeaderController(searchParams);
            controller.bindView(headerView, model);
        }
    }

    /**
     * 根据关键词查找
     */
    private KeyWordSearchModel updateHasMore(final int size, final int page) {
        // The offset is page times size, for example page 2 with size 20 sends from "40".
        ApiRequestHelper.assertNotOnMainThread();
        KeyWordSearchRequest request = new KeyWordSearchRequest();
        request.setFrom(String.valueOf(page * size)).setSize(String.valueOf(size)).setLatitude(latitude).setLongitude(longitude).setKeyword(searchParams.getKeyWord())
                .setResourceType(searchParams.getResourceType()).setStoreType(searchParams.getStoreType()).setStoreFloor(searchParams.getFloor())
                .setCategoryId(searchParams.getCategoryId());

        // Plaza store searches also ask for floor data.
        if (searchParams.getSourceType() == SourceType.PLAZA_STORE) {
            request.setStoreFloors(true);
        }

        // City food and city parenting searches turn store types off; every other source turns
        // them on.
        if (searchParams.getSourceType() == SourceType.CITY_FOOD || searchParams.getSourceType() == SourceType.CITY_PARENTING) {
            request.setStoreTypes(false);
        } else {
            request.setStoreTypes(true);
        }
        //设置范围
        if (searchParams.getSearchArea() == SearchArea.CITY) {
            // City-wide searches ask for plazas and use the plaza in the parameters; otherwise the
            // current plaza from PlazaManager is used.
            request.setPlazas(true).setPlazaId(searchParams.getPlazaId());
        } else {
            request.setPlazaId(PlazaManager.getInstance().getCurrentPlazaId());
        }
        // A null response gives a null result, which fetchPage turns into an empty page.
        HttpResponse<KeyWordSearchModel> response = request.build().executeSync();
        return response == null ? null : response.getData();
    }

    /**
     * 加载跨商圈数据
     */
    private TipWordSearchModel loadTipWordResult(final int size, final int page) {
        ApiRequestHelper.assertNotOnMainThread();
        TipWordSearchRequest request = new TipWordSearchRequest();
        request.setFrom(String.valueOf(page * size)).setSize(String.valueOf(size)).setLatitude(latitude).setLongitude(longitude).setKeyword(searchParams.getKeyWord())
                .setResourceType(searchParams.getResourceType()).setStoreFloor(searchParams.getFloor()).setTypes(true);
        // City-wide tip searches send the sort settings and plazas with the parameters' plaza;
        // otherwise they request store floors, turn sorting off and use the current plaza.
        if (searchParams.getSearchArea() == SearchArea.CITY) {
            request.setSorts(true).setSortType(searchParams.getSortType()).setSortField(searchParams.getSortField()).setPlazas(true).setPlazaId(searchParams.getPlazaId());
        } else {
            request.setStoreFloors(true);
            request.setSorts(false).setPlazaId(PlazaManager.getInstance().getCurrentPlazaId());
        }
        HttpResponse<TipWordSearchModel> response = request.build().executeSync();
        return response == null ? null : response.getData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_list_main;
    }

    @Override
    protected void showEmptyView() {
        // Retry starts a new load with the current parameters.
        EmptyTipsHelper.showEmpty(mRefreshView, ResourceUtils.getString(R.string.base_default_empty_data_message), R.drawable.empty_icon_search, new GalvalioEmptyView.OnRetryListener() {

            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }

    /**
     * A null argument is ignored and keeps the current parameters; otherwise the new ones are
     * resolved, reloaded from the top and scrolled to the first row.
     */
    public void setSearchParams(SearchListParamsModel searchParams) {
        if (searchParams != null) {
            this.searchParams = searchParams;
        } else {
            return;
        }
        // 确定类型
        this.searchParams.matchCategoryType();
        refreshData();
        getListView().setSelection(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;

        // Back first closes an open dropdown and consumes the event; only when no dropdown content
        // shows does it fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && listView.isContentVisible()) {
            listView.hideContent(false);
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }

    /**
     * 获取父容器获得ActionBar实例
     */
    private SearchEngineActionBar getParentActionBar() {
        // Unlike the hot-word page, only a SearchEngineFragment parent is recognised here, so an
        // audio parent gets null.
        Fragment fragment = SearchListFragment.this.getParentFragment();
        if (fragment != null && fragment instanceof SearchEngineFragment) {
            return ((SearchEngineFragment) fragment).getActionBar();
        }
        return null;
    }

}
