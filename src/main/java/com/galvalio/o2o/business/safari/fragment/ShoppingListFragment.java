/*
 * Shows one plaza's items for one category as a paged multi-column list, reading its ids from the
 * arguments made by newArguments. Each page of 10 items, counted from page 1, is served first from
 * a PageDataCache held in SafariActivity's plaza holder under a key built from both ids, and
 * otherwise fetched from ApiClient, stamped with the plaza id and cached. While the list scrolls,
 * a bottom tips view is shown, expanded or hidden according to scroll direction and whether the
 * end of the list is visible, and its click opens the plaza detail. ShoppingFragment calls the two
 * scroll-to-top methods when its pages change or the current list is refreshed.
 */
package com.galvalio.o2o.business.safari.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.cache.data.CacheHolder;
import com.galvalio.basecore.cache.data.PageDataCache;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.plaza.activity.PlazaDetailActivity;
import com.galvalio.o2o.business.safari.activity.SafariActivity;
import com.galvalio.o2o.business.safari.model.SafariListDataModel;
import com.galvalio.o2o.business.safari.model.SafariModel;
import com.galvalio.o2o.business.safari.mvc.adapter.SafariListAdapter;
import com.galvalio.o2o.business.safari.view.BottomTipsView;
import com.galvalio.o2o.business.safari.widget.TouchEventMultiColumnListView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.widget.draglayout.DragLayoutUtils;

import java.util.List;

/**
 * Shopping Category list
 *
 */
public class ShoppingListFragment extends AsyncLoadListFragment<SafariModel> {

    /**
     * Argument keys written by newArguments and read back by readArguments.
     */
    private static final String CATEGORY_ID_ARG = "category_id";
    private static final String PLAZA_ID_ARG = "plaza_id";

