/*
 * Shopping home screen: a two-column grid of goods loaded page by page, with a header fed by index
 * data and ads and a footer showing load progress. fetchPage fetches a goods page, and on the
 * start page it also fetches the header data in the same call. View changes are posted through
 * ToastUtils2.runOnUiThread. The fields loadedCount and hasMore carry paging state between pages
 * and are reset in refreshData. The result decides the screen: goods fill the grid, an empty list
 * keeps the header with the goods title hidden, and null comes back only when goods, index data
 * and ads are all empty.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.banner.model.AdvertiseResponseModel;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.helper.ShoppingApi;
import com.galvalio.o2o.business.shopping.helper.ShoppingStatHelper;
import com.galvalio.o2o.business.shopping.model.GoodsDataModel;
import com.galvalio.o2o.business.shopping.model.ShoppingGoodsDetailModel;
import com.galvalio.o2o.business.shopping.model.ShoppingIndexBrandListModel;
import com.galvalio.o2o.business.shopping.model.ShoppingIndexDataModel;
import com.galvalio.o2o.business.shopping.model.ShoppingIndexModel;
import com.galvalio.o2o.business.shopping.model.ShoppingIndexMustBuyListModel;
import com.galvalio.o2o.business.shopping.model.ShoppingIndexMustBuyModel;
import com.galvalio.o2o.business.shopping.mvc.adapter.ShoppingGoodsListAdapter;
import com.galvalio.o2o.business.shopping.mvc.view.ShoppingIndexFooterContainer;
import com.galvalio.o2o.business.shopping.mvc.view.ShoppingIndexHeaderContainer;
import com.handmark.pulltorefresh.library.HeaderAndFooterGridView;
import com.handmark.pulltorefresh.library.RefreshableHeaderAndFooterGridView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewShoppingIndexFragment extends AsyncLoadListFragment<ShoppingGoodsDetailModel> {

    /**
     * Key sent with the advertise request in loadIndexData.
     */
    public static String advertiseKey = "C50A2D2409DD41B276990328C3FDDAB7";

    /**
     * Created with the fragment, so createAdapter returns this one instance every time.
     */
    private ShoppingGoodsListAdapter adapter = new ShoppingGoodsListAdapter();
    private ShoppingIndexModel indexModel;
    private AdvertiseResponseModel advertiseModel;
    private ShoppingIndexHeaderContainer headerContainer;
    private ShoppingIndexFooterContainer footerContainer;
    private HeaderAndFooterGridView gridView;
    /**
     * Read by hasMoreData. It is cleared after page 2 or once loadedCount reaches the total.
     */
    private boolean hasMore = true;
    /**
     * Running item count over all pages since the last refresh.
     */
    private int loadedCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected DataSource<ShoppingGoodsDetailModel> createDataSource() {
        return new DataSource<ShoppingGoodsDetailModel>() {
            @Override
            protected List<ShoppingGoodsDetailModel> fetchPage(int size, final int page) {
                final GoodsDataModel goodsModel = ShoppingApi.fetchGoodsData(page, size);
                // Header data is fetched before the goods result is examined. On the start page
                // this makes indexModel and advertiseModel current when the empty checks below
                // read them.
                if (page == NewShoppingIndexFragment.this.getStartPage()) {
                    loadIndexData();
                }
                List<ShoppingGoodsDetailModel> result = null;
                if (!isGoodsEmpty(goodsModel) && ResponseUtils.isSuccess(goodsModel.getStatus())) {
                    if (headerContainer != null) {
                        ToastUtils2.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                headerContainer.getShoppingGoodsTitle().setVisibility(View.VISIBLE);
                            }
                        });
                    }
                    final int totalCount = goodsModel.getData().getTotalCount();
                    loadedCount += goodsModel.getData().getItems().size();
                    // Example with totalCount 15 and pages of 10: page 1 gives loadedCount 10, so
                    // paging goes on. Page 2 brings 5 more, reaching 15. Page 2 would stop paging
                    // even with a larger total, because page >= 2 alone clears hasMore.
                    if (page >= 2 || loadedCount >= totalCount) {
                        hasMore = false;
                    }
                    // loadedCount is read from the field when the runnable runs, not captured
                    // here. The footer click listener is set again after every successful page.
                    ToastUtils2.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bindFooter(totalCount, loadedCount, page);
                            bindFooterClick();
                        }
                    });
                    result = goodsModel.getData().getItems();

                    // Logs the page's goods ids as one comma-separated string.
                    ShoppingStatHelper.logFamousGoodsFlick(joinGoodsIds(result));
                } else if (isIndexDataEmpty(indexModel == null ? null : indexModel.getData()) && isAdvertiseEmpty()) {
                    result = null;
                } else {
                    // The result is non-null but empty: the header still has something to show, so
                    // only the goods title is hidden.
                    result = new ArrayList<ShoppingGoodsDetailModel>();
                    if (headerContainer != null) {
                        ToastUtils2.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                headerContainer.getShoppingGoodsTitle().setVisibility(View.GONE);
                            }
                        });
                    }
                }
                return result;
            }
        };
    }

    @Override
    protected BaseListAdapter2 createAdapter() {
        return adapter;
    }
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // initGridView must come first because addHeader and addFooter inflate into gridView. All
        // three finish before super.onInflated.
        initGridView();
        addHeader();
        addFooter();
        super.onInflated(contentView, savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_shopping_index_list;
    }

    private void initGridView() {
        // The layout holds a refreshable wrapper, and the grid itself comes from
        // getRefreshableView.
        gridView = ((RefreshableHeaderAndFooterGridView) mContentView.findViewById(R.id.common_fragment_listview)).getRefreshableView();
        gridView.setVerticalSpacing(ScreenUtils.dip2px(getContext(), 2.5f));
        gridView.setHorizontalSpacing(ScreenUtils.dip2px(getContext(), 2.5f));
        gridView.setNumColumns(2);
        // This listener scrolls the fragment back to the top.
        mContentView.findViewById(R.id.shopping_index_top_bt).setOnClickListener(new NewShoppingIndexFragment$2(this));
    }

    private void loadIndexData() {
        indexModel = new ShoppingIndexModel();
        // Both requests run on the calling thread. Only the header binding is posted, and it is
        // skipped if the fragment is no longer added.
        indexModel = ShoppingApi.fetchShoppingIndex();
        advertiseModel = ShoppingApi.fetchAdvertise2(advertiseKey);
        ToastUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    bindHeader(indexModel, advertiseModel);
                }
            }
        });
    }

    private void addHeader() {
        headerContainer = ShoppingIndexHeaderContainer.inflate(gridView);
        gridView.addHeaderView(headerContainer);
    }

    private void addFooter() {
        footerContainer = ShoppingIndexFooterContainer.inflate(gridView);
        gridView.addFooterView(footerContainer);
    }

    private void bindHeader(ShoppingIndexModel indexModel, AdvertiseResponseModel advertiseResponseModel) {
        headerContainer.bindData(indexModel, advertiseResponseModel);
    }

    private void bindFooter(int totalCount, int loaded, int currentPage) {
        footerContainer.updateFooter(totalCount, loaded, currentPage);
    }

    private void bindFooterClick() {
        // The listener opens the more-goods screen.
        footerContainer.getFooterView().setOnClickListener(new NewShoppingIndexFragment$4(this));
    }

    @Override
    protected void hideBottomView() {
        super.hideBottomView();
    }

    @Override
    protected void refreshData() {
        // Counters are reset before super.refreshData, so the reloaded first page counts from zero
        // and paging is allowed again.
        hasMore = true;
        loadedCount = 0;
        super.refreshData();
    }

    @Override
    protected boolean hasMoreData() {
        return hasMore;
    }

    @Override
    protected void showEmptyView() {
        if (isAdded()) {
            EmptyTipsHelper.showEmpty(getView(), getString(R.string.goods_no_data), new GalvalioEmptyView.OnRetryListener() {
                @Override
                public void onRetry() {
                    // Retry reloads only while the fragment is still added.
                    if (isAdded()) {
                        requestLoad();
                    }
                }
            });
        }
    }

    /**
     * Arrays.toString yields "[a, b]", and the substring drops the brackets, giving "a, b". A null
     * id shows as "null". The one caller passes a list already checked as non-empty.
     */
    private String joinGoodsIds(List<ShoppingGoodsDetailModel> result) {
        String goods[] = new String[result.size()];
        for (int i = 0; i < goods.length; i++) {
            goods[i] = result.get(i).getGoodsId();
        }
        String idList = Arrays.toString(goods);
        idList = idList.substring(1, idList.length() - 1);
        return idList;
    }

    private boolean isGoodsEmpty(GoodsDataModel model) {
        // A null response, null data or no items all count as empty. The caller checks the status
        // separately.
        if (model == null || model.getData() == null || CollectionUtils.isEmpty(model.getData().getItems())) {
            return true;
        }
        return false;
    }


    private boolean isIndexEmpty() {
        // A non-success status counts as empty even when data is present.
        if (indexModel == null || indexModel.getData() == null || !ResponseUtils.isSuccess(indexModel.getStatus())) {
            return true;
        }
        return false;
    }

    private boolean isIndexDataEmpty(ShoppingIndexDataModel model) {
        // True when the index response is unusable, or when the categories, big brands and
        // must-buy lists are all empty. Any one non-empty section makes it false.
        if (isIndexEmpty()
                || (CollectionUtils.isEmpty(model.getTopCategories())
                && isBrandListEmpty(model.getBigBrand())
                && isMustBuyEmpty(model.getMustBuy()))) {
            return true;
        }
        return false;
    }

    private boolean isAdvertiseEmpty() {
        // Data is checked for null, but the list comes from getPlans on the response model itself.
        if (advertiseModel == null || !ResponseUtils.isSuccess(advertiseModel.getStatus())
                || advertiseModel.getData() == null || CollectionUtils.isEmpty(advertiseModel.getPlans())) {
            return true;
        }
        return false;
    }

    private boolean isBrandListEmpty(ShoppingIndexBrandListModel model) {
        if (model == null || CollectionUtils.isEmpty(model.getItems())) {
            return true;
        }
        return false;
    }

    private boolean isMustBuyEmpty(ShoppingIndexMustBuyModel model) {
        // Empty only when the fresh, sale and hot lists are each missing or empty.
        if (model == null
                || (isFreshEmpty(model.getFresh()) && isSaleEmpty(model.getSale()) && isHotEmpty(model.getHot()))) {
            return true;
        }
        return false;
    }

    private boolean isFreshEmpty(ShoppingIndexMustBuyListModel model) {
        // Same test as isSaleEmpty and isHotEmpty, one per must-buy list.
        if (model == null || CollectionUtils.isEmpty(model.getItems())) {
            return true;
        }
        return false;
    }

    private boolean isSaleEmpty(ShoppingIndexMustBuyListModel model) {
        if (model == null || CollectionUtils.isEmpty(model.getItems())) {
            return true;
        }
        return false;
    }

    private boolean isHotEmpty(ShoppingIndexMustBuyListModel model) {
        if (model == null || CollectionUtils.isEmpty(model.getItems())) {
            return true;
        }
        return false;
    }
}
