/*
 * Shows a store's goods as a paged two-column grid, with a category and sort header above it. The
 * Bundle built by the createArguments methods is read in onCreate into fields, and those values
 * seed the shared GoodsFilter singleton. Each page fetch calls ShoppingApi and returns the goods
 * list. When the response holds categories, an "all" entry is first added at each category level,
 * and then the header is bound on the UI thread. Clicking a header option refreshes the list and
 * scrolls back to the top, while refreshData and hideBottomView swap the loading-more and no-more
 * tips in the bottom view.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2o.business.shopping.entity.GoodsCategoryModel;
import com.galvalio.o2o.business.shopping.entity.GoodsSecondCategoryModel;
import com.galvalio.o2o.business.shopping.entity.GoodsSortModel;
import com.galvalio.o2o.business.shopping.entity.GoodsThirdCategoryModel;
import com.galvalio.o2o.business.shopping.filter.GoodsFilter;
import com.galvalio.o2o.business.shopping.helper.ShoppingApi;
import com.galvalio.o2o.business.shopping.helper.ShoppingStatHelper;
import com.galvalio.o2o.business.shopping.model.GoodsListAndCategoryData;
import com.galvalio.o2o.business.shopping.model.GoodsListAndCategoryModel;
import com.galvalio.o2o.business.shopping.model.ShoppingGoodsDetailModel;
import com.galvalio.o2o.business.shopping.mvc.adapter.ShoppingGoodsDetailAdapter;
import com.galvalio.o2o.business.shopping.mvc.contorller.GoodsHeaderController2;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsHeaderOptionView;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsHeaderView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description: 商品列表
 */
public class ShoppingGoodsListFragment extends AsyncLoadListFragment<ShoppingGoodsDetailModel> {

    /**
     * Set in initArguments and written onto every fetched item in reportGoodsIds; falls back to
     * TYPE_STORE_GOODS when no arguments were given.
     */
    private ShoppingType shoppingType;
    /**
     * Scene code, 110 when the key is missing; codes 112 to 116 reset the sort, brand and category
     * selections in GoodsFilter.
     */
    private int fromType;

