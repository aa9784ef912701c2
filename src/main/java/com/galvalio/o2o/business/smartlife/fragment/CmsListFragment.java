/*
 * Shows a paged list of articles for one category, fetched in the background and filtered against
 * the items the adapter already holds. The category id and name come from the bundle built by
 * newArgumentsBundle and are read in onInflated before any loading. Each fetchPage call requests a
 * page with a city code chosen from the currCity flag, then replaces that flag from the response.
 * A reply saying there is no current-city content therefore switches later pages to a fixed
 * fallback city code. Empty results and network errors both show the same empty tips, whose retry
 * starts a new load.
 */
package com.galvalio.o2o.business.smartlife.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.smartlife.model.ArticleItemModel;
import com.galvalio.o2o.business.smartlife.model.ArticleListModel;
import com.galvalio.o2o.business.smartlife.mvc.adapter.ArticleItemAdapter;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.widget.draglayout.DragLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class CmsListFragment extends AsyncLoadListFragment<ArticleItemModel> {
    private String categoryId;
    private String categoryName;
    /**
     * Starts true, so the first request sends an empty city code; fetchPage overwrites it from
     * each response.
     */
    private boolean currCity = true;//默认为真，即加载当前城市数据，为假时加载310100城市数据
    /**
     * Holds the items last read from the adapter in filterNewArticles, not a separate cache filled
     * by this class.
     */
    private List<ArticleItemModel> articles = new ArrayList<>();

    /**
     * 清除缓存的文章
     */
    public void clearItems() {
        // Empties whatever list filterNewArticles last took from the adapter; a null or empty list
        // is left alone.
        if (articles != null && articles.size() > 0) {
            articles.clear();
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        loadArguments();
        // Pull-to-refresh is turned off, so loads come only from the base class and from the retry
        // in the empty view.
        mRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cms_rcmd_list_fragment;
    }

    /**
     * 去除添加进来的当前城市列表中与缓存中重复的数据
     */
    private List<ArticleItemModel> filterNewArticles(List<ArticleItemModel> list) {
        List<ArticleItemModel> listNew = new ArrayList<>();
        // Re-reads the adapter's items on each call, so the check covers everything shown so far.
        // Example: the adapter holds ids 1 and 2 and the page returns 2 and 3, so only 3 is
        // returned.
        articles = mAdapter.getItems();
        if (articles == null || articles.size() == 0) {
            listNew.addAll(list);
            return listNew;
        }
        for (ArticleItemModel item : list) {
            boolean exist = false;
            for (ArticleItemModel itemCached : articles) {
                // Matches items by getArticleId using ==, and the first match stops the inner
                // scan.
                if (item.getArticleId() == itemCached.getArticleId()) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                listNew.add(item);
            }
        }
        return listNew;
    }

    @Override
    protected DataSource<ArticleItemModel> createDataSource() {
        return new DataSource<ArticleItemModel>() {
            @Override
            protected List<ArticleItemModel> fetchPage(int offset, int count) {
                List<ArticleItemModel> listTemp = null;
                String cityCode="";
                // When the last response said there is no current-city content, the fixed fallback
                // code replaces the empty default.
                if(!currCity){
                    cityCode="310100";//如果当前城市没内容则查看310100城市内容
                }
                ArticleListModel model = ApiRequestHelper.fetchArticleList(offset, count, categoryId,cityCode);
                if (model != null && model.getData() != null) {
                    // Set before filtering, so the next page request uses the city chosen by this
                    // response.
                    currCity = model.getData().isCurrCity();
                    listTemp = model.getData().getArticleList();
                    listTemp = filterNewArticles(listTemp);
                }
                // Stays null when the response or its data is missing.
                return listTemp;
            }
        };
    }

    @Override
    protected BaseListAdapter2<ArticleItemModel> createAdapter() {
        return new ArticleItemAdapter();
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // Clears tips left by an earlier empty result and jumps to the top before new items
        // arrive.
        TipsViewHelper.removeTips(mContentView, TipsType.HOME_EMPTY);
        scrollToTop();
    }

    @Override
    protected void hideBottomView() {
        super.hideBottomView();
        // Also detaches the footer from the list, so it no longer takes space.
        getListView().removeFooterView(mBottomView);
    }

    @Override
    protected void showEmptyView() {
        showCityEmptyView();
    }

    @Override
    protected void showNetworkErrorTips() {
        showCityEmptyView();
    }

    /**
     * 显示空视图
     */
    private void showCityEmptyView() {
        // Both empty data and network errors land here; the retry listener calls requestLoad.
        EmptyTipsHelper.showEmpty(getListView(),
        		ResourceUtils.getString(R.string.wisdom_city_construction),
        		new GalvalioEmptyView.OnRetryListener() {
					@Override
					public void onRetry() {
						requestLoad();
					}

        		});
    }

    @Override
    protected void showLoadMoreTips(View mBottomView) {
        TipsViewHelper.createTipsView(mBottomView, TipsType.HOME_LOADING_MORE);
    }

    /**
     * 协调者规定view调用此方法来决定垂直滚动时是否drag
     */
    @Override
    public boolean isChildScrollable() {
        // Reports not scrollable while the list view is not yet available.
        return null == getListView() ? false : DragLayoutHelper.canScroll(getListView());
    }

    @Override
    protected int getPageSize() {
        return 20;
    }

    /**
     * 组装需要传入的参数
     */
    public static Bundle newArgumentsBundle(String categoryId, String categoryName) {
        // Keys must match the ones loadArguments reads back.
        Bundle result = new Bundle();
        result.putString("category_id", categoryId);
        result.putString("category_name", categoryName);
        return result;
    }

    private void loadArguments() {
        if (getArguments() != null) {
            categoryId = getArguments().getString("category_id");
            categoryName = getArguments().getString("category_name");
        }
    }

}