    /**
     * ShoppingFragment builds one such bundle per plaza, all with the same category id.
     */
    public static Bundle newArguments(String categoryId, String plazaId) {
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_ID_ARG, categoryId);
        bundle.putString(PLAZA_ID_ARG, plazaId);
        return bundle;
    }

    public void scrollListToTop() {
        // Scrolls through DragLayoutUtils, the variant ShoppingFragment uses for the visible page.
        DragLayoutUtils.scrollToTop(listView, listView);
    }

    public void scrollToTop(){
        // Plain list scroll, used by ShoppingFragment for the pages that are not visible.
        ViewUtils.scrollToTop(listView);
    }

    // ----------------------------------------------------------------------
    //                          UI Controls
    // ----------------------------------------------------------------------

    private TouchEventMultiColumnListView listView;

    private BottomTipsView bottomTips;

    // ----------------------------------------------------------------------
    //                          Member Variables
    // ----------------------------------------------------------------------

    private String categoryId;
    private String plazaId;

    /**
     * Page cache keyed per category and plaza; stays null when the host is not a SafariActivity.
     */
    private PageDataCache<SafariListDataModel> dataCache;

    /**
     * Stays false until the first load completes, and keeps the bottom tips hidden until then.
     */
    private boolean loaded = false;

    /**
     * Last scroll state kept by updateScrollState; stays 0 until that method stores a non-zero
     * state.
     */
    private int lastScrollState = 0;

    // ----------------------------------------------------------------------
    //                          Fragment Overrides
    // ----------------------------------------------------------------------

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shopping_list;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Arguments are read after the base inflation but before the views, click handler and
        // cache are set up.
        readArguments();
        initViews();
        bindClick();
        initCache();
    }

    @Override
    protected DataLoader<SafariModel> createDataLoader() {
        return new DataLoader<SafariModel>() {
            @Override
            protected List<SafariModel> loadData(int pageIndex, int count) {
                // No plaza id means nothing is loaded.
                if (plazaId == null) {
                    return null;
                }
                SafariListDataModel cacheModel = dataCache.get(pageIndex, count);
                // A cached page is used only when its list is non-empty, so an empty cached page
                // is fetched again.
                if (cacheModel != null && !CollectionUtils.isEmpty(cacheModel.getList())) {
                    return cacheModel.getList();
                }
                SafariListDataModel model = ApiClient.getSafariList(categoryId, plazaId, count, pageIndex);
                if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                    // Each fetched item gets this page's plaza id before the page is cached, so
                    // cached and fresh items carry the same id.
                    fillPlazaId(model);
                    dataCache.put(pageIndex, count, model);
                    return model.getList();
                }
                // Any failed or unsuccessful response returns null for this page.
                return null;
            }
        };
    }

    private void fillPlazaId(SafariListDataModel model) {
        if (!CollectionUtils.isEmpty(model.getList())) {
            for(SafariModel aModel : model.getList()){
                aModel.setPlazaId(plazaId);
            }
        }
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new SafariListAdapter();
    }

    // ----------------------------------------------------------------------
    //                          Private Methods
    // ----------------------------------------------------------------------

    private void initViews() {
        listView = (TouchEventMultiColumnListView) getListView();
        bottomTips = (BottomTipsView) mContentView.findViewById(R.id.bottom);
    }

    private void bindClick() {
        bottomTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen for this page's plaza.
                PlazaDetailActivity.launch(v, null, plazaId);
            }
        });
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getString(CATEGORY_ID_ARG);
            plazaId = bundle.getString(PLAZA_ID_ARG);
        }
    }

    @Override
    protected void onLoadCompleted() {
        super.onLoadCompleted();
        // Marks the first completed load so updateBottomTips may start showing the tips.
        loaded = true;
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // Clears the tips on the content view when loading starts.
        TipsHelper.setTips(mContentView, new TipsType[]{});
    }

    @Override
    protected void showEmptyView() {
        // Empty and error results show the same retry tips on the list view, each calling
        // requestLoad.
        EmptyTipsHelper.showRetryTips(listView, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }

    @Override
    protected void showErrorView() {
        EmptyTipsHelper.showRetryTips(listView, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }

    @Override
    protected void onListScroll(int state, int totalItemCount, int visibleItemCount) {
        super.onListScroll(state, totalItemCount, visibleItemCount);
        // The tips view is only updated once it has been found.
        if (bottomTips != null) {
            updateBottomTips();
        }
        updateScrollState(state);
    }

    @Override
    protected int getStartPageIndex() {
        // Pages are counted from 1, so the first request asks for page 1 with 10 items.
        return 1;
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected void showLoadingMoreView(View parentView) {
        TipsHelper.setTips(parentView, TipsType.HOME_LOADING_MORE);
    }


    /**
     * The end of the list counts as reached when the last visible position minus 2 equals the item
     * count, e.g. 10 items with last visible position 12. With no known direction the tips are
     * shown at the end and hidden elsewhere; moving up expands them at the end unless already
     * shown, and away from the end an expanded-up view collapses down while others hide. Moving
     * down before the end collapses an expanded-up view and hides a shown one, leaving other
     * states as they are.
     */
    private void updateBottomTips() {
        if (!loaded) {
            bottomTips.setTipsStatus(BottomTipsView.TipsStatus.GONE);
        } else if (listView.getDirection() == TouchEventMultiColumnListView.Direction.UNKNOWN) {
            if (listView.getLastVisiblePosition() - 2 == adapter.getCount()) {
                bottomTips.setTipsStatus(BottomTipsView.TipsStatus.SHOW);
            } else {
                bottomTips.setTipsStatus(BottomTipsView.TipsStatus.GONE);
            }
        } else if (listView.getDirection() == TouchEventMultiColumnListView.Direction.UP) {
            if (listView.getLastVisiblePosition() - 2 == adapter.getCount()) {
                if (bottomTips.getTipsStatus() != BottomTipsView.TipsStatus.SHOW) {
                    bottomTips.setTipsStatus(BottomTipsView.TipsStatus.EXPAND_UP);
                }
            } else {
                if (bottomTips.getTipsStatus() == BottomTipsView.TipsStatus.EXPAND_UP) {
                    bottomTips.setTipsStatus(BottomTipsView.TipsStatus.EXPAND_DOWN);
                } else {
                    bottomTips.setTipsStatus(BottomTipsView.TipsStatus.GONE);
                }
            }
        } else if (listView.getDirection() == TouchEventMultiColumnListView.Direction.DOWN) {
            if (listView.getLastVisiblePosition() - 2 < adapter.getCount()) {
                if (bottomTips.getTipsStatus() == BottomTipsView.TipsStatus.EXPAND_UP) {
                    bottomTips.setTipsStatus(BottomTipsView.TipsStatus.EXPAND_DOWN);
                } else if (bottomTips.getTipsStatus() == BottomTipsView.TipsStatus.SHOW) {
                    bottomTips.setTipsStatus(BottomTipsView.TipsStatus.GONE);
                }
            }
        }
    }

    private void updateScrollState(int state) {
        // Back at the top while moving down: redraw the list
        if (lastScrollState != 0
                && state == 0
                && listView.getDirection() == TouchEventMultiColumnListView.Direction.DOWN) {
            adapter.notifyDataSetChanged();
        }
        // From 0 the stored state changes only when a state above 2 arrives; once non-zero it
        // follows every state, e.g. with 0 stored and state 1 nothing changes.
        if (lastScrollState != 0 || state > 2) {
            lastScrollState = state;
        }
    }


    //------------------------------------------------------
    //                   cache
    //------------------------------------------------------

    private String cacheKey() {
        // Concatenates both ids after the "Shopping" prefix with no separator; a null id appears
        // as the text "null".
        return "Shopping" + categoryId + plazaId;
    }

    private void initCache() {
        // Created only once, and only when the host is a SafariActivity, because the cache lives
        // in that activity's plaza holder.
        if (dataCache == null) {
            FragmentActivity activity = getActivity();
            if (!(activity instanceof SafariActivity)) {
                return;
            }
            CacheHolder cacheHolder = ((SafariActivity) activity).getPlazaHolder();
            // The key provider calls cacheKey each time, so the key reflects the ids at the moment
            // the cache reads or writes.
            dataCache = new PageDataCache<>(new PageDataCache.KeyProvider() {
                @Override
                public String getKey() {
                    return cacheKey();
                }
            }, cacheHolder);
        }
    }

}