    private int storeId;
    private GoodsHeaderOptionView optionHeaderView;
    private GoodsHeaderView categoryHeaderView;
    /**
     * Set true once a fetch returns and set back to false only when the response carried data;
     * hideBottomView reads it to choose between loading more and showing the end-of-list state.
     */
    private boolean loadingData = false;
    private ShoppingGoodsDetailAdapter goodsAdapter = new ShoppingGoodsDetailAdapter();
    /**
     * Passed to GoodsFilter as the tag name; initArguments uses "default" when the argument key is
     * absent.
     */
    private String filterType = "";
    /**
     * Only createArgumentsWithPlaza writes plaza_id, so for lists built with createArguments this
     * stays 0.
     */
    private int plazaId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any loading starts, so the fields and GoodsFilter are set before the first
        // fetchPage.
        initArguments();
    }

    @Override
    protected DataSource createDataSource() {
        return new DataSource<ShoppingGoodsDetailModel>() {

            @Override
            protected List<ShoppingGoodsDetailModel> fetchPage(int fetchPage, int pageSize) {

                // fetchPage is the page index and pageSize the count per page; store and plaza ids
                // come from the arguments.
                final GoodsListAndCategoryData listData = ShoppingApi.fetchGoodsListAndCategory(storeId, pageSize,
                        fetchPage, plazaId);
                loadingData = true;
                List<ShoppingGoodsDetailModel> list = null;
                // A null response, or one with no data, returns null for this page and leaves
                // loadingData true.
                if (null != listData && null != listData.getData()) {
                    // 分类列表为空则不需要显示分类列表头
                    if (!CollectionUtils.isEmpty(listData.getData().getCategory())) {
                        // The header views are changed, so that work is posted to the UI thread;
                        // listData is final so the Runnable can capture it.
                        ToastUtils2.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GoodsHeaderController2 headerContorller2 = new GoodsHeaderController2(
                                        optionHeaderView);
                                // 选择默认排序项
                                if (!CollectionUtils.isEmpty(listData.getData().getSort())
                                        && listData.getData().getSort().size() > 0) {
                                    // Runs only when the server sent sort options, overwriting the
                                    // default sort name set in initArguments.
                                    selectSortOption(listData.getData().getSort());
                                }
                                GoodsListAndCategoryModel model = buildCategoryModel(listData);
                                headerContorller2.bind(categoryHeaderView, model);
                                // Clears any empty or no-network tip, so the header is not drawn
                                // under it.
                                EmptyTipsHelper.removeEmpty(mContentView);
                                categoryHeaderView.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                    list = listData.getData().getGoodsList().getItems();
                    // Stat reporting also writes the shopping type onto each item before the list
                    // is handed back to the DataSource.
                    reportGoodsIds(list);
                    loadingData = false;
                    return list;
                }

                return list;
            }
        };
    }

    /**
     * Builds a comma-separated id string for the stat log, e.g. ids "a","b" give "[a, b]" from
     * Arrays.toString, and the substring then strips the brackets to leave "a, b"; a null item
     * leaves its slot as "null". An empty or null list logs nothing.
     */
    private void reportGoodsIds(List<ShoppingGoodsDetailModel> goodList) {
        String ids = "";
        if (!CollectionUtils.isEmpty(goodList)) {
            String strTemp[] = new String[goodList.size()];
            for (int i = 0; i < goodList.size(); i++) {
                ShoppingGoodsDetailModel goodsModel = goodList.get(i);
                if (null != goodsModel) {
                    strTemp[i] = goodsModel.getGoodsId();
                    goodsModel.setType(shoppingType.getType());
                }
            }
            ids = Arrays.toString(strTemp);
            ids = ids.substring(1, ids.length() - 1);
            ShoppingStatHelper.logFamousGoodsFlick(ids);
        }
    }

    @Override
    protected void loadData() {
        // Without a network no fetch is made; the retry button on the empty view calls
        // onStartLoading to try again.
        if (!NetworkUtils.isNetworkAvailable()) {
            EmptyTipsHelper.showEmpty(mContentView, getString(R.string.base_default_no_network_message),
                    new GalvalioEmptyView.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            onStartLoading();
                        }
                    });
        } else {
            super.loadData();
        }
    }

    @Override
    protected BaseListAdapter2 createAdapter() {
        // Always the same instance, so hideBottomView can read the loaded items from goodsAdapter.
        return goodsAdapter;
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);

        ((GridView) getRefreshableView2()).setNumColumns(2);
        ((GridView) getRefreshableView2()).setVerticalSpacing(ScreenUtils.dip2px(rootView.getContext(), 2.5f));
        ((GridView) getRefreshableView2()).setHorizontalSpacing(ScreenUtils.dip2px(rootView.getContext(), 2.5f));

        // Both header views must be found before bindOptionListeners, which uses optionHeaderView.
        categoryHeaderView = (GoodsHeaderView) rootView.findViewById(R.id.goods_list_category_layout);
        optionHeaderView = (GoodsHeaderOptionView) rootView.findViewById(R.id.goods_list_category_option);

        bindOptionListeners();
    }

    private void bindOptionListeners() {
        // Category and sort clicks act alike: an empty tag is ignored, and otherwise the list
        // reloads and jumps to the first item.
        optionHeaderView.setOnClickCategoryItemListener(new GoodsHeaderOptionView.CategoryItemClickListener() {

            @Override
            public void onCategoryItemClick(String selectedTag) {
                if (!TextUtils.isEmpty(selectedTag)) {
                    refreshData();
                    ((GridView) mRefreshView.getRefreshableView()).setSelection(0);
                }

            }
        });

        optionHeaderView.setOnClickSortItemListener(new GoodsHeaderOptionView.SortItemClickListener() {
            @Override
            public void onSortItemClick(String selectedTag) {
                if (!TextUtils.isEmpty(selectedTag)) {
                    refreshData();
                    ((GridView) mRefreshView.getRefreshableView()).setSelection(0);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {

        return R.layout.fragment_new_goods_list;
    }

    @Override
    protected void hideBottomView() {
        // 清除可能已经存在的加载更多提示
        TipsViewHelper.removeTips(mBottomView, new TipsType[]{TipsType.LOADING_MORE});
        // While loadingData is true, another page is requested. Otherwise three or more items show
        // the no-more tip, one or two items hide the bottom view, and an empty list leaves it as
        // it is.
        if (loadingData) {
            loadMore();
        } else {
            List<ShoppingGoodsDetailModel> dataList = goodsAdapter.getDataList();
            if (!CollectionUtils.isEmpty(dataList)) {
                if (dataList.size() >= 3) {
                    TipsViewHelper.createTipsView(mBottomView, TipsType.COMMODITY_NO_MORE);
                } else {
                    mBottomView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void handleScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.handleScroll(firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    protected void refreshData() {
        // Does the opposite of hideBottomView: it shows the loading-more tip and removes any
        // no-more tip left from an earlier end of list.
        super.refreshData();
        // 增加LoadingMore提示
        TipsViewHelper.createTipsView(mBottomView, TipsType.LOADING_MORE);
        // 清除可能已经存在的没有更多提示
        TipsViewHelper.removeTips(mBottomView, new TipsType[]{TipsType.COMMODITY_NO_MORE});

    }

    public static Bundle createArguments(ShoppingType shoppingType, int storeId, String filterType, int fromType) {
        // plaza_id is not written here, so initArguments reads it as 0.
        Bundle bundle = new Bundle();
        bundle.putInt("shopping_type", shoppingType.getType());
        bundle.putString("filter_type", filterType);
        bundle.putInt("store_id", storeId);
        bundle.putInt("from_type", fromType);
        return bundle;
    }

    /**
     * Same keys as createArguments plus page_from, the page the list was opened from.
     */
    public static Bundle createArguments(ShoppingType shoppingType, int storeId, String filterType, int fromType, int pageFrom) {
        // Delegates for the shared keys and then adds page_from on top of them.
        Bundle bundle = createArguments(shoppingType, storeId, filterType, fromType);
        bundle.putInt("page_from", pageFrom);
        return bundle;
    }

    public static Bundle createArgumentsWithPlaza(ShoppingType shoppingType, int storeId, String filterType,
            int fromType, int plazaId) {
        // Writes the same keys as createArguments plus plaza_id, but not page_from.
        Bundle bundle = new Bundle();
        bundle.putInt("shopping_type", shoppingType.getType());
        bundle.putString("filter_type", filterType);
        bundle.putInt("store_id", storeId);
        bundle.putInt("from_type", fromType);
        bundle.putInt("plaza_id", plazaId);
        return bundle;
    }

    private void initArguments() {
        Bundle arguments = getArguments();
        if (null != arguments) {
            // Defaults for missing keys: type 1, scene 110, store 0, tag "default", plaza 0.
            shoppingType = ShoppingType.valueOf(arguments.getInt("shopping_type", 1));
            fromType = arguments.getInt("from_type", 110);
            storeId = arguments.getInt("store_id", 0);
            filterType = arguments.getString("filter_type", "default");
            plazaId = arguments.getInt("plaza_id", 0);
        } else {
            // With no arguments only the type is set; fromType stays 0 and filterType stays "".
            shoppingType = ShoppingType.TYPE_STORE_GOODS;
        }
        // 场景
        GoodsFilter.getInstance().setPageIndex(fromType);
        // 标签
        GoodsFilter.getInstance().setTypeCode("newhot");
        GoodsFilter.getInstance().setTagName(filterType);
        // Only these scene codes clear the earlier sort, brand and category choices, using the
        // -10000 id and an empty or "all" name; other scenes keep them.
        if (112 == fromType
                || 113 == fromType
                || 114 == fromType
                || 115 == fromType
                || 116 == fromType) {
            // 排序
            GoodsFilter.getInstance().setSortKey("");
            GoodsFilter.getInstance().setSortId(-10000L);
            // 品牌
            GoodsFilter.getInstance().setBrandName("");
            GoodsFilter.getInstance().setBrandId(-10000L);
            // 分类
            GoodsFilter.getInstance().setCategoryName(ResourceUtils.getString(R.string.all));
            GoodsFilter.getInstance().setCategoryId(-10000L);
        }
        // 排序重置
        GoodsFilter.getInstance().setSortName(ResourceUtils.getString(R.string.sort_default));
    }

    /**
     * 设置默认选中的类型
     */
    private void selectSortOption(List<GoodsSortModel> sortList) {
        // Matches on the type code, which initArguments always sets to "newhot"; when several
        // options match, the last one wins.
        String sortKey = GoodsFilter.getInstance().getTypeCode();
        for (int i = 0; i < sortList.size(); i++) {
            if (sortList.get(i).getSortType().equals(sortKey)) {
                GoodsFilter.getInstance().setSortName(sortList.get(i).getSortName());
            }
        }
    }

    /**
     * 在每级分类列表首位插入代表上级分类的全选项
     */
    private GoodsListAndCategoryModel buildCategoryModel(GoodsListAndCategoryData headerData) {
        // Changes the response objects in place and returns the same model, or null when there is
        // no data. For example, a category A with seconds [B, C] becomes [A-all, B, C], and B's
        // thirds [x] become [B-all, x].
        GoodsListAndCategoryModel categoryModel = null;
        if (null != headerData && null != headerData.getData()) {

            categoryModel = headerData.getData();
            List<GoodsCategoryModel> list = categoryModel.getCategory();
            if (!CollectionUtils.isEmpty(list) && list.size() > 0) {

                GoodsCategoryModel category;
                GoodsSecondCategoryModel secondCate;
                GoodsThirdCategoryModel thirdCate;

                List<GoodsSecondCategoryModel> secondCateList;
                List<GoodsThirdCategoryModel> thirdCateList;

                int firstCateSize = list.size();
                for (int i = 0; i < firstCateSize; i++) {

                    category = list.get(i);
                    if (null == category) {
                        continue;
                    }
                    secondCateList = category.getSecondCate();
                    // A missing or empty second-level list is replaced by a new list, so the "all"
                    // entry can still be added.
                    if (CollectionUtils.isEmpty(secondCateList)) {
                        secondCateList = new ArrayList<GoodsSecondCategoryModel>();
                        category.setSecondCate(secondCateList);
                    }

                    secondCate = createSecondCategory(category);
                    secondCateList.add(0, secondCate);

                    // The size is read after the insert, and j starts at 1, so the added "all"
                    // entry is skipped and gets no third-level list.
                    int secondCateSize = secondCateList.size();
                    for (int j = 1; j < secondCateSize; j++) {
                        secondCate = secondCateList.get(j);
                        if (null == secondCate) {
                            continue;
                        }
                        thirdCateList = secondCate.getThirdCate();
                        // An empty third-level list is replaced by a new list, so the "all" entry
                        // can still be added.
                        if (CollectionUtils.isEmpty(thirdCateList)) {
                            thirdCateList = new ArrayList<GoodsThirdCategoryModel>();
                            secondCate.setThirdCate(thirdCateList);
                        }

                        thirdCate = createThirdCategory(secondCate);
                        thirdCateList.add(0, thirdCate);
                    }
                }
            }
        }
        return categoryModel;
    }

    private GoodsSecondCategoryModel createSecondCategory(GoodsCategoryModel category) {

        GoodsSecondCategoryModel secondCate = new GoodsSecondCategoryModel();
        secondCate.setParentCategory(category);
        secondCate.setName(category.getName());
        // -10000 is the same id initArguments uses for an unselected category, so picking this
        // entry means the whole parent category.
        secondCate.setId(-10000L);
        return secondCate;
    }

    private GoodsThirdCategoryModel createThirdCategory(GoodsSecondCategoryModel secondCate) {
        GoodsThirdCategoryModel thirdCate = new GoodsThirdCategoryModel();
        thirdCate.setParentCategory(secondCate);
        thirdCate.setName(secondCate.getName());
        // Uses the same -10000 id to stand for the whole parent second-level category.
        thirdCate.setId(-10000L);
        return thirdCate;
    }
}
